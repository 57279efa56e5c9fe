/*
 * Exercises AlarmsDatabase and its AlarmDao end to end. Writes and synchronous reads run on a
 * single worker thread, while LiveData queries are read on the test thread by idling the main
 * looper until a value arrives. setUp also checks that getInstance returns one shared instance for
 * the same context, and it clears every table so each test starts empty.
 */
package com.alroren.platform.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmsDatabaseTest {

    /**
     * One worker thread keeps all database writes and synchronous reads off the main thread and in
     * submission order.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private AlarmDao mDao;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmsDatabase db = AlarmsDatabase.getInstance(context, mWorker);
        // A second call must return the same object, so every caller shares one database.
        assertSame(db, AlarmsDatabase.getInstance(context, mWorker));
        mDao = db.alarmDao();
        onWorker(() -> {
            db.clearAllTables();
            return null;
        });
    }

    @After
    public void tearDown() {
        mWorker.shutdown();
    }

    @Test
    public void alarmsAreSavedUpdatedListedAndOneShotOnesDisabled() throws Exception {
        Alarm oneShot = Alarm.create(7, 30, "s1", 0);
        Alarm weekly = Alarm.create(7, 30, "s2", 1);
        weekly.setRepeat(Alarm.MONDAY, true);
        Alarm later = Alarm.create(9, 0, "s1", 2);
        onWorker(() -> {
            mDao.insertAlarms(oneShot, weekly, later);
            return null;
        });

        // Read back so the edited alarm carries its stored id; the final id check confirms the row
        // was updated rather than added.
        List<Alarm> saved = onWorker(mDao::getAlarmsSynchronous);
        assertEquals(3, saved.size());
        // Index 2 is taken to be the 9:00 alarm, and the hour check guards that assumption.
        Alarm edited = saved.get(2);
        assertEquals(9, edited.getHour());
        edited.setMinute(15);
        edited.setContent("s3");
        onWorker(() -> {
            mDao.updateAlarms(edited);
            // Targets the alarms set for 7:30: the one-shot one ends up disabled while the
            // Monday-repeating one stays enabled.
            mDao.disableUsedAlarms(7, 30);
            return null;
        });

        List<Alarm> alarms = read(mDao.getAlarms());
        assertEquals(3, alarms.size());
        assertFalse(alarms.get(0).isEnabled());
        assertTrue(alarms.get(1).isEnabled());
        assertEquals(Alarm.MONDAY, alarms.get(1).getRepeat());
        assertEquals(15, alarms.get(2).getMinute());
        assertEquals("s3", alarms.get(2).getContent());
        assertEquals(edited.getId(), alarms.get(2).getId());
        // Two stay enabled: the weekly alarm and the edited one.
        assertEquals(2, read(mDao.getEnabledAlarms()).size());
    }

    private <T> T onWorker(Callable<T> task) throws Exception {
        return mWorker.submit(task).get();
    }

    /**
     * Shared with other tests in this package. LiveData delivers on the main looper, so it is
     * idled between 5 ms sleeps for up to 400 tries, about 2 seconds, while the query runs on
     * another thread; if nothing arrives, values.get(0) throws IndexOutOfBoundsException.
     */
    static <T> T read(LiveData<T> data) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        for (int i = 0; i < 400 && values.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the observer stops later changes from adding to a list that is no longer read.
        data.removeObserver(observer);
        return values.get(0);
    }
}
