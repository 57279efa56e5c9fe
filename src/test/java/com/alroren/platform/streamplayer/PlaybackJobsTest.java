/*
 * Drives the whole app through the RunningApp rule and checks the players end to end: tapping home
 * rows, AudioManager moving between buffering, playing, paused and stopped, the bottom player's
 * seek controls, contact cards and the intents they start, preroll fallthrough, and the ad-sync
 * overlay. Time moves only as the tests idle the main looper, so each newly started source is
 * followed by idleFor(PREPARE_MS) before playing is asserted. The helpers wrap looper idling, view
 * lookup by id and episode rows, and register package-manager handlers so that implicit intents
 * resolve.
 */
package com.alroren.platform.streamplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v7.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.alarm.AlarmFragment;
import com.alroren.platform.bottomplayer.BottomPlayerFragment;
import com.alroren.platform.contact.ContactFragment;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.podcasthome.PodcastFragment;
import com.jacobsmedia.util.Formats;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/**
 * The players as the running app shows them, against the content server stand-in; the media
 * service plays through Robolectric's MediaPlayer, which takes half a second to prepare any source.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PlaybackJobsTest {
    /**
     * Every media source reports this prepare delay, so 500 ms of looper time takes a player from
     * buffering to playing.
     */
    private static final int PREPARE_MS = 500;

    @Rule
    public RunningApp mApp = new RunningApp();

    @Before
    public void setUp() {
        // Each source gets a 600000 ms duration, which is the seek bar maximum the podcast test
        // expects, along with the prepare delay above.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, PREPARE_MS));
    }

    @Test
    public void tappedStreamPlaysStopsAndPlaysAgain() throws Exception {
        MainActivity activity = mApp.start();
        // The home list fills asynchronously, so the test waits for the stream's first row before
        // tapping it.
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "WSBR Live", 0) != null);
        RunningApp.homeItem(activity, "WSBR Live", 0).performClick();
        idle();

        StreamPlayerFragment player = streamPlayer(activity);
        View bar = player.getView();
        View play = bar.findViewById(R.id.bottom_player);
        View spinner = bar.findViewById(R.id.player_buffering);
        assertEquals("WSBRFM", text(bar, R.id.bottom_call_letters));
        assertEquals("101.5", text(bar, R.id.bottom_call_numbers));
        assertEquals("The River is brought to you by Valley Hardware.", text(bar, R.id.sponsorText));
        // No looper time has passed since the tap, so the source is still preparing and the
        // spinner shows.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(AudioManager.STATE_BUFFERING, player.mAudioManager.getPlaybackState());

        // Waiting out the prepare delay moves the state to playing, hides the spinner and selects
        // the play button.
        idleFor(PREPARE_MS);
        assertEquals(AudioManager.STATE_PLAYING, player.mAudioManager.getPlaybackState());
        assertEquals(View.GONE, spinner.getVisibility());
        assertTrue(play.isSelected());
        assertEquals("WSBR 101.5 The River", text(bar, R.id.bottom_Ptitle));
        // Playing puts the media service in the foreground with a notification; stopping below
        // removes it.
        assertNotNull(shadowOf(mApp.mediaService).getLastForegroundNotification());

        // The same button toggles, so a click while playing stops the stream.
        play.performClick();
        idle();
        assertEquals(AudioManager.STATE_STOPPED, player.mAudioManager.getPlaybackState());
        assertFalse(play.isSelected());
        assertNull(shadowOf(mApp.mediaService).getLastForegroundNotification());

        play.performClick();
        // Restarting from stopped prepares the source again, so the full delay is needed before
        // playing.
        idleFor(PREPARE_MS);
        assertEquals(AudioManager.STATE_PLAYING, player.mAudioManager.getPlaybackState());
        assertTrue(play.isSelected());
    }

    @Test
    public void podcastScreenPlaysAnEpisodeInTheBottomPlayer() throws Exception {
        MainActivity activity = mApp.start();
        FragmentManager fm = activity.getSupportFragmentManager();
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "The Morning Float", 0) != null);
        RunningApp.homeItem(activity, "The Morning Float", 0).performClick();
        // Waits until the podcast screen has replaced home and at least two episode rows are laid
        // out.
        RunningApp.idleUntil(() -> fm.findFragmentById(R.id.home_container) instanceof PodcastFragment
                && episodeRow(activity, 1) != null);
        View screen = fm.findFragmentById(R.id.home_container).getView();

        TabLayout tabs = screen.findViewById(R.id.podcast_tabs);
        assertEquals("EPISODES", tabs.getTabAt(0).getText().toString());
        assertEquals("2 episodes", text(screen, R.id.podcast_episode_count));
        // The second tab shows the description and hides the episode list; selecting the first tab
        // brings the list back.
        tabs.getTabAt(1).select();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.podcast_desc).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.episode_rv).getVisibility());
        tabs.getTabAt(0).select();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.episode_rv).getVisibility());

        // The episode the screen was opened with plays at once, shown in the bottom player.
        idleFor(PREPARE_MS);
        // The bottom player is found by its fragment tag, while the stream bar stays hidden as
        // long as an episode plays.
        BottomPlayerFragment bottom = (BottomPlayerFragment) fm.findFragmentByTag("bottom_player");
        View bar = bottom.getView();
        AudioManager audio = streamPlayer(activity).mAudioManager;
        assertEquals(AudioManager.STATE_PLAYING, audio.getPlaybackState());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.bottom_view).getVisibility());
        assertEquals(View.GONE, streamPlayer(activity).getView().getVisibility());
        assertEquals("The Morning Float", text(bar, R.id.bottom_Ptitle));
        // Row 0 of the list is Episode 2 and row 1 is Episode 1; the screen started the first
        // row's episode.
        assertEquals("Episode 2: Guitar heroes", text(bar, R.id.bottom_Etitle));
        SeekBar seekBar = bar.findViewById(R.id.bottom_seekbar);
        assertEquals(600000, seekBar.getMax());
        // Three seconds of looper time move the position. The seek bar follows within a one-second
        // tolerance, and the screen's duration label shows the same value formatted by
        // Formats.formatTime.
        idleFor(3000);
        assertEquals(3000, seekBar.getProgress(), 1000);
        assertEquals(Formats.formatTime(seekBar.getProgress()), text(screen, R.id.episode_duration));

        // Forward adds 10000 ms, taking about 3000 to about 13000, and back subtracts it again,
        // returning to about 3000.
        bar.findViewById(R.id.bottom_ford10).performClick();
        idle();
        assertEquals(13000, audio.getPosition(), 1000);
        bar.findViewById(R.id.bottom_back10).performClick();
        idle();
        assertEquals(3000, audio.getPosition(), 1000);
        // A drag of the seek bar seeks where it is let go.
        bottom.onStartTrackingTouch(seekBar);
        seekBar.setProgress(300000);
        bottom.onStopTrackingTouch(seekBar);
        idle();
        assertEquals(300000, audio.getPosition(), 1000);

        // The playing episode's row button stops it, keeping its place; the bottom player resumes it.
        episodeRow(activity, 0).findViewById(R.id.play_btn).performClick();
        // The row button pauses instead of stopping, so the position stays near 300000 and the
        // bottom player can resume from there.
        idle();
        assertEquals(AudioManager.STATE_PAUSED, audio.getPlaybackState());
        assertEquals(300000, audio.getPosition(), 1000);
        assertFalse(bar.findViewById(R.id.bottom_player).isSelected());
        bar.findViewById(R.id.bottom_player).performClick();
        idle();
        assertEquals(AudioManager.STATE_PLAYING, audio.getPlaybackState());
        assertTrue(bar.findViewById(R.id.bottom_player).isSelected());

        // Another episode's row button plays that one instead.
        episodeRow(activity, 1).findViewById(R.id.play_btn).performClick();
        // A different episode is a new source, so it needs its own prepare delay.
        idleFor(PREPARE_MS);
        assertEquals(AudioManager.STATE_PLAYING, audio.getPlaybackState());
        assertEquals("Episode 1: First light", text(bar, R.id.bottom_Etitle));

        // Back from a screen opened over it (the alarm's, from the system clock), the screen keeps
        // the episode picked last.
        mApp.controller(activity).newIntent(shadowOf(MainActivity.getShowAlarmIntent(activity)).getSavedIntent());
        idle();
        assertTrue(fm.findFragmentById(R.id.home_container) instanceof AlarmFragment);
        activity.onBackPressed();
        // Going back rebuilds the podcast screen, which must continue with Episode 1, picked last,
        // and not the episode it was first opened with.
        RunningApp.idleUntil(() -> episodeRow(activity, 1) != null);
        idleFor(PREPARE_MS);
        assertEquals("Episode 1: First light", audio.getTitle());

        // Paused, then stopped from outside the app (the notification's Stop goes to the media
        // session), the episode leaves no notification behind.
        episodeRow(activity, 1).findViewById(R.id.play_btn).performClick();
        // Row 1 now holds the playing episode, so its button pauses it.
        idle();
        assertEquals(AudioManager.STATE_PAUSED, audio.getPlaybackState());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        // A paused episode still has exactly one notification.
        assertEquals(1, notifications.getAllNotifications().size());
        // Stop is sent through the media session token the AudioManager publishes, as an outside
        // controller would do.
        new MediaControllerCompat(activity, audio.getMediaSessionTokenLiveData().getValue()).getTransportControls().stop();
        idle();
        assertEquals(AudioManager.STATE_STOPPED, audio.getPlaybackState());
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void skipAheadBeforeTheDurationIsKnownMovesAhead() throws Exception {
        MainActivity activity = mApp.start();
        FragmentManager fm = activity.getSupportFragmentManager();
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "The Morning Float", 0) != null);
        RunningApp.homeItem(activity, "The Morning Float", 0).performClick();
        RunningApp.idleUntil(() -> fm.findFragmentById(R.id.home_container) instanceof PodcastFragment);
        AudioManager audio = streamPlayer(activity).mAudioManager;
        // Checked before any idling, so the source is still preparing and its duration reads 0.
        assertEquals(AudioManager.STATE_BUFFERING, audio.getPlaybackState());
        assertEquals(0, audio.getDuration());

        // While the episode loads its duration is unknown (0): +10 s still goes ahead of the start.
        fm.findFragmentByTag("bottom_player").getView().findViewById(R.id.bottom_ford10).performClick();
        idleFor(PREPARE_MS);
        assertEquals(AudioManager.STATE_PLAYING, audio.getPlaybackState());
        assertEquals(10000, audio.getPosition(), 1000);
    }

    @Test
    public void contactCardFromThePlayersHandsEachActionToAndroid() throws Exception {
        // Registered before start so that each contact action's implicit intent resolves to an
        // activity.
        registerHandlers();
        MainActivity activity = mApp.start();
        FragmentManager fm = activity.getSupportFragmentManager();
        RunningApp.idleUntil(() -> streamPlayer(activity) != null && streamPlayer(activity).getView() != null);
        View contactButton = streamPlayer(activity).getView().findViewById(R.id.bottom_contact);
        // The contact button waits for the stream's station.
        RunningApp.idleUntil(() -> {
            // The click is retried on every pass, since a click made before the station is known
            // does not open the card.
            contactButton.performClick();
            idle();
            return fm.findFragmentById(R.id.fullscreen_container) instanceof ContactFragment;
        });
        View card = fm.findFragmentById(R.id.fullscreen_container).getView();
        // Contact values fill in after the card opens, so the test waits for a non-empty phone
        // number.
        RunningApp.idleUntil(() -> text(card, R.id.contact_phone).length() > 0);
        assertEquals("(319) 555-0101", text(card, R.id.contact_phone));
        assertEquals("studio@wsbr.example", text(card, R.id.contact_email_address));
        assertEquals("(319) 555-0150", text(card, R.id.contact_sms));
        assertEquals("100 River Road, Cedar Falls, IA 50613", text(card, R.id.contact_address));

        card.findViewById(R.id.contact_call).performClick();
        // Each action starts an implicit intent whose scheme matches a handler registered earlier.
        // The address is form-encoded into the geo query, with spaces as + and the comma as %2C.
        assertStarted(activity, Intent.ACTION_DIAL, "tel:(319) 555-0101");
        card.findViewById(R.id.contact_email).performClick();
        assertStarted(activity, Intent.ACTION_SENDTO, "mailto:studio@wsbr.example");
        card.findViewById(R.id.contact_text).performClick();
        assertStarted(activity, Intent.ACTION_SENDTO, "smsto:(319) 555-0150");
        card.findViewById(R.id.contact_map).performClick();
        assertStarted(activity, Intent.ACTION_VIEW, "geo:0,0?q=100+River+Road%2C+Cedar+Falls%2C+IA+50613");

        card.findViewById(R.id.contact_back).performClick();
        idle();
        // Back removes the card and leaves the fullscreen container empty.
        assertNull(fm.findFragmentById(R.id.fullscreen_container));

        // The podcast player's contact button opens the podcast's station.
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "The Morning Float", 0) != null);
        RunningApp.homeItem(activity, "The Morning Float", 0).performClick();
        RunningApp.idleUntil(() -> fm.findFragmentById(R.id.home_container) instanceof PodcastFragment);
        idleFor(PREPARE_MS);
        fm.findFragmentByTag("bottom_player").getView().findViewById(R.id.bottom_contact).performClick();
        idle();
        // Only the publisher id argument is checked here, not the values the card shows.
        assertEquals("wsbr", fm.findFragmentById(R.id.fullscreen_container).getArguments().getString("ARG_PUBLISHER_ID"));
    }

    @Test
    public void contactActionsWithoutAValueWarn() throws Exception {
        // Handlers exist, so no started activity below can only come from the missing value, not
        // from an intent with nowhere to go.
        registerHandlers();
        MainActivity activity = mApp.start();
        // A station the server does not know leaves every value empty.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.fullscreen_container, ContactFragment.getInstance("nosuch"))
                .addToBackStack(null)
                .commit();
        // A full second of looper time lets the card's lookup of the unknown id finish.
        idleFor(1000);
        View card = activity.getSupportFragmentManager().findFragmentById(R.id.fullscreen_container).getView();
        // Each pair is an action's button id and the string its warning dialog must show.
        int[][] cases = {{R.id.contact_call, R.string.no_phone_available}, {R.id.contact_email, R.string.no_email_address},
                {R.id.contact_text, R.string.no_text_number}, {R.id.contact_map, R.string.no_address_available}};
        for (int[] c : cases) {
            card.findViewById(c[0]).performClick();
            idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(c[1]), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.dismiss();
            // No activity is started for an action whose value is missing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void prerollFallsThroughToPlaybackAndAdUnitReplacesSponsorText() throws Exception {
        MainActivity activity = mApp.start();
        // Built by hand with a tap id and domain so that a preroll is requested, and with both
        // sponsorship text and an ad unit.
        StreamContent stream = new StreamContent();
        stream.setId("wbrn-live-1");
        stream.setTitle("WBRN NewsTalk 880");
        stream.setStreamCallLetters("WBRNAM");
        stream.setStreamMountKey("WBRNAMAAC");
        stream.setStreamTapId("8041");
        stream.setStreamCmodDomain("cmod.example");
        stream.setStreamSponsorshipText("Never shown");
        stream.setStreamSponsorshipAdUnit("/1000/wbrn/sponsor");
        activity.onStreamHomeFragmentInteraction(stream);
        idle();

        StreamPlayerFragment player = streamPlayer(activity);
        // Reads the preroll event the stream view model published for this stream.
        StreamViewModel.TritonPreroll preroll = ViewModelProviders.of(player).get(StreamViewModel.class).getPrerollEvent().getValue();
        assertEquals("8041", preroll.tapId);
        assertEquals("cmod.example", preroll.cmodDomain);
        // The video preroll and its audio retry fill nothing, so the stream plays.
        assertFalse(preroll.video);
        idleFor(PREPARE_MS);
        assertEquals(AudioManager.STATE_PLAYING, player.mAudioManager.getPlaybackState());
        assertEquals("WBRN NewsTalk 880", player.mAudioManager.getTitle());

        FrameLayout sponsor = player.getView().findViewById(R.id.container_sponsor_ad);
        // With an ad unit set, the sponsor container holds the ad view and the sponsor text stays
        // empty, so the stream's own text is never shown.
        assertEquals(R.id.playerAdView, sponsor.getChildAt(0).getId());
        assertEquals("", text(player.getView(), R.id.sponsorText));
    }

    @Test
    public void adSyncOverlayFollowsTheStreamsCueAndCloses() throws Exception {
        MainActivity activity = mApp.start();
        View overlay = activity.getSupportFragmentManager().findFragmentById(R.id.ad_sync_container).getView();
        // Before any cue the overlay is invisible rather than gone.
        assertEquals(View.INVISIBLE, overlay.getVisibility());

        // The stream's metadata carries an ad cue; the banner it fills shows the overlay.
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "WSBR Live", 0) != null);
        RunningApp.homeItem(activity, "WSBR Live", 0).performClick();
        idle();
        idleFor(PREPARE_MS);
        // The cue arrives from metadata after playback starts, so the test polls for the overlay
        // instead of fixing a time.
        RunningApp.idleUntil(() -> overlay.getVisibility() == View.VISIBLE);

        // Stopping the stream ends its metadata reader and leaves the overlay up; Close hides it.
        streamPlayer(activity).getView().findViewById(R.id.bottom_player).performClick();
        // After the stop the overlay remains visible until its Close button hides it.
        idleFor(600);
        overlay.findViewById(R.id.button_ad_sync_close).performClick();
        idleFor(600);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
    }

    // ---- helpers

    private static StreamPlayerFragment streamPlayer(MainActivity activity) {
        // The stream bar is found by its fragment tag, so this is null before the activity adds
        // it.
        return (StreamPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("stream_player");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the tasks already due and does not advance the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(long ms) {
        // Advances the looper clock, running delayed tasks such as the prepare completion as they
        // fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The podcast screen's episode row at that index, or null. */
    private static View episodeRow(MainActivity activity, int index) {
        Fragment podcast = activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        // Null when home shows some other fragment or its view does not exist yet, so idleUntil
        // can poll for it.
        if (!(podcast instanceof PodcastFragment) || podcast.getView() == null) {
            return null;
        }
        RecyclerView list = podcast.getView().findViewById(R.id.episode_rv);
        // The index counts the RecyclerView's laid-out child views, not the adapter's items, so an
        // existing item that is not laid out gives null.
        return index < list.getChildCount() ? list.getChildAt(index) : null;
    }

    /** A device with a dialer, a mail and messaging app, and a map app. */
    private static void registerHandlers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        String[][] handlers = {{Intent.ACTION_DIAL, "tel"}, {Intent.ACTION_SENDTO, "mailto"},
                {Intent.ACTION_SENDTO, "smsto"}, {Intent.ACTION_VIEW, "geo"}};
        for (String[] handler : handlers) {
            // One fake activity per scheme, named after it. addActivityIfNotPresent keeps repeated
            // calls across tests from adding it twice.
            ComponentName component = new ComponentName("com.example." + handler[1], "com.example.Handler");
            pm.addActivityIfNotPresent(component);
            IntentFilter filter = new IntentFilter(handler[0]);
            // Implicit intents started from an activity only match filters that include the
            // default category.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(handler[1]);
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    private static void assertStarted(MainActivity activity, String action, String uri) {
        // Takes the oldest started intent not yet checked, so assertions must follow the order of
        // the clicks.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(action, started.getAction());
        assertEquals(uri, started.getData().toString());
    }
}
