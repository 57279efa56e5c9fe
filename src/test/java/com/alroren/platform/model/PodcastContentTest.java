/*
 * Checks that newDownload returns a dated copy and leaves the source episode undated. The copy
 * must keep its media URL and come back equal both after a Moshi JSON round trip and after being
 * written to and read from a Parcel.
 */
package com.alroren.platform.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PodcastContentTest {

    @Test
    public void downloadCopyIsDatedAndSurvivesJsonAndParcel() throws Exception {
        JsonAdapter<PodcastContent> adapter = new Moshi.Builder().build().adapter(PodcastContent.class);
        PodcastContent episode = adapter.fromJson("{\"id\":\"e1\",\"title\":\"Ep\",\"link\":\"http://l/e1\","
                + "\"media\":{\"url\":\"http://m/e1.mp3\"},\"picture\":{\"large\":{\"url\":\"http://p/e1\"}}}");

        PodcastContent download = episode.newDownload("http://p/e1");
        assertNull(episode.getDownloadDate());
        assertNotNull(download.getDownloadDate());
        assertEquals("http://m/e1.mp3", download.getMedia().getUrl());

        // Equality after each round trip shows no field, the download date included, is lost in
        // serialization.
        assertEquals(download, adapter.fromJson(adapter.toJson(download)));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(download, 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        assertEquals(download, parcel.readParcelable(PodcastContent.class.getClassLoader()));
        parcel.recycle();
    }
}
