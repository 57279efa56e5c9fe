/*
 * Backs the podcast screen: it returns episode lists as LiveData from the content DAO, starts
 * playback through the audio manager, starts downloads and relays their status, and republishes
 * the player's position for data binding. The audio manager, podcast DAO and executor arrive
 * through the constructor. The feed repository, content DAO and download manager are set by field
 * injection afterwards, so those three are still null inside the constructor and usable only once
 * injection has finished. A caller registers its episode listener through resume(listener), and
 * onCleared releases it.
 */
package com.alroren.platform.podcasthome;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.databinding.Bindable;
import android.util.Log;

import com.alroren.platform.BR;
import com.alroren.platform.PlayerState;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.widget.BaseViewModel;
import com.alroren.platform.widget.BindingViewholder;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class PodcastViewModel extends BaseViewModel<PodcastViewModel> {
    private String TAG = PodcastViewModel.class.getSimpleName();
    private String mPodcastTitle = "";
    LiveData<List<PodcastContent>> mPods;

    private PlayerState _playerState;

    private OnPodcastEpisodeInteractionListener mListener;

    AudioManager mAudioMgr;
    PodcastDao mPodcastDao;
    Executor mExecutor;
    @Inject
    FeedRepo mFeedRepo;
    @Inject
    PodcastContentDao mDao;
    @Inject
    DownloadManager mDownloadMgr;

    private PositionMediatorLiveData mPosition;

    @Inject
    PodcastViewModel(AudioManager audioMgr,
                     PodcastDao podcastDao,
                     Executor exec) {

        mAudioMgr = audioMgr;
        mPodcastDao = podcastDao;
        mExecutor = exec;
        mAudioMgr.onResume();

        _playerState = new PlayerState();

        // Built once here and never reassigned, so getPosition hands data binding the same
        // LiveData object on every call.
        mPosition = new PositionMediatorLiveData(mAudioMgr.getPositionLiveData());
    }

    @Override
    public void resume() {

    }

    public LiveData<List<PodcastContent>> getEpisodesByParentId(String podcastId){
        return mDao.getPodcastByParentId(podcastId);
    }

    public LiveData<List<PodcastContent>> getAllEpisodes(){
        return mDao.getAll();
    }

    public void playPodcastEpisode(PodcastSection pod, PodcastContent episode) {
        Log.d(TAG, String.valueOf(mAudioMgr.getPlaybackState()));

        if (mAudioMgr == null) {
            return;
        }

        setPodcastTitle(episode.getTitle());

        // Artwork falls back from the episode's large picture to the podcast's large picture; when
        // neither has a picture, image stays null and is passed on as null.
        String image = null;
        if (episode.getPicture() != null) {
            image = episode.getPicture().getLarge().getUrl();
        } else if (pod.getPicture() != null) {
            image = pod.getPicture().getLarge().getUrl();
        }

        // A non-null result means the download manager knows a local copy of this media URL, so
        // playback uses that copy; a null result makes the episode play through playPodcastEpisode
        // instead.
        String localUri = mDownloadMgr.getLocalUri(episode.getMedia().getUrl());

        if(localUri != null){
            mAudioMgr.playPodcastDownload(pod, episode, image, localUri);
        } else {
            mAudioMgr.playPodcastEpisode(pod, episode, image);
        }
    }

    public LiveData<DownloadManager.DownloadStatus> downloadEpisode(PodcastContent episode){

        // Each call returns a fresh mediator; when the episode or the download manager is null it
        // gets no source and never emits, so observers receive nothing.
        MediatorLiveData<DownloadManager.DownloadStatus> status = new MediatorLiveData<>();
        if(episode != null && mDownloadMgr != null) {
            String image = (episode.getPicture() != null) ? episode.getPicture().getLarge().getUrl() : null;

            LiveData<DownloadManager.DownloadStatus> fullStatus = mDownloadMgr.download(episode, image);
            // MediatorLiveData observes its sources only while it has an active observer, so
            // statuses are forwarded only while someone observes the returned LiveData.
            status.addSource(fullStatus, data -> status.setValue(data));
        }

        return status;
    }

    /**
     * Stores the listener first and then delegates to the no-argument resume, whose body is empty.
     */
    public void resume(OnPodcastEpisodeInteractionListener listener) {
        mListener = listener;
        resume();
    }

    @Bindable
    public String getPodcastTitle() {
        return mPodcastTitle;
    }

    private void setPodcastTitle(String podcastTitle) {
        mPodcastTitle = podcastTitle;
        // Tells data binding that podcastTitle changed; without it, bound views keep showing the
        // old title until some other rebind happens.
        notifyPropertyChanged(this, BR.podcastTitle);
    }

    @Bindable
    public LiveData<Long> getPosition() {
        return mPosition;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the listener so the view model, which can outlive the screen that registered it,
        // keeps no reference to it.
        mListener = null;
    }

    private class PositionMediatorLiveData extends MediatorLiveData<Long> {
        PositionMediatorLiveData(LiveData<Long> position) {
            // Each position from the audio manager is copied unchanged, and only while this
            // mediator has active observers.
            this.addSource(position, this::setValue);
        }
    }

    /**
     * Callbacks a caller supplies through resume(listener) for play, download and delete-request
     * clicks on an episode; the download and delete callbacks also receive a BindingViewholder.
     */
    public interface OnPodcastEpisodeInteractionListener {
        void onEpisodePlayClick(PodcastContent episode);
        void onEpisodeDownloadClick(PodcastContent episode, BindingViewholder viewholder);
        void onEpisodeRequestDeleteClick(PodcastContent episode, BindingViewholder viewholder);
    }
}
