/*
 * Checks Alarm's 12-hour time text, and how getNextAlarmTime picks the next firing from the hour,
 * minute and repeat days relative to the current clock.
 */
package com.alroren.platform.model;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    @Test
    public void timeStringUsesTwelveHourClock() {
        assertEquals("12:05 AM", new Alarm(1, 0, 5, Alarm.NONE, "s", 0, true).timeString());
        assertEquals("12:30 PM", new Alarm(1, 12, 30, Alarm.NONE, "s", 0, true).timeString());
        assertEquals("3:07 PM", new Alarm(1, 15, 7, Alarm.NONE, "s", 0, true).timeString());
    }

    @Test
    public void nextAlarmTimeFallsOnTheNextRepeatDayAndFollowsAChangeOfDays() {
        Calendar now = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives an index 0..6 into
        // Alarm.DAYS; on a Saturday today is 6, tomorrow wraps to 0 and comes back as DAY_OF_WEEK
        // 1.
        int today = now.get(Calendar.DAY_OF_WEEK) - 1;
        int tomorrow = (today + 1) % 7;
        Alarm alarm = new Alarm(1, 6, 0, Alarm.DAYS[tomorrow], "s", 0, true);

        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarm.getNextAlarmTime());
        assertEquals(tomorrow + 1, next.get(Calendar.DAY_OF_WEEK));
        assertEquals(6, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, next.get(Calendar.MINUTE));

        // Changing the repeat days drops the cached time.
        alarm.setRepeat(Alarm.DAYS[(today + 2) % 7], true);
        // After these two calls only the day after tomorrow is set, so the recomputed time must
        // land there at 6:00.
        alarm.setRepeat(Alarm.DAYS[tomorrow], false);
        next.setTimeInMillis(alarm.getNextAlarmTime());
        assertEquals((today + 2) % 7 + 1, next.get(Calendar.DAY_OF_WEEK));
        assertEquals(6, next.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void oneShotAlarmWhoseTimeHasPassedFiresTomorrow() {
        Calendar now = Calendar.getInstance();
        // Set to the current hour and minute, so the time is already past by the seconds elapsed
        // in this minute.
        Alarm alarm = new Alarm(1, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), Alarm.NONE, "s", 0, true);

        long wait = alarm.getNextAlarmTime() - now.getTimeInMillis();
        // The wait is just under a day: over 23 hours and at most 24.
        assertEquals(true, wait > 23 * 3600 * 1000L && wait <= 24 * 3600 * 1000L);
    }
}
