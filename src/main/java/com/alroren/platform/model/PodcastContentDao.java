/*
 * Room data access for stored podcast episodes: live lists of all episodes or of one parent's
 * episodes, replace-on-conflict inserts, and deletes of everything or of one parent's rows.
 */
package com.alroren.platform.model;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface PodcastContentDao {

    @Query("SELECT * FROM podcast_content")
    LiveData<List<PodcastContent>> getAll();

    @Query("SELECT * FROM podcast_content WHERE parentId = :id")
    LiveData<List<PodcastContent>> getPodcastByParentId(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntries(PodcastContent... podcastContents);

    @Query("DELETE FROM podcast_content")
    void deleteAll();

    /**
     * A null id removes nothing, since parentId = NULL never matches.
     */
    @Query("DELETE FROM podcast_content WHERE parentId = :id")
    void deleteAllWithParentId(String id);
}
