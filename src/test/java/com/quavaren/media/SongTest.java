/*
 * Converts a Song to its typed playlist JSON and back, and checks that PlaylistItem.fromJson
 * rebuilds an equal item. The played-at time and stream name must survive, even with two null
 * middle fields.
 */
package com.quavaren.media;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongTest {

    @Test
    public void songComesBackFromItsPlaylistJson() throws Exception {
        Song song = new Song("Free Bird", null, null, new Date(1000L), "KALR", 7);

        PlaylistItem item = PlaylistItem.fromJson(song.toJsonWithType());

        assertEquals(song, item);
        assertEquals(new Date(1000L), item.getPlayedAt());
        assertEquals("KALR", item.getStreamName());
    }
}
