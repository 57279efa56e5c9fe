package com.alroren.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alroren.platform.di.AppModule;
import com.quavaren.media.service.MediaService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import server.Server;

/**
 * The app's start: MainActivity through the manifest's application, against the content server
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    private Server mServer;

    @Before
    public void startServer() throws Exception {
        mServer = Server.start(0);
        System.setProperty(AppModule.BASE_URL_PROPERTY, mServer.getBaseUrl());

        // Robolectric binds no service by itself: the player binds to the real media service.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MediaService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MediaService.class),
                Robolectric.buildService(MediaService.class).create().get().onBind(intent));
    }

    @After
    public void stopServer() {
        System.clearProperty(AppModule.BASE_URL_PROPERTY);
        mServer.stop();
    }

    @Test
    public void splashGoesAndHomeListsTheServedSectionsInOrder() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("splash") != null);

        // The splash holds the intro image for five seconds once the config has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash"));

        List<String> expected = servedSectionTitles();
        List<String> shown = new ArrayList<>();
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = homeSectionTitles(activity);
            if (shown.size() >= expected.size()) {
                break;
            }
            Thread.sleep(50);
        }
        System.out.println("DEBUG expected=" + expected + " shown=" + shown + " left=" + (deadline - System.currentTimeMillis()));
        assertEquals(expected, shown);
    }

    /** Titles of the channel's sections as the server sends them, ads left out (they have none). */
    private List<String> servedSectionTitles() throws Exception {
        String url = mServer.getBaseUrl() + "experience/channels/wsbr/feeds/content";
        JSONArray sections;
        try (InputStream in = new URL(url).openStream()) {
            sections = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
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
            if (title != null && title.getText().length() > 0) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
