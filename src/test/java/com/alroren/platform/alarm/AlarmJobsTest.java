/*
 * Exercises the alarm clock through the running app: the alarm screen's dialogs, the receiver's
 * wake lock and launch, rescheduling on boot, and the stream dialog's preselection. The RunningApp
 * rule starts the server and media service before setUp runs. setUp then empties the alarm
 * database and resets the static screen instance and the static wake lock, because both outlive a
 * single test. All DAO calls go through mWorker and are awaited with get(), and the Room database
 * keeps that executor. Dialogs are found in the screen's child fragment manager under one tag, and
 * asynchronous results are awaited with RunningApp.idleUntil.
 */
package com.alroren.platform.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alroren.platform.MainActivity;
import com.alroren.platform.R;
import com.alroren.platform.RunningApp;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.AlarmDao;
import com.alroren.platform.model.AlarmsDatabase;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamSection;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The alarm clock through the running app: setting the alarm on its screen, the alarm firing,
 * and the alarm scheduled again after a reboot.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AlarmJobsTest {
    /**
     * The stream id that the server's feed lists first. It is stored in alarms, sent in intents
     * and compared in assertions.
     */
    private static final String STREAM = "wsbr-live-1";

    @Rule
    public RunningApp mApp = new RunningApp();

    /**
     * JUnit builds a new test instance per test, so each test gets its own worker, shut down in
     * tearDown.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private Application mContext;
    private AlarmDao mDao;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // The database and the alarm screen are kept per process; start each test without alarms.
        AlarmsDatabase db = AlarmsDatabase.getInstance(mContext, mWorker);
        // get() blocks until the tables are cleared, so every test starts with no alarms.
        mWorker.submit(db::clearAllTables).get();
        mDao = db.alarmDao();
        // Clearing the static field through reflection makes the next visit build a fresh alarm
        // screen.
        Field screen = AlarmFragment.class.getDeclaredField("mInstance");
        screen.setAccessible(true);
        screen.set(null, null);
        // Releases a lock left held by an earlier test, so the wake-lock assertions see only this
        // test's lock.
        AlarmReceiver.AlarmWakeLock.release();
    }

    @After
    public void tearDown() {
        mWorker.shutdown();
    }

    @Test
    public void theFirstAlarmIsSetWithTimeDaysAndStreamAndScheduled() throws Exception {
        MainActivity activity = mApp.start();
        // Home rows load asynchronously; the first item of the "Station Tools" row opens the alarm
        // screen.
        RunningApp.idleUntil(() -> RunningApp.homeItem(activity, "Station Tools", 0) != null);
        RunningApp.homeItem(activity, "Station Tools", 0).performClick();
        idle();
        // The alarm screen takes the Home fragment's place in the same container.
        AlarmFragment screen = (AlarmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        View view = screen.getView();
        // Without an alarm only the time can be set.
        view.findViewById(R.id.alarm_act_repeat).performClick();
        idle();
        // With no alarm stored, tapping repeat opens no dialog.
        assertNull(dialog(screen));

        view.findViewById(R.id.alarm_act_time).performClick();
        idle();
        // The time dialog gets the streams list as an argument; the test waits until that same
        // list instance has been filled.
        List<?> streams = (List<?>) dialog(screen).getArguments().getSerializable("STREAMS");
        RunningApp.idleUntil(() -> !streams.isEmpty());
        AlertDialog time = (AlertDialog) dialog(screen).getDialog();
        TimePicker picker = time.findViewById(R.id.time_alarm_dialog);
        picker.setHour(6);
        picker.setMinute(45);
        Button save = time.getButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button takes its text color from the app config's button color.
        assertEquals(Color.parseColor(activity.getAppConfig().getButtonColor()), save.getCurrentTextColor());
        save.performClick();
        TextView timeText = view.findViewById(R.id.alarm_act_time);
        // Saving stores the alarm, and the time row shows it in a 12-hour format.
        RunningApp.idleUntil(() -> "6:45 AM".equals(timeText.getText().toString()));

        view.findViewById(R.id.alarm_act_repeat).performClick();
        idle();
        AlertDialog days = (AlertDialog) dialog(screen).getDialog();
        // Tapping two days makes a repeat mask that is stored as Alarm.MONDAY | Alarm.FRIDAY,
        // checked below.
        days.findViewById(R.id.text_alarm_repeat_monday).performClick();
        days.findViewById(R.id.text_alarm_repeat_friday).performClick();
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView repeatText = view.findViewById(R.id.alarm_act_repeat);
        RunningApp.idleUntil(() -> "Monday and Friday".equals(repeatText.getText().toString()));

        view.findViewById(R.id.alarm_act_stream).performClick();
        idle();
        AlertDialog stream = (AlertDialog) dialog(screen).getDialog();
        Spinner list = stream.findViewById(R.id.alarm_stream_list);
        // The stream dialog preselects the station whose id is STREAM.
        assertEquals("WSBR 101.5 The River", list.getSelectedItem());
        stream.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Room queries run on the worker, never on the main thread.
        List<Alarm> stored = mWorker.submit(mDao::getAlarmsSynchronous).get();
        assertEquals(1, stored.size());
        Alarm alarm = stored.get(0);
        assertEquals(Alarm.MONDAY | Alarm.FRIDAY, alarm.getRepeat());
        assertEquals(STREAM, alarm.getContent());
        assertTrue(alarm.isEnabled());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE));
        // Scheduling happens off the main thread, so this polls until the next alarm fires exactly
        // at the stored alarm's computed next time.
        RunningApp.idleUntil(() -> alarms.peekNextScheduledAlarm() != null
                && alarms.peekNextScheduledAlarm().triggerAtTime == alarm.getNextAlarmTime());
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        // The PendingIntent carries the stream id for the receiver, and the alarm-clock show
        // intent opens MainActivity.
        assertEquals(STREAM, shadowOf(next.operation).getSavedIntent().getStringExtra("STREAM_CONTENT_ID"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(next.getAlarmClockInfo().getShowIntent()).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aFiredAlarmWakesTheDevicePlaysItsStreamAndTurnsTheOneShotAlarmOff() throws Exception {
        // Every data source reports 600 000 ms long and takes 500 ms to prepare, so the alarm's
        // stream can start playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 500));
        Calendar now = Calendar.getInstance();
        // An alarm for the current hour and minute, stored and awaited before the broadcast.
        mWorker.submit(() -> mDao.insertAlarms(
                Alarm.create(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), STREAM, 0))).get();

        // Sent straight to AlarmReceiver with ALARM_TIME set to now, as the scheduled alarm would.
        mContext.sendBroadcast(alarmIntent(now.getTimeInMillis()));
        idle();
        // The receiver takes a wake lock before it starts the player.
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());

        Intent listen = shadowOf(mContext).getNextStartedActivity();
        // NEW_TASK is set because the receiver starts the activity from outside any activity.
        assertTrue((listen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Launched through the rule so the activity is closed when the test ends.
        MainActivity player = mApp.launch(listen);
        RunningApp.idleUntil(() -> player.getSupportFragmentManager().findFragmentByTag("stream_player") != null);
        Fragment stream = player.getSupportFragmentManager().findFragmentByTag("stream_player");
        assertEquals(STREAM, ((StreamContent) stream.getArguments().getParcelable("ARG_STREAM")).getId());
        // By the time the stream player is shown, the wake lock has been released.
        assertFalse(lock.isHeld());
        // The bottom player marks itself selected once the stream plays.
        RunningApp.idleUntil(() -> stream.getView().findViewById(R.id.bottom_player).isSelected());
        // Firing turns the stored alarm off; this reads it again on the worker until it is
        // disabled.
        RunningApp.idleUntil(() -> !mWorker.submit(mDao::getAlarmsSynchronous).get().get(0).isEnabled());
    }

    @Test
    public void afterARebootTheNextAlarmIsScheduledAgain() throws Exception {
        // An alarm at 07:00 that repeats on Tuesdays.
        Alarm alarm = Alarm.create(7, 0, STREAM, 0);
        alarm.setRepeat(Alarm.TUESDAY, true);
        mWorker.submit(() -> mDao.insertAlarms(alarm)).get();

        // The boot broadcast makes the app read stored alarms and schedule the next one again.
        mContext.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE));
        RunningApp.idleUntil(() -> alarms.peekNextScheduledAlarm() != null);
        assertEquals(alarm.getNextAlarmTime(), alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void noWakeLockInCarModeAndALapsedLockIsTakenAgainByTheNextAlarm() {
        UiModeManager uiMode = (UiModeManager) mContext.getSystemService(Context.UI_MODE_SERVICE);
        // In car mode the receiver takes no wake lock at all.
        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_CAR);
        mContext.sendBroadcast(alarmIntent(0));
        idle();
        assertNull(ShadowPowerManager.getLatestWakeLock());

        shadowOf(uiMode).setCurrentModeType(Configuration.UI_MODE_TYPE_NORMAL);
        mContext.sendBroadcast(alarmIntent(0));
        idle();
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        assertTrue(first.isHeld());
        // The lock lapses after a minute when the alarm's stream never starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(first.isHeld());

        mContext.sendBroadcast(alarmIntent(0));
        idle();
        PowerManager.WakeLock second = ShadowPowerManager.getLatestWakeLock();
        // A lock that has lapsed is not reused; the next alarm makes a new one.
        assertNotSame(first, second);
        assertTrue(second.isHeld());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // release() still works after a lapse of the second lock, and leaves none held.
        AlarmReceiver.AlarmWakeLock.release();
        assertFalse(AlarmReceiver.AlarmWakeLock.isAquired());
    }

    @Test
    public void theStreamDialogStartsOnTheAlarmsStream() {
        // getShowAlarmIntent returns a PendingIntent; its saved intent opens MainActivity straight
        // on the alarm screen.
        Intent show = shadowOf(MainActivity.getShowAlarmIntent(mContext)).getSavedIntent();
        MainActivity activity = mApp.launch(show);
        idle();
        AlarmFragment screen = (AlarmFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
        ArrayList<StreamSection> sections = new ArrayList<>(Arrays.asList(section("a"), section("b")));

        // The sections list streams a, then b; an alarm on "b" should select position 1 of the
        // spinner.
        AlarmDialogFragment.newInstance(Alarm.create(7, 0, "b", 0), false, sections, 2)
                .show(screen.getChildFragmentManager(), "edit alarm");
        idle();
        Spinner list = dialog(screen).getDialog().findViewById(R.id.alarm_stream_list);
        assertEquals(1, list.getSelectedItemPosition());
    }

    /**
     * A section holding one stream with that id and title "Stream " plus the id.
     */
    private static StreamSection section(String id) {
        StreamContent content = new StreamContent();
        content.setId(id);
        content.setTitle("Stream " + id);
        StreamSection section = new StreamSection();
        section.setContent(new ArrayList<>(Arrays.asList(content)));
        return section;
    }

    /**
     * The two extras the receiver reads: when the alarm fires and which stream it plays.
     */
    private Intent alarmIntent(long time) {
        return new Intent(mContext, AlarmReceiver.class)
                .putExtra("ALARM_TIME", time)
                .putExtra("STREAM_CONTENT_ID", STREAM);
    }

    private static AlarmDialogFragment dialog(AlarmFragment screen) {
        // Returns null when no dialog is showing under that tag.
        return (AlarmDialogFragment) screen.getChildFragmentManager().findFragmentByTag("edit alarm");
    }

    private static void idle() {
        // Runs only the messages that are already due; delayed ones wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
