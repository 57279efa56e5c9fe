/*
 * Room entity for the alarms table that is also a data-binding observable and a Parcelable. An
 * alarm holds a 24-hour hour and minute, a repeat bit mask with one bit per weekday, a list
 * position, an enabled flag and content text. getNextAlarmTime turns these into the next trigger
 * time in epoch milliseconds and caches it; the setters for hour, minute and repeat, and copyFrom,
 * clear that cache. Equality and hashing cover only id, hour, minute and repeat.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;
import java.util.Locale;

@Entity(tableName = "alarms")
public class Alarm extends BaseObservable implements Parcelable {

    private static final String TIME_STRING_AM = "AM";
    private static final String TIME_STRING_PM = "PM";
    private static final String TIME_FORMAT = "%1$d:%2$02d %3$s";

    /**
     * Weekday flags are distinct bits so several days combine with |; for example MONDAY | FRIDAY
     * is 0x22.
     */
    public static final int NONE = 0x00;
    public static final int SUNDAY = 0x01;
    public static final int MONDAY = 0x02;
    public static final int TUESDAY = 0x04;
    public static final int WEDNESDAY = 0x08;
    public static final int THURSDAY = 0x10;
    public static final int FRIDAY = 0x20;
    public static final int SATURDAY = 0x40;

    /**
     * Index 0 is Sunday through 6 Saturday, matching Calendar.DAY_OF_WEEK minus 1 as used in
     * getNextAlarmTime.
     */
    public static final int[] DAYS = { SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY };

    @IntDef({ NONE, SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Repeat {}

    /**
     * Stored as column _id; Room assigns a fresh value on insert when the id is 0, which both
     * factory methods pass.
     */
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int hour;
    private int minute;
    private int repeat;
    private int position;
    private boolean enabled;
    private String content;

    /**
     * Not persisted or parceled; the cached trigger time and its validity flag live only in
     * memory.
     */
    @Ignore
    private long nextAlarmTime;
    @Ignore
    private boolean nextAlarmUpdated;

    /**
     * Default alarm: 8:00 AM, no repeat days, empty content, disabled.
     */
    public static Alarm createDefaultAlarm() {
        return new Alarm(0, 8, 0, 0, "", 0, false);
    }

    public static Alarm create(int hour, int minute, String content, int position) {
        return new Alarm(0, hour, minute, 0, content, position, true);
    }

    public Alarm(long id, int hour, int minute, @Repeat int repeat, String content, int position, boolean enabled) {
        this.id = id;
        this.hour = hour;
        this.minute = minute;
        this.repeat = repeat;
        this.enabled = enabled;
        this.position = position;
        this.content = content;
    }

    /**
     * Field order must match writeToParcel; enabled travels as int 1 or 0.
     */
    private Alarm(Parcel in) {
        id = in.readLong();
        hour = in.readInt();
        minute = in.readInt();
        repeat = in.readInt();
        content = in.readString();
        position = in.readInt();
        enabled = in.readInt() == 1;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
        nextAlarmUpdated = false;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
        nextAlarmUpdated = false;
    }

    @Repeat
    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(@Repeat int repeat) {
        this.repeat = repeat;
        nextAlarmUpdated = false;
    }

    /**
     * Adds or clears the given day bits without touching the others; for example repeat 0x22 with
     * MONDAY and set false gives 0x20.
     */
    public void setRepeat(@Repeat int repeat, boolean set) {
        if (set) {
            this.repeat |= repeat;
        } else {
            this.repeat &= ~repeat;
        }
        nextAlarmUpdated = false;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Bindable
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Copies everything but id and position, so the target keeps its identity and its place in the
     * list.
     */
    public void copyFrom(Alarm other) {
        hour = other.getHour();
        minute = other.getMinute();
        repeat = other.getRepeat();
        content = other.getContent();
        enabled = other.isEnabled();
        nextAlarmUpdated = false;
    }

    /**
     * Converts 24-hour values to 12-hour text: minute 5 with hour 0 gives "12:05 AM", 12 gives
     * "12:05 PM", 13 gives "1:05 PM" and 9 gives "9:05 AM".
     */
    public String timeString() {
        if (hour == 0) {
            return String.format(Locale.US, TIME_FORMAT, 12, minute, TIME_STRING_AM);
        }
        if (hour == 12) {
            return String.format(Locale.US, TIME_FORMAT, 12, minute, TIME_STRING_PM);
        }
        if (hour > 12) {
            return String.format(Locale.US, TIME_FORMAT, (hour - 12), minute, TIME_STRING_PM);
        }
        return String.format(Locale.US, TIME_FORMAT, hour, minute, TIME_STRING_AM);
    }

    /**
     * True only when every bit of day is set, so a combined mask needs all its days, and NONE
     * always returns true.
     */
    public boolean repeatsOn(int day) {
        return (repeat & day) == day;
    }

    /**
     * Returns the cached value until a time or repeat change or copyFrom clears it.
     */
    public long getNextAlarmTime() {
        if (nextAlarmUpdated) {
            return nextAlarmTime;
        }
        // Seconds and milliseconds are zeroed so the result lands exactly on the minute.
        final Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);

        // The locals hour and min hold the current time and shadow the fields, which are reached
        // through this.
        final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int min = calendar.get(Calendar.MINUTE);

        // First pass covers today through Saturday, and today qualifies only if the alarm time is
        // strictly later than now. Example: on Wednesday (index 3) at 10:00 with repeat MONDAY |
        // FRIDAY, an alarm at 7:30 skips Wednesday and Thursday and lands on Friday, two days
        // ahead.
        for (int i = dayOfWeek; i < DAYS.length; i++) {
            if (repeatsOn(DAYS[i]) && ((i != dayOfWeek) || (this.hour > hour || (this.hour == hour && this.minute > min)))) {
                calendar.add(Calendar.DATE, i - dayOfWeek);
                calendar.set(Calendar.HOUR_OF_DAY, this.hour);
                calendar.set(Calendar.MINUTE, this.minute);
                nextAlarmUpdated = true;
                return nextAlarmTime = calendar.getTimeInMillis();
            }
        }
        // Second pass wraps to next week, from Sunday up to and including today; with only MONDAY
        // set on that Wednesday, i is 1 and the date moves 1 + 7 - 3 = 5 days. Today itself lands
        // 7 days ahead when its time has passed.
        for (int i = 0; i <= dayOfWeek; i++) {
            if (repeatsOn(DAYS[i])) {
                calendar.add(Calendar.DATE, i + 7 - dayOfWeek);
                calendar.set(Calendar.HOUR_OF_DAY, this.hour);
                calendar.set(Calendar.MINUTE, this.minute);
                nextAlarmUpdated = true;
                return nextAlarmTime = calendar.getTimeInMillis();
            }
        }

        // No repeat days: fires today if the time is still ahead, otherwise tomorrow; a time equal
        // to the current minute counts as passed.
        calendar.set(Calendar.HOUR_OF_DAY, this.hour);
        calendar.set(Calendar.MINUTE, this.minute);
        if (this.hour < hour || (this.hour == hour && this.minute <= min)) {
            calendar.add(Calendar.DATE, 1);
        }
        nextAlarmUpdated = true;
        return nextAlarmTime = calendar.getTimeInMillis();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeInt(hour);
        parcel.writeInt(minute);
        parcel.writeInt(repeat);
        parcel.writeString(content);
        parcel.writeInt(position);
        parcel.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<Alarm> CREATOR = new Creator<Alarm>() {
        @Override
        public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override
        public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };

    /**
     * Content, position and enabled are not compared, so alarms differing only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Alarm alarm = (Alarm) o;

        if (id != alarm.id) return false;
        if (hour != alarm.hour) return false;
        if (minute != alarm.minute) return false;
        if (repeat != alarm.repeat) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its halves, then mixes in the same fields that
        // equals compares.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + hour;
        result = 31 * result + minute;
        result = 31 * result + repeat;
        return result;
    }
}
