/*
 * Room access contract for the ads table, which holds AdSection rows: an ordered observable read,
 * plus batch insert and update, single delete and clear-all.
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
public interface AdDao {

    /**
     * Rows come back in ascending sortOrder.
     */
    @Query("SELECT * FROM ads order by sortOrder")
    LiveData<List<AdSection>> getAll();

    /**
     * REPLACE means a stored row with the same primary key is overwritten rather than causing a
     * failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntries(AdSection... sections);

    /**
     * Matches the row by its id column only.
     */
    @Delete
    void delete(AdSection section);

    @Update()
    void updateEntries(AdSection... sections);

    @Query("DELETE FROM ads")
    void deleteAll();
}
