/*
 * NewsContentDao is the Room DAO for the news_content table, and Room generates its implementation
 * from the annotations. Reads return LiveData that re-emits when the table changes, while the
 * write methods run synchronously on the calling thread.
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
public interface NewsContentDao {
    /**
     * Room runs LiveData queries off the main thread and re-emits when news_content changes.
     */
    @Query("SELECT * FROM news_content")
    LiveData<List<NewsContent>> getAll();

    @Query("SELECT * FROM news_content WHERE parentId = :id")
    LiveData<List<NewsContent>> getNewsByParentId(String id);

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM news_content WHERE id = :id")
    LiveData<NewsContent> getNewsById(String id);

    /**
     * A row that conflicts on a key is replaced rather than raising an error, so the same item can
     * be inserted again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntries(NewsContent... newsContents);

    /**
     * Matches rows by primary key; items with no stored row are skipped.
     */
    @Update
    void updateEntries(NewsContent... newsContents);

    @Delete
    void delete(NewsContent newsContent);

    @Query("DELETE FROM news_content")
    void deleteAll();

    /**
     * Removes only the rows whose parentId equals id; rows under other parents remain.
     */
    @Query("DELETE FROM news_content WHERE parentId = :id")
    void deleteAllWithParentId(String id);
}
