/*
 * Watches the audio player while bound to a media service and, during one kind of playback, saves
 * the current position for the playing link every two seconds. Binding registers an observer on
 * the player's playback-state and media-source live data and resumes the player. Destruction
 * removes those observers, pauses the player and stops the timed loop. Each observer event rereads
 * both values and passes them to takePlaybackState, which starts or cancels the loop through a
 * Handler.
 */
package com.alroren.platform;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alroren.platform.manager.AudioManager;
import com.quavaren.media.companion.MediaCompanionService;
import com.quavaren.media.service.MediaService;

import dagger.android.AndroidInjection;

import javax.inject.Inject;
import javax.inject.Named;

public class AppMediaCompanionService extends MediaCompanionService implements Observer<Boolean> {

    private static final String TAG = "MediaCompanion";
    private static final long POSITION_UPDATE_DELAY = 2000;
    /**
     * A position is saved only once it reaches 15000 ms, and is saved as 0 when it lies within
     * 15000 ms of the end.
     */
    private static final long POSITION_START_FINISH_BUFFER = 15000;

    private String lastMediaLink;
    private long duration;
    private boolean listening;
    private final Handler handler = new Handler();

    @Inject
    @Named("mainActivityRunning")
    MutableLiveData<Boolean> mMainActivityRunning;

    @Inject
    AudioManager playerManager;

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate() so the injected fields are already set if the
        // base class calls back during its own setup.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public void onBoundToMediaService(MediaService service) {
        playerManager.getPlaybackStateLiveData().observeForever(playerObserver);
        playerManager.getMediaSourceLiveData().observeForever(playerObserver);
        playerManager.onResume();
        mMainActivityRunning.observeForever(this);
    }

    @Override
    public void onMediaServiceDestroyed(MediaService service) {
        mMainActivityRunning.removeObserver(this);
        playerManager.getPlaybackStateLiveData().removeObserver(playerObserver);
        playerManager.getMediaSourceLiveData().removeObserver(playerObserver);
        playerManager.onPause();
        cancelPositionUpdate();
    }

    @Override
    public void onChanged(@Nullable Boolean running) {
    }

    private final Observer<Integer> playerObserver = new Observer<Integer>() {
        @Override
        public void onChanged(@Nullable Integer playerState) {
            int playbackState = playerManager.getPlaybackState();
            int mediaSource = playerManager.getMediaSource();
            takePlaybackState(playbackState, mediaSource);
        }
    };

    private void takePlaybackState(int playbackState, int mediaSource) {
        // State 3 with source 1 sets listening, state 3 with source 2 starts position tracking,
        // and any other pair cancels tracking.
        boolean nowListening = playbackState == 3 && mediaSource == 1;
        if (listening != nowListening) {
            Log.d(TAG, "listening changed to " +  nowListening);
            listening = nowListening;
        }
        if (playbackState == 3 && mediaSource == 2) {
            lastMediaLink = playerManager.getMediaUri();
            duration = playerManager.getDuration();
            updatePosition();
        } else {
            cancelPositionUpdate();
        }
    }

    private final Runnable updatePositionRunnable = new Runnable() {
        @Override
        public void run() {
            // Removing its own pending posts first collapses extra loops: takePlaybackState calls
            // updatePosition on every event, and each of those calls posts again.
            handler.removeCallbacks(this);
            updatePosition();
        }
    };

    private void schedulePositionUpdate() {
        handler.postDelayed(updatePositionRunnable, POSITION_UPDATE_DELAY);
    }

    private void cancelPositionUpdate() {
        handler.removeCallbacks(updatePositionRunnable);
    }

    private void updatePosition() {
        if (lastMediaLink == null || playerManager == null || duration <= 0) {
            return;
        }

        long position = playerManager.getPosition();
        if (position >= POSITION_START_FINISH_BUFFER) {
            // Example: with duration 600000, position 590000 gives 605000 > 600000, so 0 is saved.
            // Position 300000 is saved as is, and position 10000 saves nothing but still
            // reschedules.
            playerManager.setPlayPosition(lastMediaLink, position + POSITION_START_FINISH_BUFFER > duration ? 0 : position);
        }
        schedulePositionUpdate();
    }
}
