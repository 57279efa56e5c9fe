/*
 * Supplies a utilities section's title and its content list as LiveData, reading items from the
 * feed repository by section id. getContentList returns a fresh list for a given id, while
 * setUtilitiesSection stores one that getContentListLiveData then hands out. Both drop null or
 * empty emissions, so observers keep the last non-empty list.
 */
package com.alroren.platform.utilities;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;

import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.model.UtilitiesSection;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class UtilitiesHomeViewModel extends BaseViewModel<UtilitiesHomeViewModel> {
    private final MutableLiveData<String> title;
    private final FeedRepo feedRepo;

    /**
     * Null until setUtilitiesSection runs, so getContentListLiveData returns null before then.
     */
    private MediatorLiveData<List<UtilitiesContent>> mContentListLiveData;

    @Inject
    UtilitiesHomeViewModel(FeedRepo repo) {
        this.mModel = this;
        this.feedRepo = repo;
        this.title = new MutableLiveData<>();
    }

    /**
     * Does nothing, though the fragment calls it after binding.
     */
    @Override
    public void resume() {

    }

    public LiveData<List<UtilitiesContent>> getContentList(String sectionId) {
        // A new MediatorLiveData per call, each with its own repository source; two calls for the
        // same id give two separate streams.
        MediatorLiveData<List<UtilitiesContent>> contentList = new MediatorLiveData<>();
        contentList.addSource(feedRepo.getUtilitiesContentByParentId(sectionId), items -> {
            if (items != null && !items.isEmpty()) {
                contentList.setValue(items);
            }
        });
        return contentList;
    }

    public LiveData<List<UtilitiesContent>> getContentListLiveData() {
        return mContentListLiveData;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    /**
     * LiveData.setValue must run on the main thread.
     */
    public void setTitle(String title) {
        this.title.setValue(title);
    }

    /**
     * Replaces the previous LiveData; observers of the old one are not moved to the new one.
     */
    public void setUtilitiesSection(UtilitiesSection section) {
        setTitle(section.getTitle());
        MediatorLiveData<List<UtilitiesContent>> contentList = new MediatorLiveData<>();
        mContentListLiveData = contentList;
        contentList.addSource(feedRepo.getUtilitiesContentByParentId(section.getId()), items -> {
            if (items != null && !items.isEmpty()) {
                contentList.setValue(items);
            }
        });
    }
}
