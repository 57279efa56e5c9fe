/*
 * Launches the app through RunningApp against the test content server and checks its start
 * sequence. It covers the splash timing, Home's sections in served order, the analytics screen
 * events, the bottom menu's tab swaps and the home tutorial that appears only once. The main
 * looper's clock is moved by hand so the splash's time limit can be checked on both sides.
 */
package com.alroren.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.widget.TextView;

import com.alroren.platform.discovery.DiscoveryFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start: MainActivity through the manifest's application, against the content server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    @Rule
    public RunningApp mApp = new RunningApp();

    @Test
    public void splashGoesAndHomeListsTheServedSectionsInOrder() throws Exception {
        MainActivity activity = mApp.launch(null);
        // The splash holds the intro image for five seconds once the config has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // At 4 s the splash must remain, and at 6 s in total it must be gone, which brackets its
        // five seconds.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));

        List<String> expected = servedSectionTitles();
        assertFalse(expected.isEmpty());
        // Rows are bound after the splash goes, so the wait lasts until at least as many titles as
        // served are shown.
        RunningApp.idleUntil(() -> homeSectionTitles(activity).size() >= expected.size());
        assertEquals(expected, homeSectionTitles(activity));

        // Each screen reports itself to analytics.
        List<String> screens = new ArrayList<>();
        // Only events named screen are kept; their content parameter names the screen.
        for (Pair<String, Bundle> event : FirebaseAnalytics.getInstance(activity).getLoggedEvents()) {
            if ("screen".equals(event.first)) {
                screens.add(event.second.getString("content"));
            }
        }
        assertTrue(screens.containsAll(Arrays.asList("Splash", "Home")));
    }

    @Test
    public void splashStillClosesWhenTheUserLeavesDuringItAndComesBack() {
        MainActivity activity = mApp.launch(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The activity is sent to the background 2 s into the splash and kept there 10 s, longer
        // than the splash itself lasts.
        mApp.controller(activity).pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        mApp.controller(activity).restart().resume();
        // After returning, the splash is still there, so its time did not run out while the
        // activity was stopped; it must close within the next 6 s.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));
    }

    @Test
    public void bottomMenuSwapsTheTabsAndHighlightsTheSelectedOne() {
        MainActivity activity = mApp.start();
        FragmentManager fm = activity.getSupportFragmentManager();

        activity.findViewById(R.id.menu_discover).performClick();
        idle();
        assertTrue(fm.findFragmentById(R.id.home_container) instanceof DiscoveryFragment);
        assertTrue(activity.findViewById(R.id.menu_discover).isSelected());
        assertFalse(activity.findViewById(R.id.menu_home).isSelected());

        activity.findViewById(R.id.menu_search).performClick();
        idle();
        Fragment search = fm.findFragmentById(R.id.home_container);
        assertTrue(search instanceof WebViewFragment);
        // The search tab must load the navigation search URL from the app config.
        assertEquals(activity.getAppConfig().getNavSearchUrl(), search.getArguments().getString(WebViewFragment.ARG_URL));

        activity.findViewById(R.id.menu_home).performClick();
        idle();
        assertTrue(fm.findFragmentById(R.id.home_container) instanceof HomeFragment);
        assertTrue(activity.findViewById(R.id.menu_home).isSelected());
    }

    @Test
    public void homeTutorialFollowsTheSplashOnlyOnce() {
        MainActivity first = mApp.start();
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("home_tutorial"));

        // A second start in the same test must find neither the splash nor the tutorial.
        MainActivity second = mApp.start();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("splash"));
        assertNull(second.getSupportFragmentManager().findFragmentByTag("home_tutorial"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Titles of the channel's sections as the server sends them, ads left out (they have none). */
    private List<String> servedSectionTitles() throws Exception {
        JSONArray sections = new JSONArray(mApp.get("experience/channels/wsbr/feeds/content"));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            // Ad sections are skipped to match homeSectionTitles, which keeps only rows with a
            // non-empty title.
            if (!"ad".equals(section.optString("type"))) {
                titles.add(section.getString("title"));
            }
        }
        return titles;
    }

    private static List<String> homeSectionTitles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        if (!(home instanceof HomeFragment) || home.getView() == null) {
            return titles;
        }
        RecyclerView list = home.getView().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows with no title view or an empty title, such as the ad row, are left out.
            if (title != null && title.getText().length() > 0) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
