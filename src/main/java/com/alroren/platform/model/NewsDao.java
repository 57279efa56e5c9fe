/*
 * Room data access for the news table: a live list of sections ordered by sortOrder, a blocking
 * lookup by id, replace-on-conflict inserts, and single-row or whole-table deletes.
 */
package com.alroren.platform.model;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import static android.arch.persistence.room.OnConflictStrategy.REPLACE;

@Dao
public interface NewsDao {

    @Query("SELECT * FROM news order by sortOrder")
    LiveData<List<NewsSection>> getAll();

    /**
     * Synchronous, so it must run off the main thread; null when no section has this id.
     */
    @Query("SELECT * FROM news WHERE id = :id")
    NewsSection getParentById(String id);

    /**
     * A new row replaces any stored row whose key conflicts with it.
     */
    @Insert(onConflict = REPLACE)
    void insertEntries(NewsSection... entries);

    @Delete
    void delete(NewsSection entry);

    @Query("DELETE FROM news")
    void deleteAll();
}
