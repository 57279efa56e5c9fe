/*
 * Room queries for the alarms table: observable lists of every alarm or only the enabled ones, a
 * blocking read, and batch insert, update and delete.
 */
package com.alroren.platform.model;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface AlarmDao {

    @Query("select * from alarms where enabled = 1")
    LiveData<List<Alarm>> getEnabledAlarms();

    @Query("select * from alarms")
    LiveData<List<Alarm>> getAlarms();

    /**
     * Runs on the calling thread and returns the list directly instead of LiveData.
     */
    @Query("select * from alarms")
    List<Alarm> getAlarmsSynchronous();

    /**
     * REPLACE overwrites a stored alarm that has the same _id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAlarms(Alarm... alarms);

    @Delete
    void deleteAlarms(Alarm... alarms);

    /**
     * Disables only one-shot alarms (repeat 0) at the given hour and minute; repeating alarms at
     * that time stay enabled.
     */
    @Query("update alarms set enabled = 0 where repeat = 0 and hour = :hour and minute = :minute")
    void disableUsedAlarms(int hour, int minute);

    @Update
    void updateAlarms(Alarm... alarms);
}
