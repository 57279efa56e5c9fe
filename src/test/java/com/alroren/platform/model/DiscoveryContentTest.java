/*
 * Checks getFormattedDate of DiscoveryContent read from JSON: an ISO-8601 timestamp comes out as
 * short month, day and year, and text that is not a timestamp is returned unchanged.
 */
package com.alroren.platform.model;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rUS")
public class DiscoveryContentTest {

    @Test
    public void formattedDateShowsTheDayOfATimestampAndKeepsOtherText() throws Exception {
        JsonAdapter<DiscoveryContent> adapter = new Moshi.Builder().build().adapter(DiscoveryContent.class);

        assertEquals("Dec 12, 2026", adapter.fromJson("{\"publishedAt\":\"2026-12-12T12:00:00Z\"}").getFormattedDate());
        assertEquals("Friday night", adapter.fromJson("{\"publishedAt\":\"Friday night\"}").getFormattedDate());
    }
}
