/*
 * Plays one command Bundle at a time and keeps the MediaSessionCompat, the notification and
 * foreground state, audio focus, the Wi-Fi lock and the noisy-audio receiver in step with it.
 * Session callbacks lead to playItem, startPlayer and releasePlayer. The MediaPlayer listener then
 * moves the item through buffering, prepared and playing. Every state change goes through
 * publishState, which also refreshes the notification. For live items with KEY_CAPTURE_METADATA
 * set, an IcyMetadataReader started on prepare feeds song titles and cue points into a bounded
 * playlist and into the published metadata and state extras. A companion service, when this
 * package declares one, is handed this service on connect and told when it is destroyed.
 */
package com.quavaren.media.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.alroren.platform.R;
import com.quavaren.media.PlaylistItem;
import com.quavaren.media.Song;
import com.quavaren.media.TritonAd;
import com.quavaren.media.companion.MediaCompanionService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.quavaren.media.service.MediaServiceController.PlayCommandBuilder.*;

/**
 * Plays one item at a time, a live stream or an on-demand URI, with the framework MediaPlayer, and
 * publishes it through one MediaSessionCompat that lives as long as the service. Clients bind it
 * to get the session token (LocalBinder) and drive it with MediaServiceController.
 */
public class MediaService extends Service {
    private static final String TAG = MediaService.class.getSimpleName();

    /**
     * Used both for the channel created on Android O and later and for every notification built
     * here.
     */
    private static final String CHANNEL_ID = "playback";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Applied to both channels while focus loss allows ducking; startPrepared and a focus gain put
     * the volume back to 1.
     */
    private static final float DUCK_VOLUME = 0.2f;
    /**
     * After each sorted insert, entries past this count are dropped from the end of mPlaylist.
     */
    private static final int MAX_PLAYLIST_SIZE = 50;

    private final LocalBinder mBinder = new LocalBinder();
    private MediaSessionCompat mSession;
    private AudioManager mAudioManager;
    private WifiManager.WifiLock mWifiLock;
    private MediaPlayer mPlayer;
    /**
     * True only between onPrepared and releasePlayer; guards every call MediaPlayer accepts only
     * once prepared (start, pause, seekTo, getCurrentPosition, setVolume).
     */
    private boolean mPrepared;
    /**
     * Set by startPlayer and onPlay, and cleared by a pause that arrives while still preparing;
     * onPrepared reads it to choose between starting and publishing paused.
     */
    private boolean mPlayWhenPrepared;
    /**
     * While true, savePosition keeps mPosition instead of reading the player, which may still
     * report the position from before the seek.
     */
    private boolean mSeekPending;
    /**
     * Set only when a transient focus loss paused an on-demand item, so that a later focus gain
     * resumes it; a user pause or stop clears it.
     */
    private boolean mPausedByFocusLoss;
    /**
     * Records that updateNotification last called startForeground, so the first inactive state
     * after that knows it must leave the foreground.
     */
    private boolean mForeground;
    /**
     * Prevents double registration and prevents unregistering a receiver that is not registered,
     * which Android rejects with an exception.
     */
    private boolean mNoisyReceiverRegistered;
    /**
     * The reader for the current live item. Listener callbacks compare against it, so results
     * already posted by a cancelled reader are dropped.
     */
    private IcyMetadataReader mIcyReader;

    /** The current play command; kept after stop so play() can start it again. */
    private Bundle mItem;
    private MediaMetadataCompat mMetadata;
    private PendingIntent mSessionActivity;
    /**
     * The state last passed to publishState; isActive, updateNotification and republishing after a
     * seek or cue point all read it.
     */
    private int mState = PlaybackStateCompat.STATE_NONE;
    /**
     * On-demand position in milliseconds. It is saved before the player goes, so play resumes
     * there; onPrepared seeks to it when it is above 0.
     */
    private long mPosition;
    /**
     * Taken from the prepared player with negative values turned into 0; it stays 0 for live
     * items.
     */
    private long mDuration;
    /**
     * Both are null until the stream reports a title; a stream title replaces the item's own title
     * in publishMetadata.
     */
    private String mSongTitle, mSongArtist;
    /**
     * Set or cleared through LocalBinder; while null, play-from-media-id and play-from-search
     * requests are only logged.
     */
    private MediaSessionDelegate mMediaSessionDelegate;
    /** Newest first. */
    private final List<PlaylistItem> mPlaylist = new ArrayList<>();

