/*
 * Room data access for the utilities table, with a live query of all UtilitiesSection rows and
 * batch insert, update and delete.
 */
package com.alroren.platform.model;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface UtilitiesDao {

    /**
     * Rows come in ascending sortOrder, and the LiveData emits again whenever the table changes.
     */
    @Query("SELECT * FROM utilities order by sortOrder")
    LiveData<List<UtilitiesSection>> getAll();

    /**
     * A row whose primary key already exists is replaced rather than rejected.
     */
    @Insert(onConflict = REPLACE)
    void insertEntries(UtilitiesSection... entries);

    @Delete
    void delete(UtilitiesSection item);

    @Update
    void updateEntries(UtilitiesSection... entries);

    @Query("DELETE FROM utilities")
    void deleteAll();
}
