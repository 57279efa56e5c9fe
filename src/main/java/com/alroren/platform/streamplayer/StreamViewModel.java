/*
 * Holds the bottom player's state for one stream and relays the audio manager's live playing,
 * stream, visibility, buffering and title values to the fragment. setStreamContent must come
 * before any play action, because playing, preroll and title logic all read the stored stream. A
 * play tap either stops playback, starts the stream directly, or, when more than five minutes have
 * passed since the last preroll, emits a preroll event. The fragment shows that ad and reports
 * back through onInterstitialClosed or onInterstitialError, which start the stream or retry with
 * an audio-only ad.
 */
package com.alroren.platform.streamplayer;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;
import android.support.v4.media.session.PlaybackStateCompat;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.util.SingleLiveEvent;

import javax.inject.Inject;

public class StreamViewModel extends ViewModel {
    /**
     * This is five minutes in milliseconds: 5*60*1000 = 300000.
     */
    private static final long PREROLL_MINIMUM_TIME = 5*60*1000;

    private final AudioManager mAudioManager;

    private final IsStreamMediatorLiveData mIsStream;

    private final PlayingMediatorLiveData mPlaying;

    private final StreamMediatorLiveData mStream;

    private final VisibleMediatorLiveData mVisible;

    private final LiveData<Boolean> mBuffering;

    private final StreamTitleLiveData mTitle;

    private final StreamTitleLiveData mSubtitle;

    private BottomState mBottomStateModel;
    private StreamContent mStreamContent;

    private final SingleLiveEvent<TritonPreroll> mPrerollEvent = new SingleLiveEvent<>();

    private final FeedRepo mFeedRepo;
    /**
     * The value is zero until the first preroll, so the first play tap always exceeds the minimum
     * and asks for a preroll.
     */
    private long mPrerollTimestamp;

    /**
     * Data for one preroll request: the domain for the ad host, the value sent as stid, and
     * whether a video ad is allowed.
     */
    static class TritonPreroll {
        final String cmodDomain;
        final String tapId;
        final boolean video;

        TritonPreroll(String cmodDomain, String tapId, boolean video) {
            this.cmodDomain = cmodDomain;
            this.tapId = tapId;
            this.video = video;
        }
    }

    @Inject
    StreamViewModel(AudioManager audioManager, FeedRepo feedRepo){
        mBottomStateModel   = createModel();
        mAudioManager       = audioManager;
        mAudioManager.onResume();
        mIsStream   = new IsStreamMediatorLiveData(mAudioManager.getIsStream());
        mPlaying    = new PlayingMediatorLiveData(mAudioManager.getIsPlaying());
        mStream     = new StreamMediatorLiveData(mAudioManager.getStreamLiveData());
        mVisible    = new VisibleMediatorLiveData(mAudioManager.getVisible());

        // Buffering is true only for a non-null state equal to STATE_BUFFERING. A null state
        // counts as not buffering.
        mBuffering  = Transformations.map(mAudioManager.getPlaybackStateLiveData(), state -> state != null && PlaybackStateCompat.STATE_BUFFERING == state);

        mFeedRepo   = feedRepo;

        mTitle      = new StreamTitleLiveData(mAudioManager.getPlaybackStateLiveData(), audioManager.getTitleLiveData());
        // Only mTitle gets a default from setStreamContent, so while nothing plays the subtitle
        // falls back to an empty string.
        mSubtitle   = new StreamTitleLiveData(mAudioManager.getPlaybackStateLiveData(), audioManager.getSubtitleLiveData());
    }
    public void setStreamContent(StreamContent stream, boolean autoplay){
        this.mStreamContent = stream;
        // The stream must be non-null here. Autoplay goes through the same path as an unselected
        // tap, so it may also trigger a preroll first.
        mTitle.setDefaultTitle(mStreamContent.getTitle());

        if (autoplay) {
            onPlayClick(false);
        }
    }

    public LiveData<TritonPreroll> getPrerollEvent() {
        return mPrerollEvent;
    }

    public LiveData<Boolean> getPlaying(){
        return mPlaying;
    }

    public LiveData<Boolean> getIsStream() {
        return mIsStream;
    }

    public LiveData<Boolean> getBuffering() {
        return mBuffering;
    }

    public LiveData<String> getTitle() {
        return mTitle;
    }

    public LiveData<String> getSubtitle() {
        return mSubtitle;
    }

    public LiveData<StreamContent> getStream() {
        return mStream;
    }

    public LiveData<Boolean> getVisible() {
        return mVisible;
    }

    public boolean isPlaying(){
        return mBottomStateModel.playing;
    }

