/*
 * Holds the news section title as a bindable property and turns FeedRepo content for a section
 * into LiveData that emits only non-empty lists. The fragment calls setNewsSectionTitle and
 * getContentList(sectionId). setNewsSection offers a second route that keeps one mediator in a
 * field, which getContentList() then returns.
 */
package com.alroren.platform.news;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.databinding.Bindable;

import com.alroren.platform.BR;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.NewsSection;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class NewsHomeViewModel extends BaseViewModel<NewsHomeViewModel> {

    /**
     * Starts empty, so the bound title shows no text until setNewsSectionTitle is called.
     */
    private String newsSectionTitle = "";

    /** Feed repo for getting news stories. */
    private FeedRepo mFeedRepo;

    /**
     * Null until setNewsSection runs; getContentList() returns it as is.
     */
    private MediatorLiveData<List<NewsContent>> mContentListLiveData;

    @Inject
    NewsHomeViewModel(FeedRepo feedRepo) {
        super();
        mModel = this;

        mFeedRepo = feedRepo;
    }

    public void setNewsSection(NewsSection section) {
        setNewsSectionTitle(section.getTitle());

        mContentListLiveData = new MediatorLiveData<>();
        mContentListLiveData.addSource(mFeedRepo.getNewsContentByParentId(section.getId()), list -> {
            if(list != null && !list.isEmpty()) {
                mContentListLiveData.setValue(list);
            }
        });
    }

    /**
     * Builds a new mediator on every call, each with its own subscription to the repository
     * source; null and empty lists are dropped, so observers keep the last non-empty list.
     */
    public LiveData<List<NewsContent>> getContentList(String sectionId) {
        MediatorLiveData<List<NewsContent>> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(mFeedRepo.getNewsContentByParentId(sectionId), list -> {
            if(list != null && !list.isEmpty()) {
                mediatorLiveData.setValue(list);
            }
        });

        return mediatorLiveData;
    }

    public LiveData<List<NewsContent>> getContentList() {

        return mContentListLiveData;
    }

    @Bindable
    public String getNewsSectionTitle() {
        return newsSectionTitle;
    }

    public void setNewsSectionTitle(String newsSectionTitle) {
        this.newsSectionTitle = newsSectionTitle;
        // Notifying BR.newsSectionTitle makes bound views re-read getNewsSectionTitle.
        notifyPropertyChanged(this, BR.newsSectionTitle);
    }

    @Override
    public void resume() {

    }
}
