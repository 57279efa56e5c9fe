/*
 * Turns an alarm's repeat bitmask into the label shown in a text view through a data-binding
 * attribute. Day names come from a string array held in a static field. Either the injected
 * constructor or the first binding loads it, so both paths share one copy. Whole-week, weekday and
 * weekend masks get fixed phrases; any other mask is listed by testing each day in order.
 */
package com.alroren.platform.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.model.Alarm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlarmBindingAdapter {
    /**
     * Each mask is compared for exact equality, so a value with extra bits, such as the weekday
     * mask plus one more day, falls through to the per-day listing.
     */
    private final static int EVERYDAY = 0x7F;
    private final static int WEEKDAYS = 0x3E;
    private final static int WEEKENDS = 0x41;
    private static String[] _dayNames;

    @SuppressWarnings("UnusedDeclaration")
    @Inject
    public AlarmBindingAdapter(Context context) {
        _dayNames = context.getResources().getStringArray(R.array.alarm_days_of_week);
    }

    @BindingAdapter("alarmRepeat")
    public static void setAlarmRepeat(TextView textView, Alarm alarm) {
        Context context = textView.getContext();
        if (_dayNames == null) {
            _dayNames = context.getResources().getStringArray(R.array.alarm_days_of_week);
        }

        // A null alarm is treated as repeat 0. The per-day branch, which calls the alarm directly,
        // is therefore only reached with a non-null alarm.
        int repeat = alarm != null ? alarm.getRepeat() : 0x00;
        if (repeat == 0x00)
            textView.setText(context.getString(R.string.alarm_never));
        else {
            textView.setVisibility(View.VISIBLE);
            if (repeat == EVERYDAY)
                textView.setText(context.getString(R.string.alarm_every_day));
            else if (repeat == WEEKDAYS)
                textView.setText(context.getString(R.string.alarm_weekdays));
            else if (repeat == WEEKENDS)
                textView.setText(context.getString(R.string.alarm_weekends));
            else {
                List<String> activeDays = new ArrayList<>(6);
                // Stops at the shorter of the day constants and the name array, so a short
                // resource array skips the remaining days instead of indexing past its end.
                for (int i = 0; i < Alarm.DAYS.length && i < _dayNames.length; ++i) {
                    if (alarm.repeatsOn(Alarm.DAYS[i])) {
                        activeDays.add(_dayNames[i]);
                    }
                }

                switch(activeDays.size()) {
                    case 0x00:
                        textView.setText(context.getString(R.string.alarm_never));
                        break;
                    case 0x01:
                        textView.setText(activeDays.get(0x00));
                        break;
                    case 0x02:
                        textView.setText(context.getString(R.string.alarm_two_days_format, activeDays.get(0x00), activeDays.get(0x01)));
                        break;
                    default:
                        // Three or more days are shown as the first three characters of each name
                        // joined by single spaces; four active days give four abbreviations with
                        // three spaces between them.
                        StringBuilder buffer = new StringBuilder(activeDays.get(0x00).substring(0x00, 0x03));
                        for (int j = 0x01, size = activeDays.size(); j < size; ++j) {
                            buffer.append(" ").append(activeDays.get(j).substring(0x00, 0x03));
                        }
                        textView.setText(buffer.toString());
                        break;
                }
            }
        }
    }
}
