/*
 * Checks AudioManager against a MediaService created in the same test, whose player is
 * Robolectric's shadow MediaPlayer. setUp creates the service and tells the shadow application to
 * hand the service's binder to bindService calls for its intent. It then resumes an AudioManager
 * and idles the main looper so the connection arrives. Each test registers with the shadow player
 * the outcome for one data source, asks for playback, idles again and reads the playback state.
 * The source must be registered before play is asked for, or the player is given a source it has
 * no outcome for.
 */
package com.alroren.platform.manager;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.alroren.platform.R;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.util.PreferencesManager;
import com.quavaren.media.service.MediaService;
import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * AudioManager joined to a real MediaService (its MediaPlayer is Robolectric's shadow).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioManagerPlaybackTest {
    /**
     * Remote media address of the episode; the download test expects getMediaUri to report it,
     * even though only the local file is registered as playable.
     */
    private static final String EPISODE_URL = "http://127.0.0.1:8089/media/episode1.mp3";

    private Application mApp;
    private AudioManager mAudioManager;
    private ServiceController<MediaService> mService;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // create() runs onCreate only; the service is never started, only reached through the
        // binding registered below.
        mService = Robolectric.buildService(MediaService.class).create();
        MediaService service = mService.get();
        Intent intent = new Intent(mApp, MediaService.class);
        // Without this registration the shadow application would not connect bindService calls for
        // this intent to the service's binder, and AudioManager would never see a connection.
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(mApp, MediaService.class), service.onBind(intent));
        mAudioManager = new AudioManager(mApp, new PreferencesManager(mApp));
        mAudioManager.onResume();
        // The connection callback is posted to the main looper, so it arrives only once the looper
        // is idled; tests that play right after setUp rely on it.
        ShadowLooper.idleMainLooper();
    }

    /** Ends the stream's metadata reader with the service, so that it reaches no later test. */
    @After
    public void tearDown() {
        mService.destroy();
    }

    @Test
    public void unreachableStreamReportsError() {
        // Built from the same format resource and the mount key that stream("DOWN") sets, so the
        // exception is tied to the exact source the player is given; another mount key would leave
        // that source unregistered.
        String url = mApp.getString(R.string.stream_url_format, "DOWN");
        ShadowMediaPlayer.addException(DataSource.toDataSource(mApp, Uri.parse(url)), new IOException("refused"));

        mAudioManager.playStream(stream("DOWN"));
        ShadowLooper.idleMainLooper();

        assertEquals(AudioManager.STATE_ERROR, mAudioManager.getPlaybackState());
    }

    @Test
    public void onePausingUserLeavesTheOthersConnected() {
        String url = mApp.getString(R.string.stream_url_format, "WSBRAM");
        // The shadow player prepares this source with no delay and reports a duration no test
        // reaches.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp, Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        // setUp already resumed once, so this second resume and the single pause leave one resume
        // unmatched; playback asked for afterwards must still reach the service.
        mAudioManager.onResume();
        ShadowLooper.idleMainLooper();
        mAudioManager.onPause();

        mAudioManager.playStream(stream("WSBRAM"));
        ShadowLooper.idleMainLooper();

        assertEquals(AudioManager.STATE_PLAYING, mAudioManager.getPlaybackState());
    }

    /**
     * Only the mount key varies between tests, and it selects which registered URL the stream
     * resolves to.
     */
    private static StreamContent stream(String mount) {
        StreamContent stream = new StreamContent();
        stream.setId("7");
        stream.setTitle("Talk Radio");
        stream.setStreamCallLetters("WSBR");
        stream.setStreamMountKey(mount);
        return stream;
    }

    @Test
    public void aDownloadAskedForBeforeTheServiceConnectsPlaysItsFile() throws Exception {
        String file = "file:///sdcard/Download/episode1.mp3";
        // Only the local file is registered with the shadow player, so reaching STATE_PLAYING
        // shows that the file path, not EPISODE_URL, was handed to the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp, Uri.parse(file)), new ShadowMediaPlayer.MediaInfo(600000, 0));
        Moshi moshi = new Moshi.Builder().build();
        PodcastSection section = moshi.adapter(PodcastSection.class).fromJson("{\"title\":\"Morning Show\",\"publisherId\":\"p1\"}");
        PodcastContent episode = moshi.adapter(PodcastContent.class).fromJson(
                "{\"id\":\"e1\",\"title\":\"Episode 1\",\"link\":\"http://127.0.0.1:8089/e1\",\"media\":{\"url\":\"" + EPISODE_URL + "\"}}");
        // A second AudioManager, resumed with no looper idling before the play request, so
        // playPodcastDownload is called before its service connection is delivered; the single
        // idle below must deliver both the connection and the deferred playback.
        AudioManager notYetConnected = new AudioManager(mApp, new PreferencesManager(mApp));
        notYetConnected.onResume();

        notYetConnected.playPodcastDownload(section, episode, null, file);
        ShadowLooper.idleMainLooper();

        assertEquals(AudioManager.STATE_PLAYING, notYetConnected.getPlaybackState());
        // getMediaUri reports the episode's remote media URL from its JSON, not the local file
        // path passed to playPodcastDownload.
        assertEquals(EPISODE_URL, notYetConnected.getMediaUri());
    }
}
