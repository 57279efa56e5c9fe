/*
 * Declares the Room queries on the podcasts table: a LiveData list sorted by sortOrder, a blocking
 * lookup by id, and batch insert, update and delete of PodcastSection rows.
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
public interface PodcastDao {

    /**
     * Re-emits the whole list whenever Room sees the podcasts table change.
     */
    @Query("SELECT * FROM podcasts order by sortOrder")
    LiveData<List<PodcastSection>> getAll();

    /**
     * Synchronous, so it must run off the main thread; null when no section has this id.
     */
    @Query("SELECT * FROM podcasts WHERE id = :podcastId")
    PodcastSection getSinglePodcastSection(String podcastId);

    /**
     * An entry that conflicts with a stored row replaces that row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertEntries(PodcastSection... entries);

    @Delete
    void delete(PodcastSection entry);

    @Update
    void updateEntries(PodcastSection... entry);

    @Query("DELETE FROM podcasts")
    void deleteAll();
}
