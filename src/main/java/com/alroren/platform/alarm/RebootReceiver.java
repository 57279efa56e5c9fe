/*
 * On its broadcast, injects the alarm repository into this receiver and asks it to update the next
 * alarm; the injection must come first because it is the only place the field is set.
 */
package com.alroren.platform.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.repo.AlarmRepository;

import javax.inject.Inject;

public class RebootReceiver extends BroadcastReceiver {
    @Inject
    AlarmRepository mAlarmRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(RebootReceiver.class.getSimpleName(), "onReceive");

        AlrorenApplication.getAppComponent(context).inject(this);

        mAlarmRepository.updateNextAlarm();
    }
}
