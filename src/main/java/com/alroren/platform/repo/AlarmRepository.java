/*
 * Keeps alarm records in a database through AlarmDao and keeps at most one system alarm pointing
 * at the earliest enabled one. Each change (add, save, enable, disable, delete) marks the alarm,
 * runs the DAO write on the injected executor, then calls updateNextAlarm in that same task so
 * scheduling sees the write. onAlarmTriggered is the receiving end: it reads the extras
 * buildIntent packed, calls MainActivity.startListening with the stream content, cancels the
 * pending broadcast, disables the used alarms and reschedules. All broadcasts share one
 * PendingIntent identity, so each schedule replaces the previous one.
 */
package com.alroren.platform.repo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alroren.platform.MainActivity;
import com.alroren.platform.alarm.AlarmReceiver;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.model.AlarmDao;
import com.alroren.platform.model.AlarmsDatabase;
import com.alroren.platform.util.AnalyticsManager;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlarmRepository extends BaseObservable {
    private final static String TAG = AlarmRepository.class.getSimpleName();
    /**
     * Extra keys shared by buildIntent, which writes them, and onAlarmTriggered, which reads them
     * back.
     */
    private final static String EXTRA_ALARM_TIME = "ALARM_TIME";
    private final static String EXTRA_STREAM_CONTENT_ID = "STREAM_CONTENT_ID";

    private final AlarmDao mAlarmDao;
    private final AlarmManager mAlarmManager;
    private final Context mContext;
    private final Executor mExecutor;
    private final AnalyticsManager mAnalyticsManager;

    @Inject
    public AlarmRepository(final Context appContext,
                           Executor executor,
                           AnalyticsManager analyticsManager) {
        mContext = appContext;
        mAlarmManager = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);

        // The repository reads and writes alarms only through the DAO of this shared database
        // instance, which is handed the same executor.
        AlarmsDatabase db = AlarmsDatabase.getInstance(appContext, executor);
        mAlarmDao = db.alarmDao();

        mExecutor = executor;
        mAnalyticsManager = analyticsManager;
    }

    /**
     * updateNextAlarm reads this LiveData's current value as a shortcut before falling back to a
     * synchronous DAO query.
     */
    public LiveData<List<Alarm>> getAlarms() {
        return mAlarmDao.getAlarms();
    }

    public void addNewAlarm(@NonNull final Alarm alarm) {
        Log.d(TAG, "addNewAlarm: " + alarm.getContent());

        // Marked enabled before the insert so the stored row is enabled and is counted by the
        // scheduling pass that follows.
        alarm.setEnabled(true);
        mExecutor.execute(() -> {
            mAlarmDao.insertAlarms(alarm);
            updateNextAlarm();
        });
    }

    public void saveAlarm(@NonNull final Alarm alarm) {
        Log.d(TAG, "saveAlarm: " + alarm.getContent());

        alarm.setEnabled(true);
        mExecutor.execute(() -> {
            mAlarmDao.updateAlarms(alarm);
            updateNextAlarm();
        });
    }

    public void enableAlarm(@NonNull final Alarm alarm) {
        Log.d(TAG, "enableAlarm: " + alarm.getContent());

        alarm.setEnabled(true);
        // saveAlarm sets enabled again, then writes and reschedules.
        saveAlarm(alarm);
    }

    public void disableAlarm(@NonNull final Alarm alarm) {
        // saveAlarm is not reused here because it forces enabled back to true; the write and
        // reschedule otherwise match it.
        alarm.setEnabled(false);
        mExecutor.execute(() -> {
            mAlarmDao.updateAlarms(alarm);
            updateNextAlarm();
        });
    }

    public void deleteAlarm(@NonNull final Alarm alarm) {
        // Once the row is gone the reschedule picks the next earliest enabled alarm, or cancels
        // the broadcast if none remain.
        mExecutor.execute(() -> {
            mAlarmDao.deleteAlarms(alarm);
            updateNextAlarm();
        });
    }

    public void onAlarmTriggered(Context context, Intent intent) {
        // A missing extra yields 0, which sends control to the else branch where the alarm is only
        // rescheduled.
        long alarmTime = intent.getLongExtra(EXTRA_ALARM_TIME, 0);
        String streamContent = intent.getStringExtra(EXTRA_STREAM_CONTENT_ID);

        if (alarmTime > 0) {
            // Only the hour and minute of the fired time are used: a broadcast for 07:30 local
            // time disables the used alarms matching 7 and 30.
            Calendar calAlarmTime = Calendar.getInstance();
            calAlarmTime.setTimeInMillis(alarmTime);

            MainActivity.startListening(context, streamContent);

            // Both cancels target the same PendingIntent, since only the extras differ while the
            // component and request code match.
            mAlarmManager.cancel(buildIntent(alarmTime, null));
            mAlarmManager.cancel(buildIntent(0, null));

            mExecutor.execute(() -> {
                mAlarmDao.disableUsedAlarms(calAlarmTime.get(Calendar.HOUR_OF_DAY), calAlarmTime.get(Calendar.MINUTE));
                // Scheduled only once the used alarms are disabled and the fired one is cancelled.
                updateNextAlarm();
            });
        } else {
            updateNextAlarm();
        }
    }

    /**
     * Uses the LiveData's cached list when it has one and schedules on the caller's thread;
     * otherwise it queries the DAO synchronously on the executor and schedules there.
     */
    public void updateNextAlarm() {
        List<Alarm> alarms = getAlarms().getValue();

        if (alarms == null) {
            mExecutor.execute(() -> {
                List<Alarm> alarmList = mAlarmDao.getAlarmsSynchronous();
                updateNextAlarm(alarmList);
            });
        } else {
            updateNextAlarm(alarms);
        }
    }

    private void updateNextAlarm(List<Alarm> alarms) {
        // Long.MAX_VALUE marks that no enabled alarm was found, and the strict less-than keeps the
        // first alarm on ties. Example: enabled times 9000 and 5000 plus a disabled 1000 give 5000
        // and that alarm's content.
        long nextAlarmTime = Long.MAX_VALUE;
        String streamId = null;
        if (alarms != null) {
            for(Alarm alarm : alarms) {
                if (alarm.isEnabled()) {
                    long alarmTime = alarm.getNextAlarmTime();
                    if (alarmTime < nextAlarmTime) {
                        nextAlarmTime = alarmTime;
                        streamId = alarm.getContent();
                    }
                }
            }
        }

        if (nextAlarmTime != Long.MAX_VALUE) {
            // From Lollipop the alarm-clock API is used with the intent from
            // MainActivity.getShowAlarmIntent; KitKat uses setExact; older releases use set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mAlarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(nextAlarmTime, MainActivity.getShowAlarmIntent(mContext)), buildIntent(nextAlarmTime, streamId));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mAlarmManager.setExact(AlarmManager.RTC_WAKEUP, nextAlarmTime, buildIntent(nextAlarmTime, streamId));
            } else {
                mAlarmManager.set(AlarmManager.RTC_WAKEUP, nextAlarmTime, buildIntent(nextAlarmTime, streamId));
            }
        } else {
            // No enabled alarm remains, so the one shared pending broadcast is cancelled.
            mAlarmManager.cancel(buildIntent(0, null));
        }
    }

    /**
     * Request code 0 and the same receiver component make every call resolve to one PendingIntent;
     * FLAG_UPDATE_CURRENT replaces its extras with the given time and stream id.
     */
    private PendingIntent buildIntent(long alarmTime, String streamContentId) {
        Log.d(TAG + " buildIntent", "stream: " + streamContentId + " at " + alarmTime);
        return PendingIntent.getBroadcast(mContext, 0, new Intent(mContext, AlarmReceiver.class)
                .putExtra(EXTRA_ALARM_TIME, alarmTime)
                .putExtra(EXTRA_STREAM_CONTENT_ID, streamContentId), PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
