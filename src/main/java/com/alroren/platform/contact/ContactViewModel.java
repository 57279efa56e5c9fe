/*
 * Loads the publisher for a given id and turns contact-button taps into ContactRepository calls
 * carrying the matching detail. The fragment must call setPublisherId and observe getPublisher.
 * The button methods read whatever value the publisher LiveData holds at that moment.
 */
package com.alroren.platform.contact;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import com.alroren.platform.model.Publisher;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.ContactRepository;
import com.alroren.platform.repo.FeedRepo;

import javax.inject.Inject;

/**
 * The station's contact card: the publisher's details from the feed server, and the actions that
 * hand them to Android (dial, e-mail, text, map).
 */
public class ContactViewModel extends ViewModel {
    private final ContactRepository mContactRepo;

    /**
     * setValue must be called on the main thread, so setPublisherId is for the main thread only.
     */
    private final MutableLiveData<String> mPublisherId = new MutableLiveData<>();
    private final LiveData<Publisher> mPublisher;

    @Inject
    ContactViewModel(AppConfigRepository appConfig, FeedRepo feedRepo, ContactRepository contactRepo) {
        mContactRepo = contactRepo;
        // switchMap calls getPublisherInfo for each new id and follows only the newest result. It
        // subscribes to that result only while mPublisher is observed, so the button methods see
        // details only while the fragment is observing.
        mPublisher = Transformations.switchMap(mPublisherId, feedRepo::getPublisherInfo);
    }

    public void setPublisherId(String publisherId) {
        mPublisherId.setValue(publisherId);
    }

    public LiveData<Publisher> getPublisher() {
        return mPublisher;
    }

    /**
     * With no details loaded, each action gets an empty value, so the user sees its warning.
     */
    public void phoneClicked() {
        // Example: once a publisher with a phone number has loaded, that number is passed; before
        // loading, null is passed.
        Publisher publisher = mPublisher.getValue();
        mContactRepo.phoneClicked(publisher == null ? null : publisher.getPhone());
    }

    public void emailClicked() {
        Publisher publisher = mPublisher.getValue();
        mContactRepo.emailClicked(publisher == null ? null : publisher.getEmail());
    }

    public void textClicked() {
        Publisher publisher = mPublisher.getValue();
        mContactRepo.textClicked(publisher == null ? null : publisher.getSms());
    }

    public void addressClicked() {
        Publisher publisher = mPublisher.getValue();
        mContactRepo.addressClicked(publisher == null ? null : publisher.getAddress());
    }

    public void backPressed() {
        mContactRepo.backPressed();
    }
}
