/*
 * Holds what a stream section screen binds to: a bindable section title and LiveData lists of
 * StreamContent loaded from FeedRepo by parent section id. Content comes either per call through
 * getContentList(String), which StreamHomeFragment uses, or by setting a StreamSection. That
 * second path stores one list for getContentList() and also sets the title. Both paths wrap the
 * repository's LiveData in a MediatorLiveData that forwards only non-null, non-empty lists.
 */
package com.alroren.platform.stream;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.databinding.Bindable;

import com.alroren.platform.BR;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;

import java.util.List;

import javax.inject.Inject;

public class StreamHomeViewModel extends BaseViewModel<StreamHomeViewModel> {

    private MediatorLiveData<List<StreamContent>> mContentListLiveData;
    private String streamSectionTitle = "";
    private FeedRepo mFeedRepo;

    @Inject
    StreamHomeViewModel(final FeedRepo feedRepo) {
        this.mModel = this;
        this.mFeedRepo = feedRepo;
    }

    public LiveData<List<StreamContent>> getContentList(String sectionId) {
        // Nothing is cached: each call makes a new mediator over the repository's LiveData for
        // that id.
        MediatorLiveData<List<StreamContent>> mediatorLiveData = new MediatorLiveData<>();

        mediatorLiveData.addSource(mFeedRepo.getStreamContentByParentId(sectionId), list -> {
            // A null or empty list keeps the previous value; a reload that briefly gives [] after
            // three items still shows the three.
            if (list != null && !list.isEmpty()) {
                mediatorLiveData.setValue(list);
            }
        });

        return mediatorLiveData;
    }

    /**
     * Returns null until setStreamSection has run.
     */
    public LiveData<List<StreamContent>> getContentList() {
        return this.mContentListLiveData;
    }

    @Bindable
    public String getStreamSectionTitle() {
        return this.streamSectionTitle;
    }

    public void setStreamSectionTitle(final String streamSectionTitle) {
        this.streamSectionTitle = streamSectionTitle;
        // BR.streamSectionTitle names the @Bindable getter above, so bound views read the new
        // title when notified.
        notifyPropertyChanged(this, BR.streamSectionTitle);
    }

    public void setStreamSection(final StreamSection streamSection) {

        // A StreamSection with a null value here throws NullPointerException before any field
        // changes.
        setStreamSectionTitle(streamSection.getTitle());

        // Replaces the previous LiveData; observers of the old instance are not moved to the new
        // one.
        final MediatorLiveData<List<StreamContent>> mediatorLiveData = new MediatorLiveData<>();
        this.mContentListLiveData = mediatorLiveData;
        mediatorLiveData.addSource(mFeedRepo.getStreamContentByParentId(streamSection.getId()), list -> {
            if (list != null && !list.isEmpty()) {
                mediatorLiveData.setValue(list);
            }
        });
    }

    @Override
    public void resume() {

    }
}
