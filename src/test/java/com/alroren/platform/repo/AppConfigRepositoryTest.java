/*
 * Checks that the config repository, built through its factory with the application context,
 * reports no loaded flag until the main looper runs its pending fetch task. After that it reports
 * loaded and gives the shipped default channel, colors and header image.
 */
package com.alroren.platform.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigRepositoryTest {

    @Test
    public void shippedDefaultsAreReadAndLoadedIsSetOnceTheFetchCompletes() {
        Context context = RuntimeEnvironment.getApplication();
        // The lambda is the factory's provider argument for the context, and get() produces the
        // repository under test.
        AppConfigRepository repo = AppConfigRepository_Factory.create(() -> context).get();

        // The fetch completes through its task on the main thread, after construction.
        assertNull(repo.getIsLoaded().getValue());
        // Idling runs the fetch's completion, which is queued on the main looper, so the flag goes
        // from null to TRUE here and not earlier.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, repo.getIsLoaded().getValue());

        assertEquals("wsbr", repo.getChannelName());
        assertEquals("#E53935", repo.getButtonColor());
        // The background color is checked as a packed int, parsed the same way as the expected hex
        // value, not as a string.
        assertEquals(Color.parseColor("#121212"), repo.getPlayerBackgroundColorInt());
        assertEquals("http://127.0.0.1:8089/images/header.png", repo.getHeaderImageUrl());
    }
}
