/*
 * Runs MediaService and the app's companion service together under Robolectric. It plays a podcast
 * episode through the companion's player manager and checks the position the companion stores
 * under the episode's URL. Both services are registered for bindService before MediaService is
 * created. The media player is faked with a known duration, and the main looper is advanced by
 * hand so played time moves.
 */
package com.alroren.platform;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.quavaren.media.companion.MediaCompanionService;
import com.quavaren.media.service.MediaService;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * MediaService binds the app's companion, which saves the playing episode's position.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMediaCompanionServiceTest {
    private static final String EPISODE_URL = "http://127.0.0.1:8089/media/episode2.mp3";

    @Test
    public void savesPlayingEpisodePositionUnderItsUrl() throws Exception {
        AlrorenApplication app = (AlrorenApplication) RuntimeEnvironment.getApplication();
        // The companion is created first so its binder exists when it is registered as the answer
        // to the companion action intent.
        ServiceController<AppMediaCompanionService> companion = Robolectric.buildService(AppMediaCompanionService.class).create();
        Intent companionIntent = new Intent(MediaCompanionService.ACTION_MEDIA_COMPANION).setPackage(app.getPackageName())
                .setClassName(app.getPackageName(), AppMediaCompanionService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(companionIntent,
                new ComponentName(app, AppMediaCompanionService.class), companion.get().onBind(companionIntent));
        ServiceController<MediaService> service = Robolectric.buildService(MediaService.class);
        Intent serviceIntent = new Intent(app, MediaService.class);
        // Registered before create, so a bind to MediaService made during its startup resolves to
        // this instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
                new ComponentName(app, MediaService.class), service.get().onBind(serviceIntent));
        service.create();

        // The fake player reports a duration of 600000 ms (ten minutes) and no preparation delay,
        // so the episode is ready after one looper idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(EPISODE_URL)), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Moshi moshi = new Moshi.Builder().build();
        PodcastSection section = moshi.adapter(PodcastSection.class).fromJson("{\"title\":\"Morning Show\",\"publisherId\":\"p1\"}");
        PodcastContent episode = moshi.adapter(PodcastContent.class).fromJson(
                "{\"id\":\"e2\",\"title\":\"Episode 2\",\"link\":\"http://127.0.0.1:8089/e2\",\"media\":{\"url\":\"" + EPISODE_URL + "\"}}");
        companion.get().playerManager.playPodcastEpisode(section, episode, null);
        ShadowLooper.idleMainLooper();
        companion.get().playerManager.seekTo(120000);
        // Two seconds of play after the seek to 120000 gives the 122000 checked below.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertEquals(122000L, companion.get().playerManager.getPlayPosition(EPISODE_URL));

        // Within 15 s of the end the episode counts as finished, and its position is cleared.
        companion.get().playerManager.seekTo(590000);
        ShadowLooper.idleMainLooper();
        // 590000 leaves 10000 ms of the 600000 ms episode, inside the 15 s window.
        assertEquals(0L, companion.get().playerManager.getPlayPosition(EPISODE_URL));
    }
}
