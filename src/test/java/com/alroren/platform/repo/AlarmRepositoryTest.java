/*
 * Checks what AlarmRepository does when an alarm fires. The database and the repository are both
 * given an executor that only appends to a deque, so their background work waits until the test
 * drains it on the worker thread. After firing a one-shot alarm set for the current minute, the
 * alarm must be stored disabled and no system alarm may remain scheduled.
 */
package com.alroren.platform.repo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.AlarmDao;
import com.alroren.platform.model.AlarmsDatabase;
import com.alroren.platform.util.AnalyticsManager;

import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmRepositoryTest {

    /**
     * All database calls, including the drained tasks, run on this one thread instead of the main
     * one.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    // Tasks wait here and run newest first, as a thread pool is free to run them in any order.
    private final Deque<Runnable> mTasks = new ArrayDeque<>();
    private Context mContext;
    private AlarmDao mDao;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        // The database's background work is only queued in mTasks and runs when the test drains
        // it.
        AlarmsDatabase db = AlarmsDatabase.getInstance(mContext, mTasks::add);
        mDao = db.alarmDao();
        mWorker.submit(db::clearAllTables).get();
    }

    @After
    public void tearDown() {
        mWorker.shutdown();
    }

    @Test
    public void firedOneShotAlarmIsDisabledAndNotScheduledAgain() throws Exception {
        Calendar now = Calendar.getInstance();
        // Set for the current hour and minute, matching the ALARM_TIME passed when it fires.
        Alarm alarm = Alarm.create(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "s1", 0);
        mWorker.submit(() -> mDao.insertAlarms(alarm)).get();
        AlarmRepository repository = new AlarmRepository(mContext, mTasks::add, new AnalyticsManager(mContext));

        // The intent carries the firing time and the stream content id that onAlarmTriggered works
        // from.
        repository.onAlarmTriggered(mContext, new Intent()
                .putExtra("ALARM_TIME", now.getTimeInMillis())
                .putExtra("STREAM_CONTENT_ID", "s1"));
        mWorker.submit(() -> {
            // The loop re-checks the deque, so tasks queued by other tasks while draining are run
            // too.
            while (!mTasks.isEmpty()) {
                mTasks.pollLast().run();
            }
        }).get();

        assertFalse(mWorker.submit(mDao::getAlarmsSynchronous).get().get(0).isEnabled());
        // null means nothing is left scheduled with the shadow AlarmManager.
        assertNull(shadowOf((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
