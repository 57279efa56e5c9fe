/*
 * Tests the car and voice media browser as a client sees it, against the server that RunningApp
 * starts. connect() creates the service, registers its binder for the browser-service intent and
 * connects a MediaBrowserCompat. Call it first in every test, since load() and the controllers
 * need mBrowser and mService. load() subscribes to a node and waits until enough children arrive.
 * The map holds the latest list per parent because the tree is rebuilt as feed sections come in.
 * Playback runs through a MediaControllerCompat on the session token. playable() registers
 * durations with ShadowMediaPlayer so that the given URIs can be prepared.
 */
package com.alroren.platform.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.model.PodcastContent;
import com.squareup.moshi.Moshi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The car and voice browser as a media browser client sees it, against the content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaBrowserServiceTest {
    /**
     * A podcast's media id is "podcast." followed by the String hashCode of its id, the same
     * formula used for the second podcast below.
     */
    private static final String PODCAST_ID = "podcast." + "wsbr-morning".hashCode();

    @Rule
    public RunningApp mApp = new RunningApp();

    /**
     * Each delivery replaces the entry, so the map always holds the newest list for that parent.
     */
    private final Map<String, List<MediaBrowserCompat.MediaItem>> mChildren = new HashMap<>();
    private MediaBrowserService mService;
    private MediaBrowserCompat mBrowser;

    @Test
    public void rootListsTheLiveStreamAndThePodcastsWhoseItemsListTheirOwnEpisodes() throws Exception {
        connect();
        // Waits for all three items, since earlier deliveries can hold only the sections stored so
        // far.
        List<MediaBrowserCompat.MediaItem> root = load("root", 3);
        assertEquals(3, root.size());
        assertEquals("stream.wsbr-live-1", root.get(0).getMediaId());
        assertEquals("WSBR 101.5 The River", root.get(0).getDescription().getTitle().toString());
        assertTrue(root.get(0).isPlayable());
        assertEquals(PODCAST_ID, root.get(1).getMediaId());
        assertEquals("The Morning Float", root.get(1).getDescription().getTitle().toString());
        assertTrue(root.get(1).isBrowsable());
        // The icon address is built on the server's base URL.
        assertEquals(mApp.server.getBaseUrl() + "images/wsbr-morning.png", root.get(1).getDescription().getIconUri().toString());

        List<MediaBrowserCompat.MediaItem> episodes = load(root.get(1).getMediaId(), 2);
        assertEquals(2, episodes.size());
        // Episodes are listed newest first.
        assertEquals("Episode 2: Guitar heroes", episodes.get(0).getDescription().getTitle().toString());
        assertEquals("Episode 1: First light", episodes.get(1).getDescription().getTitle().toString());
        assertTrue(episodes.get(1).isPlayable());

        // A second podcast of the same publisher has its own item and episodes.
        assertEquals("podcast." + "wsbr-vinyl".hashCode(), root.get(2).getMediaId());
        List<MediaBrowserCompat.MediaItem> other = load(root.get(2).getMediaId(), 1);
        assertEquals(1, other.size());
        assertEquals("Deep cuts", other.get(0).getDescription().getTitle().toString());

        // The podcast menu node lists the same two podcasts.
        assertEquals(2, load(AudioManager.MEDIA_ID_PODCAST_MENU, 2).size());
    }

    @Test
    public void aPodcastAskedForBeforeTheFeedHasLoadedListsNoEpisodes() throws Exception {
        // Offline, the feed never loads and the tree is never built.
        mApp.server.stop();
        connect();
        assertTrue(load(PODCAST_ID, 0).isEmpty());
    }

    @Test
    public void playsTheStreamAndAnEpisodeByMediaIdTheEpisodeFromItsDownloadAtItsSavedPosition() throws Exception {
        connect();
        load("root", 2);
        // Built after load(), so the feed is already in when playback is asked for.
        MediaControllerCompat controller = new MediaControllerCompat(RuntimeEnvironment.getApplication(), mBrowser.getSessionToken());
        AudioManager audio = mService.mAudioManager;

        // Integer.MAX_VALUE as the duration makes the live stream effectively endless for the
        // shadow player.
        playable(streamUrl("WSBRFMAAC"), Integer.MAX_VALUE);
        controller.getTransportControls().playFromMediaId("stream.wsbr-live-1", null);
        RunningApp.idleUntil(() -> audio.getPlaybackState() == AudioManager.STATE_PLAYING);
        assertEquals(AudioManager.ID_LISTEN_LIVE, audio.getMediaSource());
        assertEquals(streamUrl("WSBRFMAAC"), audio.getMediaUri());

        String episodeUrl = mApp.server.getBaseUrl() + "media/wsbr-morning-1.wav";
        String episodeId = load(PODCAST_ID, 2).get(1).getMediaId();
        // The saved position is keyed by the remote URL, 120 000 ms in.
        audio.setPlayPosition(episodeUrl, 120000L);
        String localUri = downloaded(episodeUrl);
        playable(localUri, 600000);
        controller.getTransportControls().playFromMediaId(episodeId, null);
        // Position at or past 120 000 ms shows that playback resumed from the saved position and
        // did not start at zero.
        RunningApp.idleUntil(() -> audio.getPlaybackState() == AudioManager.STATE_PLAYING && audio.getPosition() >= 120000L);

        assertEquals("Episode 1: First light", audio.getTitle());
        assertEquals(AudioManager.ID_PODCAST, audio.getMediaSource());
        // The remote address stays the item's key (resume positions); the file is what plays.
        assertEquals(episodeUrl, audio.getMediaUri());
        // The upper bound of 125 000 ms allows for a few seconds of play but not much more.
        assertTrue(audio.getPosition() < 125000L);
    }

    @Test
    public void voiceSearchPlaysTheNamedStationAnEpisodeByTitleOrTheStationForAnything() throws Exception {
        connect();
        load("root", 3);
        MediaControllerCompat.TransportControls controls =
                new MediaControllerCompat(RuntimeEnvironment.getApplication(), mBrowser.getSessionToken()).getTransportControls();
        AudioManager audio = mService.mAudioManager;
        playable(streamUrl("WSBRFMAAC"), Integer.MAX_VALUE);
        playable(mApp.server.getBaseUrl() + "media/wsbr-morning-2.wav", 600000);
        playable(mApp.server.getBaseUrl() + "media/wsbr-vinyl-1.wav", 600000);

        // A query that matches nothing leaves playback in STATE_NONE; idleUntil(() -> true) only
        // idles the looper once.
        controls.playFromSearch("nothing by that name", null);
        RunningApp.idleUntil(() -> true);
        assertEquals(AudioManager.STATE_NONE, audio.getPlaybackState());

        controls.playFromSearch("The River", null);
        RunningApp.idleUntil(() -> audio.getPlaybackState() == AudioManager.STATE_PLAYING);
        assertEquals("WSBR 101.5 The River", audio.getTitle());

        // The found episode plays, not the first one of the publisher's other podcast.
        controls.playFromSearch("guitar heroes", null);
        RunningApp.idleUntil(() -> audio.getMediaSource() == AudioManager.ID_PODCAST
                && audio.getPlaybackState() == AudioManager.STATE_PLAYING);
        assertEquals("Episode 2: Guitar heroes", audio.getTitle());

        // An empty query falls back to the live station.
        controls.playFromSearch("", null);
        RunningApp.idleUntil(() -> audio.getMediaSource() == AudioManager.ID_LISTEN_LIVE
                && audio.getPlaybackState() == AudioManager.STATE_PLAYING);
    }

    /** Binds the service as a car would and waits for its session. */
    private void connect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, MediaBrowserService.class);
        // Created directly, so the test can read mAudioManager and _downloadManager from the same
        // instance the browser binds.
        mService = Robolectric.buildService(MediaBrowserService.class).create().get();
        Intent intent = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
        // Registers the binder under the browser-service action with the component, so the
        // browser's bind reaches this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, mService.onBind(intent));
        mBrowser = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback(), null);
        mBrowser.connect();
        RunningApp.idleUntil(mBrowser::isConnected);
    }

    /**
     * Subscribes to a node and waits for that many items: the feed loads from the server first and
     * is stored section by section, and the tree is built again as each section comes.
     */
    private List<MediaBrowserCompat.MediaItem> load(String parentId, int count) throws Exception {
        // Each call subscribes again; the callback writes under the id it was given.
        mBrowser.subscribe(parentId, new MediaBrowserCompat.SubscriptionCallback() {
            @Override
            public void onChildrenLoaded(@NonNull String id, @NonNull List<MediaBrowserCompat.MediaItem> children) {
                mChildren.put(id, new ArrayList<>(children));
            }
        });
        // At least count items, because later rebuilds can still add more.
        RunningApp.idleUntil(() -> mChildren.get(parentId) != null && mChildren.get(parentId).size() >= count);
        return mChildren.get(parentId);
    }

    /** Has the app download the episode and the system report it done; returns the file's address. */
    private String downloaded(String episodeUrl) throws Exception {
        // The episode is parsed from JSON with Moshi, carrying only id, title and media URL.
        PodcastContent episode = new Moshi.Builder().build().adapter(PodcastContent.class)
                .fromJson("{\"id\":\"wsbr-morning-1\",\"title\":\"Episode 1: First light\",\"media\":{\"url\":\"" + episodeUrl + "\"}}");
        mService._downloadManager.download(episode, null);
        DownloadManager system = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor downloads = system.query(new DownloadManager.Query());
        // Takes the first row of the download query; this test starts only one download.
        downloads.moveToFirst();
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(system).getRequest(
                downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID))));
        // Marking the request successful lets getLocalUri return the downloaded file's address.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        return mService._downloadManager.getLocalUri(episodeUrl);
    }

    private String streamUrl(String mount) {
        // Fills the mount into the app's stream URL format string.
        return RuntimeEnvironment.getApplication().getString(R.string.stream_url_format, mount);
    }

    private static void playable(String uri, int durationMs) {
        // Keyed by the URI's data source, with 0 ms preparation delay, so the app's player can
        // prepare this exact URI.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(uri)),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }
}