    public LiveData<String> getPublisherForStream(StreamContent stream) {
        // The stream's parent section is mapped to its publisher id, or to null when there is no
        // section. getPublisherInfo is called for each non-null section, and its result is not
        // used here.
        return Transformations.map(mFeedRepo.getStreamSection(stream.getParentId()), section -> {
            if (section != null) {
                mFeedRepo.getPublisherInfo(section.getPublisherId());
                return section.getPublisherId();
            }

            return null;
        });
    }

    void onPlayClick(boolean isSelected){
        if(isSelected){
            mAudioManager.stop();
        } else {
            // For example, with the last preroll at time t, a tap at t+200000 ms plays directly,
            // while a tap at t+300001 ms asks for a new preroll.
            if ((System.currentTimeMillis() - mPrerollTimestamp) > PREROLL_MINIMUM_TIME) {
                playTritonInterstitial(true);
            } else {
                mAudioManager.playStream(mStreamContent);
            }
        }
    }

    void onInterstitialClosed() {
        mAudioManager.playStream(mStreamContent);
    }

    void onInterstitialError() {
        // Check if this ad is Video
        TritonPreroll prerollData = mPrerollEvent.getValue();

        // If it is, try requesting audio-only ad.
        if (prerollData != null && prerollData.video) {
            // The retry passes false, so if the audio request also fails, the next error finds
            // video false and plays the stream.
            playTritonInterstitial(false);

        // Otherwise, proceed to playing stream.
        } else {
            mAudioManager.playStream(mStreamContent);
        }
    }

    private void playTritonInterstitial(boolean videoOk) {
        // With no stream set, this call does nothing.
        if (mStreamContent != null) {
            String cmodDomain = mStreamContent.getStreamCmodDomain();
            String tapId = mStreamContent.getStreamTapId();

            if (cmodDomain != null && !cmodDomain.isEmpty()
                    && tapId != null && !tapId.isEmpty()) {

                // The timestamp is set when the event is emitted, not when the ad ends, so the
                // five-minute window counts from the request.
                mPrerollTimestamp = System.currentTimeMillis();
                mPrerollEvent.setValue(new TritonPreroll(cmodDomain, tapId, videoOk));

            } else {
                // If the domain or the id is missing, the ad is skipped and the stream plays at
                // once.
                mAudioManager.playStream(mStreamContent);
            }
        }
    }

    private BottomState createModel() {
        return new BottomState();
    }

    /**
     * This wrapper and the three after it forward each value from their source unchanged.
     */
    private class IsStreamMediatorLiveData extends MediatorLiveData<Boolean> {
        public IsStreamMediatorLiveData(LiveData<Boolean> isStream) {
            addSource(isStream, (nextValue) -> setValue((nextValue)));
        }
    }

    private class PlayingMediatorLiveData extends MediatorLiveData<Boolean> {
        public PlayingMediatorLiveData(LiveData<Boolean> isPlaying) {
            addSource(isPlaying, (nextValue) -> setValue((nextValue)));
        }
    }

    private class StreamMediatorLiveData extends MediatorLiveData<StreamContent> {
        public StreamMediatorLiveData(LiveData<StreamContent> streamLiveData) {
            addSource(streamLiveData, (nextValue) -> setValue((nextValue)));
        }
    }

    private class VisibleMediatorLiveData extends MediatorLiveData<Boolean> {
        public VisibleMediatorLiveData(LiveData<Boolean> visibleLiveData) { addSource(visibleLiveData, (nextValue) -> setValue((nextValue))); }
    }

    /**
     * Picks between a default title and the latest metadata title, depending on whether playback
     * is playing or buffering.
     */
    private class StreamTitleLiveData extends MediatorLiveData<String> {
        private String defaultTitle = "";
        private boolean playing;
        private String lastTitle;

        StreamTitleLiveData(LiveData<Integer> playbackState, LiveData<String> metaDataLiveData) {
            addSource(playbackState, (t) -> {
                playing = t != null
                        && (t.intValue() == PlaybackStateCompat.STATE_PLAYING
                        || t.intValue() == PlaybackStateCompat.STATE_BUFFERING);

                // When playback starts and a metadata title has already arrived, that title is
                // shown. Otherwise the default is shown and the stored title is dropped, so an old
                // title does not return after a stop.
                if (playing && lastTitle != null) {
                    postValue(lastTitle);
                } else {
                    postValue(defaultTitle);
                    lastTitle = null;
                }
            });
            addSource(metaDataLiveData, (t) -> {
                lastTitle = t;
                if (playing) {
                    // Metadata that arrives during playback is shown at once, with null shown as
                    // the default. While stopped, metadata is only stored.
                    postValue((t == null) ? defaultTitle : t);
                }
            });
        }

        void setDefaultTitle(String defaultTitle) {
            this.defaultTitle = defaultTitle;
            // This uses setValue, unlike the sources' postValue, so it must be called on the main
            // thread.
            if (!playing) setValue(defaultTitle);
        }
    }
}
