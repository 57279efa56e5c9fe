/*
 * Gives every caller one shared Room database for the Alarm table. getInstance builds it lazily
 * under a class lock on the first call, and alarmDao on that instance then reaches the rows.
 */
package com.alroren.platform.model;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import java.util.concurrent.Executor;

/**
 * The alarms live in their own database file, apart from the feed cache.
 */
@Database(entities = {Alarm.class}, version = 1)
public abstract class AlarmsDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "alarms.db";

    // Volatile so that a thread which skips the lock in getInstance never sees a half-built
    // instance.
    private static volatile AlarmsDatabase sInstance;

    public abstract AlarmDao alarmDao();

    /**
     * One instance per process, so every caller writes the file through the same Room instance.
     * The executor is the one callers run their DAO work on; Room needs none to open the file.
     */
    public static AlarmsDatabase getInstance(Context context, Executor executor) {
        if (sInstance == null) {
            synchronized (AlarmsDatabase.class) {
                if (sInstance == null) {
                    // Uses the application context so the long-lived instance keeps no Activity
                    // alive. Once the database is built, the context passed to later calls is not
                    // used.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AlarmsDatabase.class, DATABASE_NAME).build();
                }
            }
        }
        return sInstance;
    }
}