    /**
     * Assigned in onServiceConnected and cleared on disconnect and in onDestroy.
     */
    private MediaCompanionService mCompanion;
    /**
     * Holds bindService's result, so onDestroy unbinds only a binding that was actually made.
     */
    private boolean mCompanionBound;

    /**
     * Bound clients get the session token here and may install or clear the delegate.
     */
    public class LocalBinder extends Binder {
        public MediaSessionCompat.Token getMediaToken() {
            return mSession.getSessionToken();
        }

        public void setMediaSessionDelegate(@Nullable MediaSessionDelegate delegate) {
            mMediaSessionDelegate = delegate;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, TAG);
            // With reference counting off, one release undoes any number of acquires. Repeated
            // startPlayer calls can acquire the lock, and releasePlayer releases it once.
            mWifiLock.setReferenceCounted(false);
        }
        mSession = new MediaSessionCompat(this, TAG);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mSession.setCallback(mSessionCallback);
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent != null) {
            // The app's launch activity serves both as the session activity and as the
            // notification's content intent.
            mSessionActivity = PendingIntent.getActivity(this, 0, launchIntent, immutableFlags());
            mSession.setSessionActivity(mSessionActivity);
        }
        // The session gets a state, with its action flags, before it is made active.
        publishState(PlaybackStateCompat.STATE_NONE, null);
        mSession.setActive(true);
        // Notification channels exist only from Android O; on older versions the channel id passed
        // to NotificationCompat is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.media_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Binding is asynchronous; the companion is handed this service later, in
        // onServiceConnected.
        bindCompanion();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only media button intents are acted on. They come from mediaButtonIntent or from the
        // system. Any other start intent is ignored.
        if (intent != null && Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            // Media buttons may start this service in the foreground; answer with the notification
            // at once, as Android requires.
            startForeground(NOTIFICATION_ID, buildNotification());
            // When nothing is playing or buffering, the foreground ends at once. The notification
            // stays only when the state is STATE_PAUSED, because the removal flag is false then.
            if (!isActive(mState)) {
                stopForeground(mState != PlaybackStateCompat.STATE_PAUSED);
            }
            // The key event then reaches mSessionCallback; for example, KEYCODE_MEDIA_PLAY ends in
            // onPlay.
            MediaButtonReceiver.handleIntent(mSession, intent);
        }
        // The system does not recreate the service after killing it unless start intents are
        // pending.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The companion is told about the shutdown while it is still bound.
        if (mCompanion != null) {
            mCompanion.onMediaServiceDestroyed(this);
            mCompanion = null;
        }
        if (mCompanionBound) {
            unbindService(mCompanionConnection);
            mCompanionBound = false;
        }
        // releasePlayer also cancels the metadata reader, unregisters the noisy receiver and
        // releases the Wi-Fi lock; audio focus is abandoned separately.
        releasePlayer();
        abandonAudioFocus();
        stopForeground(true);
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        // The session goes inactive before release, so controllers see it end.
        mSession.setActive(false);
        mSession.release();
        super.onDestroy();
    }

    //region Companion
    private final ServiceConnection mCompanionConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only this binder type is accepted; any other binder leaves mCompanion null.
            if (service instanceof MediaCompanionService.LocalBinder) {
                mCompanion = ((MediaCompanionService.LocalBinder) service).getService();
                mCompanion.onBoundToMediaService(MediaService.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mCompanion = null;
        }
    };

    /**
     * Binds the app's companion service: the one in this package that answers
     * MediaCompanionService.ACTION_MEDIA_COMPANION.
     */
    private void bindCompanion() {
        // setPackage limits the match to services in this app.
        Intent intent = new Intent(MediaCompanionService.ACTION_MEDIA_COMPANION).setPackage(getPackageName());
        List<ResolveInfo> services = getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        // When several services answer, the first match is bound, by explicit class name.
        intent.setClassName(getPackageName(), services.get(0).serviceInfo.name);
        mCompanionBound = bindService(intent, mCompanionConnection, Context.BIND_AUTO_CREATE);
    }
    //endregion

    //region Session callback
    private final MediaSessionCompat.Callback mSessionCallback = new MediaSessionCompat.Callback() {
        @Override
        public void onCustomAction(String action, Bundle extras) {
            // For this action, extras are the play command itself, read later through the KEY_*
            // constants.
            if (MediaServiceController.ACTION_PLAY_COMMAND.equals(action)) {
                playItem(extras);
            } else if (MediaServiceController.ACTION_ERROR.equals(action)) {
                // The position is saved before the release, so a later play of an on-demand item
                // resumes at the same spot.
                savePosition();
                releasePlayer();
                abandonAudioFocus();
                publishState(PlaybackStateCompat.STATE_ERROR, extras != null ? extras.getString(MediaServiceController.EXTRA_ERROR_MESSAGE) : null);
            }
        }

        @Override
        public void onPlay() {
            // With no command ever received, play does nothing.
            if (mItem == null) {
                return;
            }
            // No player means it was released by stop, error or completion. The kept item is
            // rebuilt, and onPrepared seeks to mPosition.
            if (mPlayer == null) {
                startPlayer();
            } else if (!mPrepared) {
                mPlayWhenPrepared = true;
            } else if (!mPlayer.isPlaying()) {
                startPrepared();
            }
        }

        @Override
        public void onPause() {
            if (isLive()) {
                // A paused live stream goes stale; stopping lets play() reconnect at the live edge.
                onStop();
            } else if (mPlayer != null) {
                // A user pause clears the flag so a focus gain will not resume; the focus handler
                // sets it again after calling this.
                mPausedByFocusLoss = false;
                savePosition();
                if (mPrepared) {
                    mPlayer.pause();
                } else {
                    mPlayWhenPrepared = false;
                }
                unregisterNoisyReceiver();
                publishState(PlaybackStateCompat.STATE_PAUSED, null);
            }
        }

        @Override
        public void onStop() {
            // STATE_STOPPED keeps mItem, so onPlay can restart it; STATE_NONE is used only when
            // nothing was ever loaded.
            mPausedByFocusLoss = false;
            savePosition();
            releasePlayer();
            abandonAudioFocus();
            publishState(mItem != null ? PlaybackStateCompat.STATE_STOPPED : PlaybackStateCompat.STATE_NONE, null);
        }

        @Override
        public void onSeekTo(long pos) {
            // Seeks are ignored for live streams and when there is no item.
            if (mItem == null || isLive()) {
                return;
            }
            // A negative target becomes 0. Without a prepared player the value just waits; for
            // example, a seek to 90000 while buffering is applied by onPrepared.
            mPosition = Math.max(0, pos);
            if (mPlayer != null && mPrepared) {
                // Until the seek completes the player may still report the old position.
                mSeekPending = true;
                mPlayer.seekTo((int) mPosition);
            }
            // Republishes the current state with the new position. savePosition inside
            // publishState leaves mPosition alone because the seek is pending or no player is
            // prepared.
            publishState(mState, null);
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // The delegate returns true when it took the request.
            if (mMediaSessionDelegate == null || !mMediaSessionDelegate.onPlayFromMediaId(mediaId, extras)) {
                Log.w(TAG, "No delegate played media id " + mediaId);
            }
        }

        @Override
        public void onPlayFromSearch(String query, Bundle extras) {
            if (mMediaSessionDelegate == null || !mMediaSessionDelegate.onPlayFromSearch(query, extras)) {
                Log.w(TAG, "No delegate played search " + query);
            }
        }
    };
    //endregion

    //region Player
    /**
     * Replaces the current item: the old player goes, the new metadata is published, then the new
     * item buffers.
     */
    private void playItem(Bundle command) {
        if (command == null) {
            return;
        }
        savePosition();
        releasePlayer();
        // The Bundle is kept as given; isLive, getItemUri, publishMetadata and publishState all
        // read it.
        mItem = command;
        mPosition = 0;
        mDuration = 0;
        // Clearing the stream song lets publishMetadata fall back to the item's own title and
        // subtitle or station.
        mSongTitle = mSongArtist = null;
        // Metadata goes out before the player starts, so controllers show the new item while it
        // buffers.
        publishMetadata();
        startPlayer();
    }

    private void startPlayer() {
        // Requires mItem; the URI is rebuilt from it on every start.
        Uri uri = getItemUri();
        mPlayer = new MediaPlayer();
        mPrepared = false;
        // Playback begins once prepared unless a pause arrives first.
        mPlayWhenPrepared = true;
        mPlayer.setOnPreparedListener(mPlayerListener);
        mPlayer.setOnInfoListener(mPlayerListener);
        mPlayer.setOnErrorListener(mPlayerListener);
        mPlayer.setOnCompletionListener(mPlayerListener);
        mPlayer.setOnSeekCompleteListener(mPlayerListener);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());
        } else {
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        // Keeps the CPU awake while playing; this needs the WAKE_LOCK permission.
        mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
        try {
            mPlayer.setDataSource(this, uri);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot play " + uri, e);
            releasePlayer();
            publishState(PlaybackStateCompat.STATE_ERROR, e.getMessage());
            return;
        }
        // The Wi-Fi lock is taken only for network sources. A "content" or "file" URI plays
        // without it, while an "http" one takes it.
        if (mWifiLock != null && !"file".equals(uri.getScheme()) && !"content".equals(uri.getScheme())) {
            mWifiLock.acquire();
        }
        // Returns at once; onPrepared or onError follows on the listener.
        mPlayer.prepareAsync();
        publishState(PlaybackStateCompat.STATE_BUFFERING, null);
    }

    private void startPrepared() {
        // If focus is refused, the player stays prepared but idle and the state reads paused, so a
        // later play tries again.
        if (!requestAudioFocus()) {
            publishState(PlaybackStateCompat.STATE_PAUSED, null);
            return;
        }
        // Undoes any ducked volume left from an earlier transient loss.
        mPlayer.setVolume(1f, 1f);
        mPlayer.start();
        registerNoisyReceiver();
        publishState(PlaybackStateCompat.STATE_PLAYING, null);
    }

    private final PlayerListener mPlayerListener = new PlayerListener();

    private class PlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
            MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mPrepared = true;
            if (!isLive()) {
                // Only on-demand items get a duration and a resume seek; live ones always start at
                // the live edge.
                mDuration = Math.max(0, mp.getDuration());
                if (mPosition > 0) {
                    // The seek is flagged so savePosition does not read the player's old position
                    // until onSeekComplete.
                    mSeekPending = true;
                    mp.seekTo((int) mPosition);
                }
            } else if (mItem.getBoolean(KEY_CAPTURE_METADATA)) {
                // The reader polls the same URL the player uses; it is started only after prepare
                // succeeds.
                mIcyReader = new IcyMetadataReader(getItemUri().toString(), mIcyListener);
                mIcyReader.start();
            }
            // Republished so the new duration reaches the session.
            publishMetadata();
            if (mPlayWhenPrepared) {
                startPrepared();
            } else {
                publishState(PlaybackStateCompat.STATE_PAUSED, null);
            }
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                publishState(PlaybackStateCompat.STATE_BUFFERING, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mp.isPlaying()) {
                publishState(PlaybackStateCompat.STATE_PLAYING, null);
            }
            return false;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            Log.e(TAG, "MediaPlayer error " + what + "/" + extra);
            savePosition();
            releasePlayer();
            abandonAudioFocus();
            publishState(PlaybackStateCompat.STATE_ERROR, "Playback error (" + what + ", " + extra + ")");
            // Returning true tells MediaPlayer the error is handled, so onCompletion is not called
            // as well.
            return true;
        }

        @Override
        public void onSeekComplete(MediaPlayer mp) {
            mSeekPending = false;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            boolean live = isLive();
            releasePlayer();
            abandonAudioFocus();
            // A finished on-demand item starts from the beginning on the next play.
            mPosition = 0;
            if (live) {
                // A live stream that ends is reported as an error, not a stop.
                publishState(PlaybackStateCompat.STATE_ERROR, "The stream ended");
            } else {
                publishState(PlaybackStateCompat.STATE_STOPPED, null);
            }
        }
    }

    private void savePosition() {
        // Reads only a prepared on-demand player with no pending seek; in every other case the
        // stored position stays.
        if (mPlayer != null && mPrepared && !mSeekPending && !isLive()) {
            mPosition = mPlayer.getCurrentPosition();
        }
    }

    private void releasePlayer() {
        // Every step checks before acting, so this can run repeatedly, including with no player at
        // all.
        if (mIcyReader != null) {
            mIcyReader.cancel();
            mIcyReader = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mSeekPending = false;
        unregisterNoisyReceiver();
        if (mWifiLock != null && mWifiLock.isHeld()) {
            mWifiLock.release();
        }
    }

    private boolean isLive() {
        // False when there is no item, so callers may use it before any command arrives.
        return mItem != null && mItem.getInt(KEY_STREAM_TYPE) == STREAM_TYPE_LIVE;
    }

    /**
     * A live stream is named by its mount only; R.string.stream_url_format turns the mount into the
     * stream's URL.
     */
    private Uri getItemUri() {
        if (isLive()) {
            // String.format places KEY_MOUNT into the format resource.
            return Uri.parse(String.format(getString(R.string.stream_url_format), mItem.getString(KEY_MOUNT)));
        }
        return Uri.parse(mItem.getString(KEY_URI));
    }
    //endregion

    //region Audio focus and noise
    private final AudioManager.OnAudioFocusChangeListener mFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    // A gain restores full volume, and resumes only if a transient loss caused the
                    // pause.
                    if (mPlayer != null && mPrepared) {
                        mPlayer.setVolume(1f, 1f);
                        if (mPausedByFocusLoss) {
                            mPausedByFocusLoss = false;
                            startPrepared();
                        }
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking only lowers the volume; playback and state stay as they are.
                    if (mPlayer != null && mPrepared) {
                        mPlayer.setVolume(DUCK_VOLUME, DUCK_VOLUME);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A transient loss pauses only a playing on-demand item and remembers it, so
                    // it can resume on gain.
                    if (mPlayer != null && mPrepared && mPlayer.isPlaying() && !isLive()) {
                        mSessionCallback.onPause();
                        // Set after onPause because onPause clears it.
                        mPausedByFocusLoss = true;
                        break;
                    }
                    // A live stream is not held open while another app has the audio.
                case AudioManager.AUDIOFOCUS_LOSS:
                    // Reached by a permanent loss, and by fall-through from a transient loss on a
                    // live stream or a non-playing item; for live streams onPause means stop.
                    mSessionCallback.onPause();
                    break;
            }
        }
    };

    @SuppressWarnings("deprecation")
    private boolean requestAudioFocus() {
        // Anything other than AUDIOFOCUS_REQUEST_GRANTED counts as refused.
        return mAudioManager.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @SuppressWarnings("deprecation")
    private void abandonAudioFocus() {
        mAudioManager.abandonAudioFocus(mFocusListener);
    }

    private final BroadcastReceiver mNoisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Audio output switching to the speaker, such as headphones being unplugged, pauses
            // playback, or stops it for live streams.
            mSessionCallback.onPause();
        }
    };

    private void registerNoisyReceiver() {
        if (!mNoisyReceiverRegistered) {
            // Registered only while playing and removed on pause and on release.
            registerReceiver(mNoisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            mNoisyReceiverRegistered = true;
        }
    }

    private void unregisterNoisyReceiver() {
        if (mNoisyReceiverRegistered) {
            unregisterReceiver(mNoisyReceiver);
            mNoisyReceiverRegistered = false;
        }
    }
    //endregion

    //region Stream metadata and playlist
    private final IcyMetadataReader.Listener mIcyListener = new IcyMetadataReader.Listener() {
        @Override
        public void onStreamTitle(IcyMetadataReader reader, String artist, String title) {
            // Drops results from a replaced reader and repeats of the current song, so each song
            // enters the playlist once per change.
            if (reader != mIcyReader || (TextUtils.equals(artist, mSongArtist) && TextUtils.equals(title, mSongTitle))) {
                return;
            }
            mSongArtist = artist;
            mSongTitle = title;
            String station = mItem.getString(KEY_STATION);
            // Each new song is stamped with the current time and the item's station (empty if
            // unset) and KEY_ID.
            addToPlaylist(new Song(title, artist, null, new Date(), station != null ? station : "", mItem.getInt(KEY_ID)));
            publishMetadata();
        }

        @Override
        public void onCuePoint(IcyMetadataReader reader, Bundle cuePoint) {
            if (reader != mIcyReader) {
                return;
            }
            String station = mItem.getString(KEY_STATION);
            // Every new cue point is stored, and its Bundle is later read back by
            // getLatestTritonAd.
            addToPlaylist(new TritonAd(cuePoint, station != null ? station : "", mItem.getInt(KEY_ID)));
            // The latest cue goes out with the playback state.
            publishState(mState, null);
        }
    };

    private void addToPlaylist(PlaylistItem item) {
        // The sort follows PlaylistItem's own ordering; trimming removes from the end. For
        // example, a 51st entry causes index 50 to be removed after sorting.
        mPlaylist.add(item);
        Collections.sort(mPlaylist);
        while (mPlaylist.size() > MAX_PLAYLIST_SIZE) {
            mPlaylist.remove(mPlaylist.size() - 1);
        }
    }

    @Nullable
    private Bundle getLatestTritonAd() {
        // Returns the cue of the first TritonAd in list order, or null when none is stored.
        for (PlaylistItem item : mPlaylist) {
            if (item instanceof TritonAd) {
                return ((TritonAd) item).getCuePoint();
            }
        }
        return null;
    }
    //endregion

    //region Session state, metadata and notification
    private void publishMetadata() {
        // Requires mItem. Live items show the station as artist; on-demand items show
        // KEY_SUBTITLE.
        String title = mItem.getString(KEY_TITLE);
        String artist = isLive() ? mItem.getString(KEY_STATION) : mItem.getString(KEY_SUBTITLE);
        // A stream title wins, and its artist only if one was split off. "Band - Song" gives
        // artist Band and title Song, while "Jingle" keeps the station as artist.
        if (mSongTitle != null) {
            title = mSongTitle;
            if (mSongArtist != null) {
                artist = mSongArtist;
            }
        }
        String art = mItem.getString(KEY_DEFAULT_IMAGE_URL);
        mMetadata = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, mItem.getString(KEY_MEDIA_ID))
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, art)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, art)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, mDuration)
                .build();
        mSession.setMetadata(mMetadata);
    }

    private void publishState(int state, @Nullable String errorMessage) {
        mState = state;
        // Live streams and the empty state publish an unknown position and offer no seek action.
        long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH;
        if (mItem != null && !isLive()) {
            // Refreshes mPosition from the player, so each published state carries a current
            // position.
            savePosition();
            position = mPosition;
            actions |= PlaybackStateCompat.ACTION_SEEK_TO;
        }
        Bundle extras = new Bundle();
        // The latest cue, or null, goes out with every state, not only when a cue arrives.
        extras.putBundle(MediaServiceController.EXTRA_TRITON_AD, getLatestTritonAd());
        if (mItem != null) {
            String remoteUrl = mItem.getString(KEY_REMOTE_URL);
            // The remote URL wins when the command has one; otherwise the URI actually played is
            // reported.
            extras.putString(MediaServiceController.EXTRA_ORIGINAL_URI, remoteUrl != null ? remoteUrl : getItemUri().toString());
        }
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(state, position, state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f, SystemClock.elapsedRealtime())
                .setExtras(extras);
        if (errorMessage != null) {
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, errorMessage);
        }
        mSession.setPlaybackState(builder.build());
        updateNotification();
    }

    private static boolean isActive(int state) {
        return state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING;
    }

    private void updateNotification() {
        // Playing or buffering keeps the service in the foreground and refreshes the notification.
        if (isActive(mState)) {
            startForeground(NOTIFICATION_ID, buildNotification());
            mForeground = true;
        } else if (mForeground) {
            mForeground = false;
            // Leaving the foreground while paused keeps the notification and reposts it with a
            // play button; any other state removes it.
            if (mState == PlaybackStateCompat.STATE_PAUSED) {
                stopForeground(false);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(NOTIFICATION_ID, buildNotification());
            } else {
                stopForeground(true);
            }
        } else if (mState != PlaybackStateCompat.STATE_PAUSED) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    /**
     * Title and text come from the last published metadata, so publishMetadata must run first for
     * them to be current.
     */
    private Notification buildNotification() {
        String title = mMetadata != null ? mMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE) : null;
        String text = mMetadata != null ? mMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST) : null;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(mSessionActivity)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true);
        // Action 0 toggles between pause and play to match the state.
        if (isActive(mState)) {
            builder.addAction(android.R.drawable.ic_media_pause, getString(R.string.media_pause), mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PAUSE));
        } else {
            builder.addAction(android.R.drawable.ic_media_play, getString(R.string.media_play), mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_PLAY));
        }
        // Action 1 is stop; swiping the notification away also sends a stop.
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.media_stop), mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP));
        builder.setDeleteIntent(mediaButtonIntent(KeyEvent.KEYCODE_MEDIA_STOP));
        builder.setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                .setMediaSession(mSession.getSessionToken())
                .setShowActionsInCompactView(0, 1));
        return builder.build();
    }

    /**
     * A media button event addressed to this service; onStartCommand hands it to the session.
     */
    private PendingIntent mediaButtonIntent(int keyCode) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setClass(this, MediaService.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        // Using the key code as the request code gives each key its own PendingIntent. Intents
        // that differ only in extras would otherwise share one, and FLAG_UPDATE_CURRENT would
        // overwrite its key event.
        return PendingIntent.getService(this, keyCode, intent, immutableFlags());
    }

    private static int immutableFlags() {
        // FLAG_IMMUTABLE exists only from Android M, so older versions get FLAG_UPDATE_CURRENT
        // alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }
    //endregion
}
