/*
 * Takes a podcast episode through download, playback of the downloaded file and removal, using
 * Robolectric's shadow DownloadManager. Each test opens the podcast by tapping its episode on Home
 * and taps an episode row's download button. It then sets the newest request's status to success
 * or failure by hand and waits for the row to redraw. Rows are looked up by title every time
 * instead of being held, because the episode list can hand a redrawn episode a different row view.
 * A colour filter on the download button's drawable marks a row as downloaded, and removal goes
 * through a confirmation dialog.
 */
package com.alroren.platform.podcasthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.widget.PieProgressDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Downloading an episode from the podcast screen, playing the download and removing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PodcastDownloadTest {
    /**
     * Episode titles as each row's title view shows them.
     */
    private static final String EPISODE = "Episode 1: First light";
    private static final String OTHER = "Episode 2: Guitar heroes";

    @Rule
    public RunningApp mApp = new RunningApp();

    @Test
    public void downloadShowsThePieThenTheDownloadedRowPlaysTheFileAndCanBeRemoved() throws Exception {
        PodcastFragment podcast = openPodcast();
        // The request must target the episode's audio on the content server.
        String url = mApp.server.getBaseUrl() + "media/wsbr-morning-1.wav";

        row(podcast).findViewById(R.id.download_btn).performClick();
        // Exactly one request exists after the first tap.
        DownloadManager.Request request = newestRequest(1);
        ShadowDownloadManager.ShadowRequest system = Shadow.extract(request);
        assertEquals(Uri.parse(url), system.getUri());
        assertEquals(EPISODE, system.getTitle().toString());
        // The progress pie appears asynchronously, and the download button hides while it shows.
        RunningApp.idleUntil(() -> row(podcast).findViewById(R.id.image_podcast_player_item_download_progress).getVisibility() == View.VISIBLE);
        ImageView pie = row(podcast).findViewById(R.id.image_podcast_player_item_download_progress);
        assertTrue(pie.getDrawable() instanceof PieProgressDrawable);
        assertEquals(View.INVISIBLE, row(podcast).findViewById(R.id.download_btn).getVisibility());

        // Setting the status by hand completes the download; the row then swaps the pie for a
        // tinted download button.
        system.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RunningApp.idleUntil(() -> row(podcast).findViewById(R.id.download_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, pie.getVisibility());
        // A colour filter on the button's drawable marks the row as downloaded.
        assertNotNull(((ImageView) row(podcast).findViewById(R.id.download_btn)).getDrawable().getColorFilter());

        // Only the downloaded file is playable here, so playing proves the file is what plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse(podcast.mDownloadMgr.getLocalUri(url))), new ShadowMediaPlayer.MediaInfo(600000, 0));
        row(podcast).findViewById(R.id.play_btn).performClick();
        AudioManager audio = podcast.mAudioManager;
        RunningApp.idleUntil(() -> audio.getPlaybackState() == AudioManager.STATE_PLAYING && EPISODE.equals(audio.getTitle()));
        // The audio manager reports the remote URL even though the player reads the local file.
        assertEquals(url, audio.getMediaUri());

        // The downloaded row's button now asks to remove the download.
        removeDownload(podcast);
        // Removal drops the system request and the local URI, and clears the tint.
        assertEquals(0, shadowOf(systemManager()).getRequestCount());
        assertNull(podcast.mDownloadMgr.getLocalUri(url));
        assertNull(((ImageView) row(podcast).findViewById(R.id.download_btn)).getDrawable().getColorFilter());
    }

    @Test
    public void aFailedDownloadRestoresTheButtonAndCanBeStartedAgain() throws Exception {
        PodcastFragment podcast = openPodcast();
        // Another episode downloaded first leaves a tinted row behind for recycling.
        download(podcast, OTHER, 1);

        row(podcast).findViewById(R.id.download_btn).performClick();
        // The second request is the one for EPISODE.
        ShadowDownloadManager.ShadowRequest system = Shadow.extract(newestRequest(2));
        system.setStatus(DownloadManager.STATUS_FAILED);
        // After failure the request is gone, leaving only OTHER's, and the button shows again.
        RunningApp.idleUntil(() -> shadowOf(systemManager()).getRequestCount() == 1
                && row(podcast).findViewById(R.id.download_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, row(podcast).findViewById(R.id.image_podcast_player_item_download_progress).getVisibility());
        assertNull(((ImageView) row(podcast).findViewById(R.id.download_btn)).getDrawable().getColorFilter());

        row(podcast).findViewById(R.id.download_btn).performClick();
        // Tapping again queues a fresh request.
        assertEquals(2, shadowOf(systemManager()).getRequestCount());
    }

    @Test
    public void removingOneDownloadLeavesTheOtherDownloadedEpisodeMarked() throws Exception {
        PodcastFragment podcast = openPodcast();
        download(podcast, EPISODE, 1);
        // The second episode's redrawn row may take the first episode's earlier row.
        download(podcast, OTHER, 2);

        removeDownload(podcast);
        assertNull(((ImageView) row(podcast).findViewById(R.id.download_btn)).getDrawable().getColorFilter());
        // The other episode keeps its tint and visible button after the first is removed.
        assertNotNull(((ImageView) row(podcast, OTHER).findViewById(R.id.download_btn)).getDrawable().getColorFilter());
        assertEquals(View.VISIBLE, row(podcast, OTHER).findViewById(R.id.download_btn).getVisibility());
    }

    /** Opens the podcast from its episode on Home, as a user does. */
    private PodcastFragment openPodcast() throws Exception {
        MainActivity activity = mApp.start();
        // The first item of this Home section opens the podcast screen.
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "The Morning Float", 0) != null);
        RunningApp.homeItem(activity, "The Morning Float", 0).performClick();
        RunningApp.idleUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof PodcastFragment);
        PodcastFragment podcast = (PodcastFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Rows bind after the screen opens, so the first episode's row is awaited.
        RunningApp.idleUntil(() -> row(podcast) != null);
        return podcast;
    }

    /** Downloads the episode to the end; the system then holds the given count of requests. */
    private static void download(PodcastFragment podcast, String episode, int count) throws Exception {
        row(podcast, episode).findViewById(R.id.download_btn).performClick();
        ((ShadowDownloadManager.ShadowRequest) Shadow.extract(newestRequest(count))).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The row is looked up again on each poll, since the redraw may move the episode to
        // another view.
        RunningApp.idleUntil(() -> ((ImageView) row(podcast, episode).findViewById(R.id.download_btn)).getDrawable().getColorFilter() != null);
    }

    /** Taps the downloaded episode's button and confirms the removal. */
    private static void removeDownload(PodcastFragment podcast) {
        row(podcast).findViewById(R.id.download_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation sits in the podcast fragment's child manager under this tag.
        DialogFragment confirm = (DialogFragment) podcast.getChildFragmentManager().findFragmentByTag("delete_podcast_dialog_fragment");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The episode's row on the podcast screen. */
    private static View row(PodcastFragment podcast) {
        return row(podcast, EPISODE);
    }

    private static View row(PodcastFragment podcast, String episode) {
        RecyclerView episodes = podcast.getView().findViewById(R.id.episode_rv);
        for (int i = 0; i < episodes.getChildCount(); i++) {
            TextView title = episodes.getChildAt(i).findViewById(R.id.episode_title);
            // contentEquals compares with the shown CharSequence directly.
            if (episode.contentEquals(title.getText())) {
                return episodes.getChildAt(i);
            }
        }
        // Null while no bound row has the title, so callers can poll with it.
        return null;
    }

    private static DownloadManager systemManager() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** The latest download request, of the count there must be. */
    private static DownloadManager.Request newestRequest(int count) {
        // Checking the count first makes a missing or extra request fail here.
        assertEquals(count, shadowOf(systemManager()).getRequestCount());
        Cursor downloads = systemManager().query(new DownloadManager.Query());
        // The largest id is taken as the newest request; the id stays 0 if the cursor is empty.
        long id = 0;
        while (downloads.moveToNext()) {
            id = Math.max(id, downloads.getLong(downloads.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
        return shadowOf(systemManager()).getRequest(id);
    }
}
