/*
 * Keeps one app-wide connection to the media service and copies its playback into LiveData for the
 * UI. onResume starts and binds the service and counts each call, and onPause drops the binding
 * only when that count returns to zero. On connection, the service connection builds a controller,
 * registers the callback that copies playback state and metadata into fields and LiveData, and
 * replays any play request queued while unbound. The play and control methods send commands
 * through the transport controls, or queue the request when none exist yet. The media ID in the
 * metadata sets the media source, and for podcast episodes it carries the hashes used to find the
 * playing episode in a list.
 */
package com.alroren.platform.manager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.util.PreferencesManager;
import com.quavaren.media.service.MediaService;
import com.quavaren.media.service.MediaServiceController;
import com.quavaren.media.service.MediaSessionDelegate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per injection component, so the resume count, the queued request and every LiveData
 * here are shared by all callers.
 */
@Singleton
public class AudioManager {
    private static final String TAG = AudioManager.class.getSimpleName();

    private static final String PREFS_NAME = "playerprefs";

    /**
     * Media IDs built here start with one of these prefixes, and onMediaIdChanged reads the prefix
     * back to choose the media source. Episode IDs take the form episode.<section title
     * hash>.<episode link hash>.
     */
    public static final String MEDIA_ID_ROOT = "root";
    public static final String MEDIA_ID_STREAM_PREFIX = "stream.";
    public static final String MEDIA_ID_PODCAST_PREFIX = "podcast.";
    public static final String MEDIA_ID_PODCAST_EPISODE_PREFIX = "episode.";
    public static final String MEDIA_ID_PODCAST_MENU = MEDIA_ID_PODCAST_PREFIX + "MENU";

    /**
     * Media source values. They are also passed as the command id and used as the kind of queued
     * request in mPlayWhenConnected.
     */
    public static final int ID_UNKNOWN = 0;
    public static final int ID_LISTEN_LIVE = 1;
    public static final int ID_PODCAST = 2;

    /**
     * Source-only annotations that let lint check that an int holds one of the listed constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_NONE, STATE_STOPPED, STATE_PAUSED, STATE_PLAYING, STATE_BUFFERING, STATE_ERROR})
    public @interface PlaybackState {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ID_UNKNOWN, ID_LISTEN_LIVE, ID_PODCAST})
    public @interface MediaSource {
    }

    /**
     * Aliases of the support library states, so getPlaybackState can hand them back unchanged.
     */
    public static final int STATE_NONE = PlaybackStateCompat.STATE_NONE;
    public static final int STATE_STOPPED = PlaybackStateCompat.STATE_STOPPED;
    public static final int STATE_PAUSED = PlaybackStateCompat.STATE_PAUSED;
    public static final int STATE_PLAYING = PlaybackStateCompat.STATE_PLAYING;
    public static final int STATE_BUFFERING = PlaybackStateCompat.STATE_BUFFERING;
    public static final int STATE_ERROR = PlaybackStateCompat.STATE_ERROR;


    private Context mContext;
    private PreferencesManager mSharedPreferences;
    private String mLiveStream, mChannelId;

    /**
     * Set on connection and cleared on disconnection or on the final onPause.
     */
    private MediaService.LocalBinder mMediaServiceBinder;
    private MediaServiceController mMediaServiceController;
    private final MutableLiveData<MediaSessionCompat.Token> mMediaSessionTokenLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mMediaSourceLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> mPlaybackStateLiveData = new MutableLiveData<>();
    private final MutableLiveData<Long> mDurationLiveData = new MutableLiveData<>();
    private final PlaybackPositionLiveData mPositionLiveData = new PlaybackPositionLiveData();
    private final MutableLiveData<String> mTitleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mSubtitleLiveData = new MutableLiveData<>();
    private final MutableLiveData<String> mArtworkUrlLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mPodcastPlayerVisibleLiveData;
    /**
     * Null until the service connects and again after the final onPause. Every control method
     * checks it before sending a command, and the play methods queue their request while it is
     * null.
     */
    private MediaServiceController.TransportControls mTransportControl;
    /**
     * Last state from the controller callback. getPosition and getPlaybackState read it.
     */
    private PlaybackStateCompat mPlaybackState;
    private long mDuration;
    private String mMediaId, mTitle, mSubtitle, mArtworkUrl;
    private int mMediaSource = ID_UNKNOWN;
    private boolean mPodcastPlayerVisible;
    /**
     * Handed to the binder at once if bound, otherwise on the next connection.
     */
    private MediaSessionDelegate mMediaSessionDelegate;

