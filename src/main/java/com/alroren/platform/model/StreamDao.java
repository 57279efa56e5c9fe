/*
 * Declares the reads and writes on the streams table for StreamSection rows. getAll lists every
 * section ordered by sortOrder, and findStreamSection looks one up by id.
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
public interface StreamDao {

    /**
     * A section whose key matches a stored row replaces it instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertEntries(StreamSection... entries);

    @Update
    void updateEntries(StreamSection...entries);

    @Delete
    void delete(StreamSection streamSection);

    @Query("DELETE FROM streams")
    void deleteAll();

    /**
     * Sorted ascending by sortOrder, so callers get sections in that column's order.
     */
    @Query("SELECT * FROM streams order by sortOrder")
    LiveData<List<StreamSection>> getAll();

    /**
     * The id is bound as given when the query is created.
     */
    @Query("SELECT * FROM streams WHERE id = :id")
    LiveData<StreamSection> findStreamSection(String id);

}
