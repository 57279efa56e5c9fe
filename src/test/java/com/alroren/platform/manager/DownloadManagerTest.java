/*
 * Checks that the app's DownloadManager rebuilds its state from the system download manager when a
 * new instance is created. The test queues two episode downloads, then walks the system's records
 * through Robolectric's shadow, marking the done URL successful and every other one failed. A
 * fresh instance made afterwards must report the finished download as complete with a local file.
 * It must also forget the failed one and leave only one request with the system.
 */
package com.alroren.platform.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.alroren.platform.model.PodcastContent;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The app's download bookkeeping against the system download manager.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private static final String DONE = "http://127.0.0.1:8089/media/done.mp3";
    private static final String FAILED = "http://127.0.0.1:8089/media/failed.mp3";

    @Test
    public void aRestartKeepsFinishedDownloadsAndDropsFailedOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Moshi moshi = new Moshi.Builder().build();
        DownloadManager downloads = new DownloadManager(app, moshi);
        downloads.download(episode(moshi, DONE), null);
        downloads.download(episode(moshi, FAILED), null);
        android.app.DownloadManager system = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // A query with no filter returns every request the two download calls made;
        // try-with-resources closes the cursor afterwards.
        try (Cursor records = system.query(new android.app.DownloadManager.Query())) {
            while (records.moveToNext()) {
                ShadowDownloadManager.ShadowRequest request = Shadow.extract(shadowOf(system).getRequest(
                        records.getLong(records.getColumnIndex(android.app.DownloadManager.COLUMN_ID))));
                // Status is chosen by URL, so the FAILED record, and any other, becomes
                // STATUS_FAILED.
                request.setStatus(DONE.equals(request.getUri().toString())
                        ? android.app.DownloadManager.STATUS_SUCCESSFUL : android.app.DownloadManager.STATUS_FAILED);
            }
        }

        // Constructed after the status changes, so only what it reads from the system records at
        // start-up can produce the results below.
        DownloadManager restarted = new DownloadManager(app, moshi);

        assertEquals(DownloadManager.STATUS_COMPLETE, restarted.getStatus(DONE));
        assertNotNull(restarted.getLocalUri(DONE));
        assertEquals(DownloadManager.STATUS_NONE, restarted.getStatus(FAILED));
        assertNull(restarted.getLocalUri(FAILED));
        // The failed request has been removed from the system; only the finished one remains.
        assertEquals(1, shadowOf(system).getRequestCount());
    }

    private static PodcastContent episode(Moshi moshi, String url) throws Exception {
        // The URL also serves as the episode id, so the two episodes have distinct ids.
        return moshi.adapter(PodcastContent.class).fromJson("{\"id\":\"" + url + "\",\"title\":\"Episode\",\"media\":{\"url\":\"" + url + "\"}}");
    }
}