    private final MutableLiveData<PodcastSection> mPodcastLiveData = new MutableLiveData<>();
    private final MutableLiveData<PodcastContent> mEpisodeLiveData = new MutableLiveData<>();
    private final MutableLiveData<StreamContent> mStreamLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsStream = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mPlayingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mVisible = new MutableLiveData<>();
    private final MutableLiveData<Bundle> mTritonAd = new MutableLiveData<>();

    /**
     * Kind of play request queued while unbound. The stream, section, episode, image and local
     * file URI are kept beside it, and onServiceConnected replays the request and then resets the
     * kind to ID_UNKNOWN.
     */
    private int mPlayWhenConnected;
    /**
     * Number of onResume calls not yet paired with an onPause.
     */
    private int mResumeCount;
    private PodcastSection mSection;
    private PodcastContent mEpisode;
    private String mPodImage;
    private String mPlayUrlWhenConnected, mPlayTitleWhenConnected;
    private StreamContent mPlayStreamWhenConnected;

    /**
     * Parsed from an episode media ID in onMediaIdChanged. findPlayingEpisode compares
     * mEpisodeHash with the hash of each episode link.
     */
    private int mPodcastHash, mEpisodeHash;
    private String mAnalyticsLabel;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // The cast requires the service to hand back its LocalBinder, so the service must
                // run in this process.
                mMediaServiceBinder = (MediaService.LocalBinder) iBinder;
                mMediaServiceController = new MediaServiceController(mContext, mMediaServiceBinder.getMediaToken());
                mTransportControl = mMediaServiceController.getTransportControls();
                mMediaServiceController.registerCallback(mMediaControllerCallback);
                // Feeding the current state and metadata straight into the callback fills the
                // fields and LiveData at once, instead of waiting for the next change.
                mMediaControllerCallback.onPlaybackStateChanged(mMediaServiceController.getPlaybackState());
                mMediaControllerCallback.onMetadataChanged(mMediaServiceController.getMetadata());
                if (mMediaSessionDelegate != null) {
                    mMediaServiceBinder.setMediaSessionDelegate(mMediaSessionDelegate);
                }
                // Published only after the controller exists, so observers always get a token from
                // a live controller.
                mMediaSessionTokenLiveData.setValue(mMediaServiceController.getSessionToken());
                // The transport controls are set by now, so the play methods called here run
                // directly instead of queuing again.
                switch (mPlayWhenConnected) {
                    case ID_LISTEN_LIVE:
                        if (mPlayStreamWhenConnected != null) {
                            playStream(mPlayStreamWhenConnected);
                        }
                        break;
                    case ID_PODCAST:
                        // The image is cleared after replay; section and episode stay, as after a
                        // direct play, so a pause keeps the episode's position. A queued download
                        // plays its local file.
                        if (mPlayUrlWhenConnected != null) {
                            playPodcastDownload(mSection, mEpisode, mPodImage, mPlayUrlWhenConnected);
                        } else {
                            playPodcastEpisode(mSection, mEpisode, mPodImage);
                        }
                        mPodImage = null;
                        break;
                }
                // playStream leaves the queue fields alone when it plays directly, so they are
                // reset here to keep a later connection from replaying them.
                mPlayWhenConnected = ID_UNKNOWN;
                mPlayStreamWhenConnected = null;
                mPlayTitleWhenConnected = mPlayUrlWhenConnected = null;
            } catch (RemoteException e) {
                Log.e(TAG, "Error connecting to media service: " + e.getMessage(), e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The controller and transport controls are kept. Only the binder is dropped and the
            // position updates stopped.
            if (mMediaServiceBinder != null) {
                mMediaServiceBinder.setMediaSessionDelegate(null);
                mMediaServiceBinder = null;
            }
            // The updates start again from the callback or from play.
            mPositionLiveData.onInactive();
        }
    };

    private final MediaControllerCompat.Callback mMediaControllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            mPlaybackState = state;
            // The position loop runs only for STATE_PLAYING, so buffering stops it.
            mPositionLiveData.onPlaybackStateChanged(state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING);
            // postValue accepts updates from any thread. A null state posts null.
            mPlaybackStateLiveData.postValue(state != null ? state.getState() : null);
            // Buffering counts as playing here, unlike for the position loop above.
            mPlayingLiveData.postValue((state != null && (STATE_BUFFERING == state.getState() || STATE_PLAYING == state.getState())));
            // The ad bundle is refreshed on every state change, and is null when there is no
            // controller.
            mTritonAd.postValue(mMediaServiceController != null ? mMediaServiceController.getTritonAd() : null);
            // On pause or stop, the last position is pinned into the position LiveData when an
            // episode is set.
            if (state != null && ((PlaybackStateCompat.STATE_PAUSED == state.getState()) || (PlaybackStateCompat.STATE_STOPPED == state.getState()))) {
                // The local named duration holds a position in milliseconds. It is the loop's last
                // value if there is one, otherwise the one getPosition extrapolates.
                long duration = (getPositionLiveData().getValue() != null) ? getPositionLiveData().getValue() : getPosition();
                if (mEpisode != null) {
                    // Keep the episode's last position
                    mPositionLiveData.setValue(duration);
                }
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            // Null metadata clears the duration and the media ID. Title, subtitle and artwork keep
            // their previous values.
            if (metadata == null) {
                if (mDuration != 0L) {
                    mDuration = 0L;
                    mDurationLiveData.postValue(0L);
                }
                if (mMediaId != null) {
                    mMediaId = null;
                    onMediaIdChanged();
                }
            } else {
                long newDuration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
                Log.d(TAG, "newDuration = " + newDuration);
                // Each field posts only when it changes, so repeated identical metadata notifies
                // no one.
                if (mDuration != newDuration) {
                    mDuration = newDuration;
                    mDurationLiveData.postValue(newDuration);
                }

                String stringData = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                // TextUtils.equals treats two nulls as equal. A changed ID derives the media
                // source again.
                if (!TextUtils.equals(mMediaId, stringData)) {
                    mMediaId = stringData;
                    onMediaIdChanged();
                }

                stringData = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
                if (!TextUtils.equals(mTitle, stringData)) {
                    mTitle = stringData;
                    mTitleLiveData.postValue(stringData);
                }

                stringData = metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST);
                if (!TextUtils.equals(mSubtitle, stringData)) {
                    mSubtitle = stringData;
                    mSubtitleLiveData.postValue(stringData);
                }

                stringData = metadata.getString(MediaMetadataCompat.METADATA_KEY_ART_URI);
                if (!TextUtils.equals(mArtworkUrl, stringData)) {
                    mArtworkUrl = stringData;
                    mArtworkUrlLiveData.postValue(stringData);
                }
            }
        }
    };

    @Inject
    AudioManager(Context context, PreferencesManager sharedPreferences) {
        mContext = context;
        mSharedPreferences = sharedPreferences;
        mPodcastPlayerVisibleLiveData = new MutableLiveData<>();
        // Starts at false so observers get a value before any setPodcastPlayerVisible call. This
        // matches the default of mPodcastPlayerVisible.
        mPodcastPlayerVisibleLiveData.setValue(false);
    }

    public void setupAudioManager(String lsUri, String channelID) {
        mLiveStream = lsUri;
        mChannelId = channelID;
    }

    //region Life Cycle
    public void onResume() {
        // Every call adds one to the count and binds again. startService keeps the service running
        // after the last unbind.
        mResumeCount++;
        Intent serviceIntent = new Intent(mContext, MediaService.class);
        mContext.startService(serviceIntent);
        mContext.bindService(serviceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void onResume(MediaSessionDelegate delegate) {
        // Stored before binding so a connection made by onResume passes it on. If already bound,
        // it goes to the binder at once.
        mMediaSessionDelegate = delegate;
        if (mMediaServiceBinder != null) {
            mMediaServiceBinder.setMediaSessionDelegate(delegate);
        }
        onResume();
    }

    /**
     * This must pair with a preceding onResume. The binding is shared, so it is dropped only when
     * the last onResume has been paired.
     */
    public void onPause() {
        // The delegate is cleared on every call, even when the binding stays because unpaired
        // resumes remain.
        if (mMediaServiceBinder != null) {
            mMediaServiceBinder.setMediaSessionDelegate(null);
        }
        mMediaSessionDelegate = null;
        // Example: two onResume calls leave the count at 2. The first onPause lowers it to 1 and
        // returns, and the second lowers it to 0 and unbinds. With the count already at 0 the call
        // returns at once, so an unmatched onPause does nothing more.
        if (mResumeCount == 0 || --mResumeCount > 0) {
            return;
        }
        mMediaServiceBinder = null;
        if (mMediaServiceController != null) {
            mMediaServiceController.unregisterCallback(mMediaControllerCallback);
        }

        // unbindService does not trigger onServiceDisconnected, so the state is reset here by
        // hand.
        mContext.unbindService(mServiceConnection);
        mMediaServiceController = null;
        mTransportControl = null;
        mPlaybackState = null;
        mPlaybackStateLiveData.setValue(null);
        mDuration = 0L;
        mDurationLiveData.setValue(0L);
        mMediaId = null;
        // Only the fields are cleared. The title, subtitle and artwork LiveData keep their last
        // values, and mMediaSource is left unchanged.
        mTitle = null;
        mSubtitle = null;
        mArtworkUrl = null;
    }
    //endregion

    //region Getters and Setters
    @Nullable
    public String getMediaUri() {
        // Null while no controller exists.
        return mMediaServiceController != null ? mMediaServiceController.getOriginalUri() : null;
    }

    public MediaSessionCompat.Token getMediaSessionToken() {
        return mMediaServiceController != null ? mMediaServiceController.getSessionToken() : null;
    }

    public LiveData<MediaSessionCompat.Token> getMediaSessionTokenLiveData() {
        return mMediaSessionTokenLiveData;
    }

    public @MediaSource
    int getMediaSource() {
        return mMediaSource;
    }

    public LiveData<Integer> getMediaSourceLiveData() {
        return mMediaSourceLiveData;
    }

    public @PlaybackState
    int getPlaybackState() {
        // Returns the matching alias. Any other state, or no state at all, yields STATE_NONE.
        if (mPlaybackState != null) {
            switch (mPlaybackState.getState()) {
                case PlaybackStateCompat.STATE_BUFFERING:
                    return  STATE_BUFFERING;
                case PlaybackStateCompat.STATE_PAUSED:
                    return STATE_PAUSED;
                case PlaybackStateCompat.STATE_PLAYING:
                    return STATE_PLAYING;
                case PlaybackStateCompat.STATE_NONE:
                    return STATE_NONE;
                case PlaybackStateCompat.STATE_STOPPED:
                    return STATE_STOPPED;
                case PlaybackStateCompat.STATE_ERROR:
                    return STATE_ERROR;
            }
        }
        return STATE_NONE;
    }

    public LiveData<Integer> getPlaybackStateLiveData() {
        return mPlaybackStateLiveData;
    }

    public void setPodcast(PodcastSection section) {
        // These setters use setValue, so they must be called on the main thread.
        mPodcastLiveData.setValue(section);
    }

    public void setEpisode(PodcastContent episode) {
        mEpisodeLiveData.setValue(episode);
    }

    public void setStream(StreamContent stream) {
        mStreamLiveData.setValue(stream);
    }
    public void setPlaying(Boolean playing) {
        mPlayingLiveData.setValue(playing);
    }

    public void setIsStream(Boolean isStream) {
        mIsStream.setValue(isStream);
    }

    public void setVisible(Boolean visible) {
        mVisible.setValue(visible);
    }
    //endregion

    /**
     * @return the duration in milliseconds.
     */
    public long getDuration() {
        return mDuration;
    }

    /**
     * @return the duration in milliseconds.
     */
    public LiveData<Long> getDurationLiveData() {
        return mDurationLiveData;
    }

    /**
     * Note: this gets the elapsed time for the current duration only.
     *
     * @return the elapsed time in milliseconds for the current duration.
     */
    public long getPosition() {
        // Extrapolates from the last report as position + (now - last update time) * speed.
        // Example: position 10000 ms reported at elapsed time 50000, speed 1.0, read at 53000,
        // gives 13000. An unknown position or no state gives 0.
        if (mPlaybackState != null && mPlaybackState.getPosition() != PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN) {
            long realTime = SystemClock.elapsedRealtime();
            return mPlaybackState.getPosition() + (long) ((realTime - mPlaybackState.getLastPositionUpdateTime()) * mPlaybackState.getPlaybackSpeed());
        }
        return 0L;
    }

    public LiveData<Long> getPositionLiveData() {
        return mPositionLiveData;
    }

    /**
     * @return the title from the current media metadata or null if none
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public MutableLiveData<String> getTitleLiveData() {
        return mTitleLiveData;
    }

    /**
     * Gets the subtitle
     *
     * @return the subtitle from the current media metadata or null if none
     */
    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public MutableLiveData<String> getSubtitleLiveData() {
        return mSubtitleLiveData;
    }

    /**
     * Gets the artwork URL
     *
     * @return the artwork URL from the current media metadata or null if none
     */
    @Nullable
    public String getArtworkUrl() {
        return mArtworkUrl;
    }

    public MutableLiveData<String> getArtworkUrlLiveData() {
        return mArtworkUrlLiveData;
    }

    public boolean isPodcastPlayerVisible() {
        return mPodcastPlayerVisible;
    }

    public MutableLiveData<Boolean> getPodcastPlayerVisibleLiveData() {
        return mPodcastPlayerVisibleLiveData;
    }

    public LiveData<Bundle> getTritonAdLiveData() {
        return mTritonAd;
    }

    //region Control Methods
    public void setPodcastPlayerVisible(boolean visible) {
        // Posts only on a real change, so repeated calls with the same value notify no one.
        if (mPodcastPlayerVisible != visible) {
            mPodcastPlayerVisible = visible;
            mPodcastPlayerVisibleLiveData.setValue(visible);
        }
    }

    public void playStream(StreamContent stream) {

        // When bound, a live command is sent and the UI LiveData is set at once, before the
        // service reports any state. When unbound, the stream is queued for onServiceConnected and
        // replaces any request already queued.
        if (mTransportControl != null) {
            MediaServiceController.PlayCommandBuilder builder = new MediaServiceController.PlayCommandBuilder("Alroren Media Group", stream.getStreamCallLetters(), stream.getStreamMountKey(), stream.getTitle())
                    .id(ID_LISTEN_LIVE).mediaId(MEDIA_ID_STREAM_PREFIX + stream.getId()).streamType(MediaServiceController.PlayCommandBuilder.STREAM_TYPE_LIVE).captureMetadata(true).loadAlbumArt(true);
            // The image is set only when the whole picture chain is non-null. Otherwise no default
            // image is given.
            if (stream.getPicture() != null && stream.getPicture().getLarge() != null && stream.getPicture().getLarge().getUrl() != null) {
                builder.defaultImageUrl(stream.getPicture().getLarge().getUrl());
            }
            builder.execute(mTransportControl);
            setVisible(true);
            setIsStream(true);
            setPlaying(true);
            setStream(stream);
        } else {
            mPlayWhenConnected = ID_LISTEN_LIVE;
            mPlayStreamWhenConnected = stream;
            mPlayUrlWhenConnected = mPlayTitleWhenConnected = null;
        }
    }

    public void playPodcastEpisode(PodcastSection section, PodcastContent episode, String listImage) {
        // Any queued request is cleared and the section and episode are stored before either path,
        // so the pause branch of the callback sees an episode set.
        mPlayWhenConnected = ID_UNKNOWN;
        mPlayUrlWhenConnected = mPlayTitleWhenConnected = null;
        mSection = section;
        mEpisode = episode;
        setPodcast(section);
        setEpisode(episode);
        if (mTransportControl != null) {
            // The command plays the episode's remote media URL. The media ID uses hashCode on the
            // section title and the episode link, so both must be non-null.
            new MediaServiceController.PlayCommandBuilder(Uri.parse(episode.getMedia().getUrl()), episode.getTitle())
                    .id(ID_PODCAST).mediaId(mediaIdForPodcastEpisode(section, episode))
                    .streamType(MediaServiceController.PlayCommandBuilder.STREAM_TYPE_ON_DEMAND).subtitle(section.getTitle())
                    .defaultImageUrl(listImage).execute(mTransportControl);
            setVisible(true);
            setPlaying(true);
            setIsStream(false);
        } else {
            // The queued form keeps the list image for the replay. mPlayUrlWhenConnected stays
            // null, which makes onServiceConnected pick this method.
            mPlayWhenConnected = ID_PODCAST;
            mSection = section;
            mEpisode = episode;
            mPodImage = listImage;
        }
    }

    public void playPodcastDownload(PodcastSection section, PodcastContent episode, String listImage, String localAudioUri) {
        mPlayWhenConnected = ID_UNKNOWN;
        mPlayUrlWhenConnected = mPlayTitleWhenConnected = null;
        mSection = section;
        mEpisode = episode;
        setPodcast(section);
        setEpisode(episode);
        if (mTransportControl != null) {
            // Plays the local file, with the remote URL passed beside it. The media ID matches the
            // one playPodcastEpisode builds for the same episode.
            new MediaServiceController.PlayCommandBuilder(Uri.parse(localAudioUri), episode.getTitle())
                    .id(ID_PODCAST).mediaId(mediaIdForPodcastEpisode(section, episode))
                    .remoteUrl(episode.getMedia().getUrl())
                    .streamType(MediaServiceController.PlayCommandBuilder.STREAM_TYPE_ON_DEMAND).subtitle(section.getTitle())
                    .defaultImageUrl(listImage)
                    .execute(mTransportControl);
            setVisible(true);
            setPlaying(true);
            setIsStream(false);
        } else {
            mPlayWhenConnected = ID_PODCAST;
            mSection = section;
            mEpisode = episode;
            mPodImage = listImage;
            // A non-null local URI makes onServiceConnected replay through this method rather than
            // playPodcastEpisode.
            mPlayUrlWhenConnected = localAudioUri;
        }
    }


    public void stop() {
        // Resetting the queued kind means a play requested while unbound will not run after
        // connecting.
        mPlayWhenConnected = ID_UNKNOWN;
        mPlayUrlWhenConnected = mPlayTitleWhenConnected = null;
        if (mTransportControl != null) {
            // The choice follows mMediaSource, which tracks the media ID of the last metadata, not
            // the last play call. Live streams are stopped; everything else is paused, so
            // on-demand playback can resume where it was.
            if (mMediaSource == ID_LISTEN_LIVE) {
                mTransportControl.stop();
                setVisible(true);
                setPlaying(false);
            } else {
                mTransportControl.pause();
                setPlaying(false);
            }
        }
        if (mMediaSource != ID_LISTEN_LIVE) {
            switch (mMediaSource) {

            }
        }
    }

    public void play() {
        // Does nothing while unbound, and nothing is queued.
        if (mTransportControl != null) {
            mTransportControl.play();
            setPlaying(true);
            // onActive posts only if the stored state is already STATE_PLAYING. Otherwise the loop
            // starts later, when the callback reports playing.
            mPositionLiveData.onActive();
        }
        if (mMediaSource != ID_LISTEN_LIVE) {
            switch (mMediaSource) {

            }
        }
    }

    public void seekTo(long pos) {
        // Ignored while unbound.
        if (mTransportControl != null) {
            mTransportControl.seekTo(pos);
        }
    }

    public void error(String errorMessage) {
        if (mTransportControl != null) {
            mTransportControl.error(errorMessage);
        }
    }
//endregion

    //region Podcast Methods
    public int findPlayingEpisode(@NonNull List<PodcastContent> episodes) {
        // Returns the index of the first episode whose link hash equals the hash from the current
        // media ID. It returns -1 when the source is not a podcast or nothing matches. Each link
        // must be non-null, and equal hashes count as a match.
        if (mMediaSource == AudioManager.ID_PODCAST) {
            for (int i = 0, n = episodes.size(); i < n; ++i) {
                if (mEpisodeHash == episodes.get(i).getLink().hashCode()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public long getPlayPosition(String key) {
        // Returns 0 when nothing is stored for the key.
        return mSharedPreferences.getSharedPreferences().getLong(key, 0l);
    }

    public void setPlayPosition(String key, long position) {
        // A null key is ignored. A position of 0 removes the entry, which reads back the same
        // through the default of getPlayPosition. apply writes to disk in the background.
        if (key != null) {
            if (position == 0) {
                mSharedPreferences.getSharedPreferences().edit().remove(key).apply();
            } else {
                mSharedPreferences.getSharedPreferences().edit().putLong(key, position).apply();
            }
        }
    }
//endregion

    private void onMediaIdChanged() {
        // The source comes from the media ID prefix: stream. gives ID_LISTEN_LIVE, episode. gives
        // ID_PODCAST, and anything else or null gives ID_UNKNOWN.
        int newSource = ID_UNKNOWN;
        if (mMediaId != null) {
            if (mMediaId.startsWith(MEDIA_ID_STREAM_PREFIX)) {
                newSource = ID_LISTEN_LIVE;
            } else if (mMediaId.startsWith(MEDIA_ID_PODCAST_EPISODE_PREFIX)) {
                newSource = ID_PODCAST;
                // Example: episode.123.-456 leaves 123.-456, which splits into 123 and -456 for
                // the podcast and episode hashes. A malformed rest is logged, the previous hashes
                // are kept, and the source still becomes ID_PODCAST.
                String restOfId = mMediaId.substring(MEDIA_ID_PODCAST_EPISODE_PREFIX.length());
                String[] split = restOfId.split("\\.");
                if (split.length != 2) {
                    Log.e(TAG, "Invalid number of parts getting podcast and episode hash from " + mMediaId);
                } else {
                    try {
                        mPodcastHash = Integer.parseInt(split[0]);
                        mEpisodeHash = Integer.parseInt(split[1]);
                    } catch (NumberFormatException nfe) {
                        Log.e(TAG, "NumberFormatException getting podcast and episode hash from " + mMediaId);
                    }
                }
            }
        }
        // Posts only when the source changes.
        if (newSource != mMediaSource) {
            mMediaSource = newSource;
            mMediaSourceLiveData.postValue(mMediaSource);
        }
    }

    public LiveData<PodcastSection> getPodcastLiveData() {
        return mPodcastLiveData;
    }

    public LiveData<PodcastContent> getEpisodeLiveData() {
        return mEpisodeLiveData;
    }

    public LiveData<Long> getDurationLiveDate() {
        // The same object that getDurationLiveData returns.
        return mDurationLiveData;
    }

    public LiveData<Boolean> getIsPlaying() {
        return mPlayingLiveData;
    }

    public LiveData<Boolean> getIsStream() {
        return mIsStream;
    }

    public LiveData<StreamContent> getStreamLiveData() {
        return mStreamLiveData;
    }

    public LiveData<Boolean> getVisible() {
        return mVisible;
    }

    private static String mediaIdForPodcastEpisode(PodcastSection section, PodcastContent episode) {
        // Example: a section titled "A" (hash 65) and an episode linked "b" (hash 98) give
        // episode.65.98. Hashes can be negative, and onMediaIdChanged parses the minus sign back.
        return MEDIA_ID_PODCAST_EPISODE_PREFIX + section.getTitle().hashCode() + '.' + episode.getLink().hashCode();
    }

    /**
     * Emits the extrapolated position once per second, but only while playing and observed. Each
     * start removes a pending run before posting, so only one loop runs.
     */
    private class PlaybackPositionLiveData extends MutableLiveData<Long> implements Runnable {
        private int _monitorCount;
        private boolean _isMonitoring;
        /**
         * new Handler() binds to the Looper of the thread that builds the manager, and every
         * position update runs on that thread.
         */
        private final Handler _handler = new Handler();

        @Override
        protected void onActive() {
            // Called by LiveData when the first observer becomes active, and directly from play.
            // It starts the loop only when the stored state is playing.
            if (getPlaybackState() == STATE_PLAYING) {
                _handler.removeCallbacks(this);
                _handler.post(this);
            }
        }

        @Override
        protected void onInactive() {
            // Called when the last observer goes inactive, and directly from
            // onServiceDisconnected.
            _handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Each run publishes one position and schedules the next one a second later. The loop
            // ends by itself once no observer is active, because it then schedules nothing.
            if (hasActiveObservers()) {
                // mPositionLiveData is this same object, reached through the outer field.
                mPositionLiveData.setValue(getPosition());
                _handler.postDelayed(this, 1000L);
            }
        }

        void onPlaybackStateChanged(boolean playing) {
            // Called from the controller callback. Playing with an active observer restarts the
            // loop now; any other case cancels the pending run.
            if (playing && hasActiveObservers()) {
                _handler.removeCallbacks(this);
                _handler.post(this);
            } else {
                _handler.removeCallbacks(this);
            }
        }
    }
}
