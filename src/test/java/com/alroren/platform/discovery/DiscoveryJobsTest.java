/*
 * Drives the Discover tab of the running app end to end through its views. It covers the intro
 * image dialog, the feed list and pull to refresh, the filter dialogs, keyword search, swiping a
 * row to add or hide a feed, opening a feed, and adding a feed from its own page. Each test starts
 * signed out, with the app started by the RunningApp rule and Discover open. Helpers find lists,
 * rows and fragments by view id, and they run the main looper with idle or idleUntil so posted
 * work and server replies land before each check. titles reads only rows that exist as child
 * views, so a list taller than the 2000dp screen would lose its lower titles.
 */
package com.alroren.platform.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alroren.platform.HomeFragment;
import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.login.LoginFragment;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Discover tab's jobs in the running app, against the content server stand-in (channel wsbr).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DiscoveryJobsTest {
    /** The feeds not on wsbr's default Home, in the server's order. */
    private static final List<String> ALL = Arrays.asList("Concerts & Events", "Photo Gallery",
            "Win with The River", "WBRN Live", "WBRN Headlines", "The Press Box", "WBRN Giveaways");
    /**
     * Views of the fixed list: WBRN is indices 3 to 6 ("WBRN Live" through "WBRN Giveaways") and
     * WSBR is indices 0 to 2, the feeds each brand filter should leave.
     */
    private static final List<String> WBRN = ALL.subList(3, 7);
    private static final List<String> WSBR = ALL.subList(0, 3);

    /**
     * Supplies the started activity, the server's base URL and raw GET replies through mApp.get,
     * plus the static idleUntil, logIn and newAccount helpers used below.
     */
    @Rule
    public RunningApp mApp = new RunningApp();

    private MainActivity mActivity;
    /**
     * Replaced by openDiscover and again after back navigation; list() always reads the view of
     * whichever fragment this holds.
     */
    private DiscoveryFragment mDiscovery;

    @Before
    public void setUp() throws Exception {
        // Signing out before start makes every test begin logged out, whatever the previous test
        // left behind.
        FirebaseAuth.getInstance().signOut();
        mActivity = mApp.start();
        mDiscovery = openDiscover();
    }

    @Test
    public void introImage_showsOncePerImageUrlAndClosesByItsButtonOrTheImage() throws Exception {
        // The dialog is found by its tag under the fragment's child manager; a null here means the
        // intro did not show on first opening.
        DialogFragment intro = intro(mDiscovery);
        assertNotNull(intro);
        assertTrue(intro.getDialog().isShowing());
        ImageView image = intro.getDialog().findViewById(R.id.image);
        // Picasso batches its results on a delay, so the clock has to move.
        RunningApp.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // Done once the loaded image is in place as a BitmapDrawable; each poll advances the
            // clock another 250 ms.
            return image.getDrawable() instanceof BitmapDrawable;
        });
        // Tapping the image itself dismisses the dialog.
        image.performClick();
        idle();
        assertNull(intro(mDiscovery));

        // Seen for this URL: not again.
        mActivity.findViewById(R.id.menu_home).performClick();
        // Returning to Discover makes a new fragment, and the intro stays hidden because this
        // image URL was already seen.
        assertNull(intro(openDiscover()));

        // A new intro image shows it again; its close button closes it too.
        mDiscovery.mPrefs.putString("DISCOVERY_IMAGE_URL", "http://127.0.0.1/images/old_intro.png");
        mActivity.findViewById(R.id.menu_home).performClick();
        DiscoveryFragment again = openDiscover();
        // intro(again) must be showing here, or this line fails with a null dialog.
        intro(again).getDialog().findViewById(R.id.desc_close).performClick();
        idle();
        assertNull(intro(again));
    }

    @Test
    public void list_showsTheServedFeedsAndPullToRefreshReloadsThem() throws Exception {
        // The first load must match ALL exactly, order included.
        assertEquals(ALL, titles(list()));

        // The user hides a feed elsewhere (another device); the pull shows the change.
        String token = logIn();
        SwipeRefreshLayout refresh = mDiscovery.getView().findViewById(R.id.refresh_layout);
        // Waits for both the list load and the spinner to stop, because pull starts by asserting
        // that no refresh is running.
        RunningApp.idleUntil(() -> Boolean.FALSE.equals(mDiscovery.mViewModel.isDiscoveryLoading().getValue())
                && !refresh.isRefreshing());
        // Hides the feed on the server directly as this user, passing the token in the query
        // string; the app is not told.
        HttpURLConnection hide = (HttpURLConnection) new URL(mApp.server.getBaseUrl()
                + "experience/channels/wsbr/feeds/wbrn-news/?authorization=" + token).openConnection();
        hide.setRequestMethod("DELETE");
        assertEquals(200, hide.getResponseCode());
        // Nothing pushes the change, so the list still shows every feed until a refresh.
        assertEquals(ALL, titles(list()));

        pull(refresh);
        List<String> rest = new ArrayList<>(ALL);
        rest.remove("WBRN Headlines");
        // After the pull, the list must equal ALL minus the hidden feed, in the same order.
        RunningApp.idleUntil(() -> titles(list()).equals(rest));
    }

    @Test
    public void filters_fromTheListDialogsNarrowTheListAndTappingTheSelectedOneClearsIt() throws Exception {
        // The dialogs list options from these three LiveData values, so picking by position waits
        // until all three are loaded.
        RunningApp.idleUntil(() -> mDiscovery.mViewModel.getBrands().getValue() != null
                && mDiscovery.mViewModel.getLocations().getValue() != null
                && mDiscovery.mViewModel.getGenres().getValue() != null);
        // brand: WSBR, WBRN; location: Cedar Falls, Riverton; type: ..., Photos; genre: ..., rock, ...
        int[] buttons = {R.id.brand, R.id.location, R.id.type, R.id.genre};
        // Positions within each dialog's list, matched by index to buttons and expected; e.g.
        // brand position 1 is WBRN, so only the WBRN feeds should remain.
        int[] picks = {1, 0, 4, 2};
        List<List<String>> expected = Arrays.asList(WBRN, WSBR, Arrays.asList("Photo Gallery"), WSBR);
        for (int i = 0; i < buttons.length; i++) {
            View button = mDiscovery.getView().findViewById(buttons[i]);
            button.performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ((DialogFragment) mDiscovery.getChildFragmentManager()
                    .findFragmentByTag("dialog")).getDialog();
            // Clicks a list row by position with no view; position and id are both the pick.
            dialog.getListView().performItemClick(null, picks[i], picks[i]);
            List<String> filtered = expected.get(i);
            RunningApp.idleUntil(() -> titles(list()).equals(filtered));
            // A selected button marks an active filter; tapping it again clears that filter
            // instead of opening the dialog, and the list returns to ALL.
            assertTrue(button.isSelected());

            button.performClick();
            idle();
            assertFalse(button.isSelected());
            assertEquals(ALL, titles(list()));
        }

        // A filter's reply that comes after the filter was cleared is dropped.
        View brand = mDiscovery.getView().findViewById(R.id.brand);
        brand.performClick();
        idle();
        ((AlertDialog) ((DialogFragment) mDiscovery.getChildFragmentManager().findFragmentByTag("dialog"))
                .getDialog()).getListView().performItemClick(null, 0, 0);
        // No idle between the pick and this tap, so the filtered request is still in flight when
        // the filter is cleared.
        brand.performClick();
        // Loading is still true, which shows the reply has not arrived yet.
        assertTrue(Boolean.TRUE.equals(mDiscovery.mViewModel.isDiscoveryLoading().getValue()));
        RunningApp.idleUntil(() -> Boolean.FALSE.equals(mDiscovery.mViewModel.isDiscoveryLoading().getValue()));
        // After the late reply lands, the list must still be unfiltered.
        assertEquals(ALL, titles(list()));
    }

    @Test
    public void search_byKeywordThenCloseButtonClearsAndClosesIt() throws Exception {
        View header = mDiscovery.getView().findViewById(R.id.header_menu);
        // Opening search shows the box and hides the filter buttons.
        header.findViewById(R.id.search_btn).performClick();
        EditText box = header.findViewById(R.id.search_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.discovery_btns_container).getVisibility());

        box.setText("giveaways");
        // Only the key-down Enter is dispatched, and it sends the query.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // "giveaways" matches one feed from each brand, in list order.
        RunningApp.idleUntil(() -> titles(list()).equals(Arrays.asList("Win with The River", "WBRN Giveaways")));

        // The first tap clears the query and the filter, the second closes the search.
        View close = header.findViewById(R.id.search_close_btn);
        close.performClick();
        idle();
        assertEquals(ALL, titles(list()));
        assertEquals("", box.getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());
        close.performClick();
        idle();
        assertEquals(View.GONE, box.getVisibility());
        assertEquals(View.VISIBLE, header.findViewById(R.id.discovery_btns_container).getVisibility());

        // A tap beside the box closes a search not yet sent.
        header.findViewById(R.id.search_btn).performClick();
        // A tap on this view beside the box closes search straight away; no idle is needed before
        // the check.
        mDiscovery.getView().findViewById(R.id.pointless_view).performClick();
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void swipes_loggedInAddRightAndHideLeft() throws Exception {
        String token = logIn();
        RunningApp.idleUntil(() -> titles(list()).equals(ALL));
        // The same callback serves every swipe in this test.
        ItemTouchHelper.Callback swipe = swipeCallback(list());

        // onSwiped is called directly in place of a gesture; a RIGHT swipe adds the feed to Home,
        // shows a toast and drops the row from Discover.
        swipe.onSwiped(row(list(), "WBRN Headlines"), ItemTouchHelper.RIGHT);
        // Advances the clock a second so the toast is posted before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("WBRN Headlines added to home screen", ShadowToast.getTextOfLatestToast());
        RunningApp.idleUntil(() -> !titles(list()).contains("WBRN Headlines"));

        // A LEFT swipe removes the row locally at once, and the server's Discover list for this
        // user drops it after a while.
        swipe.onSwiped(row(list(), "WBRN Giveaways"), ItemTouchHelper.LEFT);
        idle();
        assertFalse(titles(list()).contains("WBRN Giveaways"));
        // Polls the server's raw Discover reply for this user until the hidden feed is gone.
        RunningApp.idleUntil(() -> !mApp.get("discovery/?channel=wsbr&authorization=" + token).contains("WBRN Giveaways"));

        mActivity.findViewById(R.id.menu_home).performClick();
        // Home must gain the added feed; the hidden one must never appear there.
        RunningApp.idleUntil(() -> homeTitles().contains("WBRN Headlines"));
        assertFalse(homeTitles().contains("WBRN Giveaways"));
    }

    @Test
    public void swipe_loggedOutShowsRegisterLabelsAndLeadsToLogin() throws Exception {
        RecyclerView list = list();
        ItemTouchHelper.Callback swipe = swipeCallback(list);
        RecyclerView.ViewHolder holder = row(list, "WBRN Live");
        // Draws a rightward swipe 50 px along while the finger is down, which reveals the row's
        // add label.
        swipe.onChildDraw(new Canvas(), list, holder, 50, 0, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        TextView add = holder.itemView.findViewById(R.id.add_to_home);
        assertEquals(View.VISIBLE, add.getVisibility());
        // Logged out, the label asks the user to register instead of offering to add.
        assertEquals(mActivity.getString(R.string.register_to_add), add.getText().toString());

        // A logged-out right swipe opens the login screen and leaves the list as it was.
        swipe.onSwiped(holder, ItemTouchHelper.RIGHT);
        idle();
        assertTrue(fullscreen() instanceof LoginFragment);
        assertEquals(ALL, titles(list));
    }

    @Test
    public void feedTap_opensItsItemsForEachFeedType() throws Exception {
        // Each row holds a feed title followed by the item titles its page should list.
        String[][] feeds = {
                {"Concerts & Events", "Holiday Rock Show", "New Year's Eve Bash"},
                {"Photo Gallery", "Summer Fest crowd", "Food drive volunteers"},
                {"Win with The River", "Win Holiday Rock Show tickets"},
                {"WBRN Live", "WBRN NewsTalk 880"},
                {"WBRN Headlines", "City council passes budget", "School board race tightens"},
                {"The Press Box", "Playoff preview"}};
        for (String[] feed : feeds) {
            // Drops the feed title, leaving only the expected items.
            List<String> items = Arrays.asList(feed).subList(1, feed.length);
            openFeed(feed[0]);
            Fragment single = content();
            assertTrue(single instanceof DiscoverySingleFragment);
            assertEquals(feed[0], ((TextView) single.getView().findViewById(R.id.discovery_title)).getText().toString());
            RunningApp.idleUntil(() -> titles(single.getView().findViewById(R.id.discovery_single_rv)).equals(items));

            mActivity.onBackPressed();
            idle();
            // Back may bring a new Discover fragment, so mDiscovery is read again for the next
            // openFeed.
            mDiscovery = (DiscoveryFragment) content();
        }
    }

    @Test
    public void addToHome_sendsALoggedOutUserToLoginThenAddsTheFeed() throws Exception {
        openFeed("The Press Box");
        Fragment single = content();
        // Logged out, the add button opens the login screen instead of adding.
        single.getView().findViewById(R.id.add_to_home_btn).performClick();
        idle();
        assertTrue(fullscreen() instanceof LoginFragment);

        logIn();
        // A completed login closes the fullscreen screen.
        RunningApp.idleUntil(() -> fullscreen() == null);
        single.getView().findViewById(R.id.add_to_home_btn).performClick();
        idle();
        assertEquals("The Press Box added to home screen", ShadowToast.getTextOfLatestToast());
        // A second later the feed page has gone back to Discover after the add.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(content() instanceof DiscoveryFragment);

        mActivity.findViewById(R.id.menu_home).performClick();
        RunningApp.idleUntil(() -> homeTitles().contains("The Press Box"));
    }

    // ---- helpers

    private DiscoveryFragment openDiscover() throws Exception {
        // Setting mDiscovery before waiting matters, because list() in the wait reads that field.
        mActivity.findViewById(R.id.menu_discover).performClick();
        idle();
        DiscoveryFragment discovery = (DiscoveryFragment) content();
        mDiscovery = discovery;
        // Returns once at least one feed row has a title.
        RunningApp.idleUntil(() -> !titles(list()).isEmpty());
        return discovery;
    }

    /**
     * Null when no intro dialog is attached.
     */
    private static DialogFragment intro(DiscoveryFragment discovery) {
        return (DialogFragment) discovery.getChildFragmentManager().findFragmentByTag("discovery_description");
    }

    private void openFeed(String title) throws Exception {
        RunningApp.idleUntil(() -> titles(list()).contains(title));
        // Taps the row's inner item layout, not the row view itself; row fails if the title is not
        // on screen.
        row(list(), title).itemView.findViewById(R.id.discovery_item_layout).performClick();
        idle();
    }

    /** Logs in a new user; returns its token. */
    private String logIn() throws Exception {
        // Returns the new user's token for direct server calls.
        String token = RunningApp.logIn(mActivity);
        // The login reloads the list as the user's: go on once that reload is in.
        RunningApp.idleUntil(() -> Boolean.FALSE.equals(mDiscovery.mViewModel.isDiscoveryLoading().getValue()));
        return token;
    }

    /**
     * A pull down on the refresh layout, as a finger makes it. Robolectric draws no frames, so the
     * end of the spinner's animation, which a draw pass would report, is reported here.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // A pull while refreshing would prove nothing, so the layout must start idle.
        assertFalse(layout.isRefreshing());
        // All events share down time t, and event times follow the finger: 49 moves from y=30 to
        // y=990 in 20 px steps, then release at y=1000.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1000; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        // The release alone must have started the refresh.
        assertTrue(layout.isRefreshing());
        // View.onAnimationEnd is protected, so it is called by reflection on each child that still
        // has an animation.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getAnimation() != null) {
                animationEnd.invoke(layout.getChildAt(i));
            }
        }
    }

    /** The swipe callback the fragment's ItemTouchHelper drives. */
    private static ItemTouchHelper.Callback swipeCallback(RecyclerView list) throws Exception {
        // ItemTouchHelper attaches itself as an item decoration, which is how it is found; its
        // callback sits in the private field mCallback.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no ItemTouchHelper on the list");
    }

    private RecyclerView list() {
        return mDiscovery.getView().findViewById(R.id.discovery_rv);
    }

    private Fragment content() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private Fragment fullscreen() {
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_container);
    }

    /**
     * Searches only rows present as children, so a title scrolled off screen is reported as
     * missing.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.equals(text.getText().toString())) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows with no title view or an empty title are skipped.
            if (title != null && title.getText().length() > 0) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private List<String> homeTitles() {
        Fragment home = content();
        // Returns an empty list while Home is not shown or has no view yet, so idleUntil
        // conditions keep polling instead of throwing.
        if (!(home instanceof HomeFragment) || home.getView() == null) {
            return new ArrayList<>();
        }
        return titles(home.getView().findViewById(R.id.list));
    }

    private static void idle() {
        // Runs the tasks already due without moving the clock; delayed work needs idleFor, as used
        // above.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
