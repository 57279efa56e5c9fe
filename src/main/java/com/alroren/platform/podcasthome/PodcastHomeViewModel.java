/*
 * View model for a podcast home section, extending BaseViewModel, which holds a bindable section
 * title and exposes section content from FeedRepo as LiveData. getContentList(parentId) returns a
 * new mediator on each call. setPodcastSection instead stores its mediator in a field that the
 * no-argument getContentList returns. Both mediators pass on only non-null, non-empty lists from
 * the repository, so an observer keeps the last non-empty list it received.
 */
package com.alroren.platform.podcasthome;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.databinding.Bindable;

import com.alroren.platform.BR;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class PodcastHomeViewModel extends BaseViewModel<PodcastHomeViewModel> {
    /**
     * Starts as an empty string, so the bound title has a value before any section is set.
     */
    private String podcastSectionTitle = "";
    private FeedRepo mFeedRepo;
    private MediatorLiveData<List<PodcastContent>> mContentListLiveData;

    @SuppressWarnings("unused")
    @Inject
    PodcastHomeViewModel(FeedRepo feedRepo) {
        // Hands BaseViewModel this instance as its model.
        mModel = this;
        mFeedRepo = feedRepo;
    }

    public LiveData<List<PodcastContent>> getContentList(String parentId) {
        // A fresh mediator on every call means two calls with the same id produce two independent
        // LiveData objects, each observing the repository separately.
        final MediatorLiveData<List<PodcastContent>> ret = new MediatorLiveData<>();

        // MediatorLiveData observes its source only while it has active observers, so the
        // repository's LiveData is followed only while the fragment observes ret.
        ret.addSource(mFeedRepo.getAllPodcastsByParentId(parentId), (list) -> {
            if (list != null && !list.isEmpty()) {
                ret.setValue(list);
            }
        });

        return ret;
    }

    public LiveData<List<PodcastContent>> getContentList() {
        // Null until setPodcastSection has been called.
        return this.mContentListLiveData;
    }

    @Override
    public void resume() {
    }

    @Bindable
    public String getPodcastSectionTitle() {
        return podcastSectionTitle;
    }

    /**
     * notifyPropertyChanged with BR.podcastSectionTitle tells data binding to re-read
     * getPodcastSectionTitle and refresh the bound view.
     */
    public void setPodcastSectionTitle(String podcastSectionTitle) {
        this.podcastSectionTitle = podcastSectionTitle;
        notifyPropertyChanged(this, BR.podcastSectionTitle);
    }

    /**
     * section must not be null; its title and id are both read.
     */
    public void setPodcastSection(PodcastSection section) {
        setPodcastSectionTitle(section.getTitle());

        // Each call replaces the mediator, so observers of the previous one do not receive the new
        // section's lists and must observe getContentList again.
        mContentListLiveData = new MediatorLiveData<>();
        mContentListLiveData.addSource(mFeedRepo.getAllPodcastsByParentId(section.getId()), (list) -> {
            if (list != null && !list.isEmpty()) {
                mContentListLiveData.setValue(list);
            }
        });
    }
}
