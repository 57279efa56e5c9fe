/*
 * Drives the Home tab of the running app end to end against a local content server, through the
 * RunningApp rule. Each test starts MainActivity and waits with RunningApp.idleUntil until the
 * home list has the expected rows and every nested list is filled. It then acts through touches,
 * clicks and the refresh listener, and compares the screen with the feed the server returns.
 * servedFeed reads that feed with or without a login token, so a reorder or a delete is checked
 * both on the server and in the list. Sign-in is cleared around every test, and helpers return
 * null or zero while the home fragment has no view, so polling conditions keep waiting instead of
 * throwing.
 */
package com.alroren.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.ImageViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.widget.BannerAdViewHolder;
import com.google.firebase.auth.FirebaseAuth;
import com.jacobsmedia.view.AlertDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The jobs of the Home tab through the running app: its rows and their items, refresh, reordering
 * and removing sections when logged in, what the items open, and the station's colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeJobsTest {
    /**
     * Section titles as the served feed names them; the tests find rows by comparing these with
     * each row's title text.
     */
    private static final String NEWS = "River Valley News";
    private static final String STREAM = "WSBR Live";
    private static final String TOOLS = "Station Tools";

    /**
     * Starts the app and its content server for each test; tests reach the server through
     * mApp.server and read its responses with mApp.get.
     */
    @Rule
    public RunningApp mApp = new RunningApp();

    /** The sign-in stand-in keeps its user across tests in one run. */
    @Before
    @After
    public void signOut() {
        // Running both before and after means a test that fails part-way still leaves no user for
        // the next one.
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void rowsShowTheirItemsAndTheAdRowInServerOrderAndPullToRefreshFetchesAgain() throws Exception {
        MainActivity activity = mApp.start();
        // The anonymous feed fetched straight from the server is the expected order and content
        // for every row.
        JSONArray served = servedFeed(null);
        // Rows bind asynchronously, so the wait needs both the right row count and filled nested
        // lists. Otherwise a half-bound list would be compared.
        RunningApp.idleUntil(() -> rowCount(activity) == served.length() && allRowsFilled(activity));

        RecyclerView list = homeList(activity);
        for (int i = 0; i < served.length(); i++) {
            JSONObject section = served.getJSONObject(i);
            // Row positions match feed indexes because the tall h2000dp screen lets every row be
            // laid out at once.
            View row = list.getChildAt(i);
            if ("ad".equals(section.getString("type"))) {
                // The ad row holds the banner view, which the ad stand-in leaves empty.
                assertTrue(list.getChildViewHolder(row) instanceof BannerAdViewHolder);
                View banner = row.findViewById(R.id.bannerAdView);
                assertNotNull(banner);
                assertEquals(0, ((ViewGroup) banner).getChildCount());
                continue;
            }
            assertEquals(section.getString("title"), ((TextView) row.findViewById(R.id.title)).getText().toString());
            JSONArray content = section.getJSONArray("content");
            RecyclerView items = row.findViewById(R.id.list);
            assertEquals(content.length(), items.getChildCount());
            for (int j = 0; j < content.length(); j++) {
                TextView excerpt = items.getChildAt(j).findViewById(R.id.excerpt);
                // An item's shown text is its excerpt, or its subtitle when the item has no
                // excerpt.
                assertEquals(content.getJSONObject(j).optString("excerpt", content.getJSONObject(j).optString("subtitle")),
                        excerpt.getText().toString());
            }
        }

        // Pulling the list down loads the feed again, though the last load is recent.
        List<Boolean> loading = new ArrayList<>();
        // Every loading value is recorded; clearing right after subscribing drops whatever was
        // delivered on subscription, so the first entry belongs to the refresh.
        activity.mFeedRepo.getIsLoadingAllFeeds().observeForever(loading::add);
        loading.clear();
        SwipeRefreshLayout swipe = home(activity).getView().findViewById(R.id.swipe_container);
        // The listener is read out by reflection and called directly, in place of a real swipe
        // gesture.
        refreshListener(swipe).onRefresh();
        RunningApp.idleUntil(() -> loading.contains(Boolean.FALSE));
        // A first value of TRUE proves a new load started, rather than an old FALSE being seen.
        assertEquals(Boolean.TRUE, loading.get(0));
        RunningApp.idleUntil(() -> rowCount(activity) == served.length() && allRowsFilled(activity));
    }

    @Test
    public void loggedInALongPressDragReordersSectionsOnTheServerAndDeleteRemovesOne() throws Exception {
        MainActivity activity = mApp.start();
        // Logged in, the user's own rows replace the anonymous ones, stream first and news second.
        // The returned token reads the server's copy of that user's feed.
        String token = logIn(activity);
        RecyclerView list = homeList(activity);
        assertEquals(STREAM, rowTitle(list, 0));
        assertEquals(NEWS, rowTitle(list, 1));

        // Long press the stream row, then drag it below the news row.
        View stream = list.getChildAt(0);
        // Worked example: with a stream row 200 high and a news row 300 high, the finger starts at
        // 100 and moves 300 + 50 = 350 to 450. That is past the news row's middle at 350, so the
        // rows swap.
        longPressAndDrag(list, stream, list.getChildAt(1).getHeight() + stream.getHeight() / 4f);

        // The server's copy is polled until the move is saved there; the list must then show the
        // same order.
        RunningApp.idleUntil(() -> NEWS.equals(sectionTitle(servedFeed(token), 0)));
        assertEquals(STREAM, sectionTitle(servedFeed(token), 1));
        assertEquals(NEWS, rowTitle(list, 0));
        assertEquals(STREAM, rowTitle(list, 1));

        // The dragged row stays selected, which holds off pull to refresh; its delete button asks first.
        SwipeRefreshLayout swipe = home(activity).getView().findViewById(R.id.swipe_container);
        assertFalse(swipe.isEnabled());
        View delete = list.getChildAt(1).findViewById(R.id.delete_fab);
        assertEquals(View.VISIBLE, delete.getVisibility());
        answerDelete(activity, delete, DialogInterface.BUTTON_NEGATIVE);
        // Declining the dialog leaves the stream row in place.
        assertEquals(STREAM, rowTitle(list, 1));
        answerDelete(activity, delete, DialogInterface.BUTTON_POSITIVE);

        // Once confirmed, the server no longer lists the stream, its row is gone, and refresh is
        // enabled again because no row is selected.
        RunningApp.idleUntil(() -> !titles(servedFeed(token)).contains(STREAM));
        assertFalse(rowTitles(list).contains(STREAM));
        assertTrue(swipe.isEnabled());
        List<Object> stored = new ArrayList<>();
        // The repository's stored stream section must end up null, so deleting also clears the
        // local copy.
        activity.mFeedRepo.getStreamSection("wsbr-live").observeForever(stored::add);
        RunningApp.idleUntil(() -> !stored.isEmpty() && stored.get(stored.size() - 1) == null);
    }

    @Test
    public void loggedOutALongPressMovesNothingAndAFailedRefreshKeepsTheRows() throws Exception {
        MainActivity activity = mApp.start();
        // The anonymous feed also yields six rows.
        RunningApp.idleUntil(() -> rowCount(activity) == 6 && allRowsFilled(activity));
        RecyclerView list = homeList(activity);
        List<String> before = rowTitles(list);

        View stream = list.getChildAt(0);
        // The drag covers both rows' heights, far enough to reorder if dragging were allowed; the
        // order must stay and the row's touch overlay stays hidden.
        longPressAndDrag(list, stream, stream.getHeight() + list.getChildAt(1).getHeight());
        assertEquals(before, rowTitles(list));
        assertEquals(View.GONE, stream.findViewById(R.id.touch_overlay).getVisibility());

        // With the server gone the load ends and the rows already shown stay.
        mApp.server.stop();
        List<Boolean> loading = new ArrayList<>();
        activity.mFeedRepo.getIsLoadingAllFeeds().observeForever(loading::add);
        loading.clear();
        SwipeRefreshLayout swipe = home(activity).getView().findViewById(R.id.swipe_container);
        refreshListener(swipe).onRefresh();
        RunningApp.idleUntil(() -> loading.contains(Boolean.FALSE));
        // One more idle after FALSE arrives lets the fragment stop the spinner before it is
        // checked.
        idle();
        assertFalse(swipe.isRefreshing());
        assertEquals(before, rowTitles(list));
    }

    @Test
    public void itemsOpenTheirScreens() throws Exception {
        MainActivity activity = mApp.start();
        String token = logIn(activity);
        FragmentManager fm = activity.getSupportFragmentManager();

        // A news item opens its link in the web view, whose bridge hands the page the token.
        String link = servedFeed(null).getJSONObject(1).getJSONArray("content").getJSONObject(0).getString("link");
        RunningApp.homeItem(activity, NEWS, 0).performClick();
        idle();
        WebViewFragment web = (WebViewFragment) fm.findFragmentById(R.id.home_container);
        WebView webView = web.getView().findViewById(R.id.main_web_view);
        ShadowWebView shadowWeb = shadowOf(webView);
        assertEquals(link, shadowWeb.getLastLoadedUrl());
        WebViewFragment.AlrorenJavascriptInterface bridge =
                (WebViewFragment.AlrorenJavascriptInterface) shadowWeb.getJavascriptInterface("AlrorenJavascriptInterface");
        assertEquals(token, bridge.getAuthorization());
        // The client takes over a URL with this scheme and loads a javascript URL that calls the
        // named function with the token.
        assertTrue(shadowWeb.getWebViewClient().shouldOverrideUrlLoading(webView, "x-alroren-get-authorization:takeToken"));
        assertEquals("javascript:takeToken('" + token + "')", shadowWeb.getLastLoadedUrl());
        bridge.refreshAuthorization("freshToken");
        // refreshAuthorization answers later, so the last loaded URL is polled; the callback is
        // called with the current token.
        RunningApp.idleUntil(() -> ("javascript:freshToken('" + token + "')").equals(shadowWeb.getLastLoadedUrl()));
        // A callback that is not a plain function name is not run.
        bridge.refreshAuthorization("window['freshToken']");
        idle();
        // The last loaded URL is unchanged from the previous call, so nothing new was loaded.
        assertEquals("javascript:freshToken('" + token + "')", shadowWeb.getLastLoadedUrl());
        activity.onBackPressed();
        idle();

        // Utility items name the screen they open (the alarm item: AlarmJobsTest).
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, TOOLS, 1) != null);
        RunningApp.homeItem(activity, TOOLS, 1).performClick();
        idle();
        // The contact screen opens in the full-screen container, not the home container.
        assertTrue(fm.findFragmentById(R.id.fullscreen_container) instanceof ContactFragment);
    }

    @Test
    public void homeRowsWearTheStationColours() throws Exception {
        MainActivity activity = mApp.start();
        RunningApp.idleUntil(() -> allRowsFilled(activity) && RunningApp.homeItem(activity, NEWS, 0) != null);
        // Expected button and main text colours, compared as packed ARGB ints.
        int button = Color.parseColor("#E53935");
        int mainText = Color.parseColor("#212121");

        View newsRow = row(activity, NEWS);
        ImageView deleteFab = newsRow.findViewById(R.id.delete_fab);
        // Only the tint list's default colour is compared, whatever other state colours it may
        // hold.
        assertEquals(button, ImageViewCompat.getImageTintList(deleteFab).getDefaultColor());
        assertEquals(mainText, ((TextView) RunningApp.homeItem(activity, NEWS, 0).findViewById(R.id.excerpt)).getCurrentTextColor());
        assertEquals(mainText, ((TextView) RunningApp.homeItem(activity, STREAM, 0).findViewById(R.id.title)).getCurrentTextColor());

        // The defaults' image addresses name the content server's port.
        activity.findViewById(R.id.main_header).performClick();
        idle();
        Fragment login = activity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_container);
        ImageView header = login.getView().findViewById(R.id.image_placeholder);
        // Picasso batches its results on a delay, so the clock has to move.
        RunningApp.idleUntil(() -> {
            // Each poll moves the main looper clock 250 ms, so delayed deliveries get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return header.getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(64, ((BitmapDrawable) header.getDrawable()).getBitmap().getWidth());
    }

    // ---- helpers

    private static void idle() {
        // Runs the tasks already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new user in and waits for the user's rows. */
    private static String logIn(MainActivity activity) throws Exception {
        String token = RunningApp.logIn(activity);
        // Logged in, the home list then holds six filled rows.
        RunningApp.idleUntil(() -> rowCount(activity) == 6 && allRowsFilled(activity));
        return token;
    }

    private JSONArray servedFeed(String token) throws Exception {
        // The authorization query parameter makes the server return that user's feed; without it
        // the anonymous feed comes back.
        return new JSONArray(mApp.get("experience/channels/wsbr/feeds/content"
                + (token == null ? "" : "?authorization=" + token)));
    }

    private static String sectionTitle(JSONArray feed, int index) throws Exception {
        return feed.getJSONObject(index).optString("title");
    }

    private static List<String> titles(JSONArray feed) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < feed.length(); i++) {
            titles.add(sectionTitle(feed, i));
        }
        return titles;
    }

    private static HomeFragment home(MainActivity activity) {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Null both when another fragment holds the container and before the view exists, so
        // callers that poll during startup don't throw.
        return home instanceof HomeFragment && home.getView() != null ? (HomeFragment) home : null;
    }

    private static RecyclerView homeList(MainActivity activity) {
        return home(activity) == null ? null : home(activity).getView().findViewById(R.id.list);
    }

    private static int rowCount(MainActivity activity) {
        RecyclerView list = homeList(activity);
        // Zero while the list is missing keeps idleUntil waiting.
        return list == null ? 0 : list.getChildCount();
    }

    /** Every section row's nested list shows items. */
    private static boolean allRowsFilled(MainActivity activity) {
        RecyclerView list = homeList(activity);
        if (list == null || list.getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView items = list.getChildAt(i).findViewById(R.id.list);
            // Rows with no nested list are skipped. A nested list with no children means its items
            // are not bound yet.
            if (items != null && items.getChildCount() == 0) {
                return false;
            }
        }
        return true;
    }

    private static String rowTitle(RecyclerView list, int index) {
        TextView title = list.getChildAt(index).findViewById(R.id.title);
        // Null for rows with no title view, so rowTitles can hold null entries.
        return title == null ? null : title.getText().toString();
    }

    private static List<String> rowTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(rowTitle(list, i));
        }
        return titles;
    }

    private static View row(MainActivity activity, String title) {
        RecyclerView list = homeList(activity);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (title.equals(rowTitle(list, i))) {
                return list.getChildAt(i);
            }
        }
        // Null when no shown row has the title.
        return null;
    }

    /** Presses the row until the long press is taken, drags it down by dy and lets go. */
    private static void longPressAndDrag(RecyclerView list, View row, float dy) {
        // Touches the row's centre in list coordinates: half its width across, and its top plus
        // half its height down.
        float x = row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, with a 300 ms margin, lets the long press fire
        // before any move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300));
        // Three moves to the same point, 50 ms apart, keep the finger at the target across several
        // frames of drag handling.
        for (int i = 0; i < 3; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    private static void answerDelete(MainActivity activity, View deleteButton, int answer) {
        deleteButton.performClick();
        idle();
        // The confirmation is an AlertDialogFragment tagged alert in the home fragment's child
        // manager.
        AlertDialogFragment ask = (AlertDialogFragment) home(activity).getChildFragmentManager().findFragmentByTag("alert");
        ((AlertDialog) ask.getDialog()).getButton(answer).performClick();
        idle();
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener, so reflection is
        // used to read it.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) field.get(swipe);
    }
}
