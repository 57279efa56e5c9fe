/*
 * Handles the alarm broadcast: unless the device is in car UI mode, it wakes the device with a
 * partial wake lock that lapses after one minute, injects the alarm repository and passes the
 * intent to it. AlarmWakeLock keeps one lock in a static field shared by all receiver instances in
 * the process. A second alarm that arrives while that lock is held reuses it, and release clears
 * it.
 */
package com.alroren.platform.alarm;

import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.PowerManager;
import android.util.Log;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.repo.AlarmRepository;

import javax.inject.Inject;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = AlarmReceiver.class.getSimpleName();

    @Inject AlarmRepository mAlarmRepository;

    /**
     * isAquired reports only whether a lock object is kept, and release sets that object to null,
     * so after release it returns false.
     */
    public static class AlarmWakeLock {
        private static PowerManager.WakeLock sWakeLock;


        static void acquire(Context context) {
            // A lock that lapsed after its timeout is no longer held, so the next alarm takes a new one.
            if (sWakeLock == null || !sWakeLock.isHeld()) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    sWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP, AlarmWakeLock.class.getSimpleName());
                    sWakeLock.acquire(60 * 1000L /*1 minute*/);
                }
            }
        }

        public static void release() {
            if (sWakeLock != null) {
                // Releasing a lock that already lapsed would throw.
                if (sWakeLock.isHeld()) {
                    sWakeLock.release();
                }
                sWakeLock = null;
            }
        }

        public static boolean isAquired() {
            return sWakeLock != null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive");

        // Don't handle alarms in car mode
        UiModeManager uiMode = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A null UiModeManager also takes the skip branch, so the alarm is logged as skipped.
        if (uiMode != null && uiMode.getCurrentModeType() != Configuration.UI_MODE_TYPE_CAR) {
            AlarmWakeLock.acquire(context);

            // The repository field is set only by this injection, so the injection has to run
            // before the repository call below.
            AlrorenApplication.getAppComponent(context).inject(this);
            mAlarmRepository.onAlarmTriggered(context, intent);
        } else {
            Log.i(TAG, "Alarm skipped while triggered in Car mode.");
        }
    }
}
