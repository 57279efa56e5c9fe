/*
 * Declares the reads and writes on the stream_content table for StreamContent rows.
 * StreamContentDao_Impl runs each write inside a transaction. Each query returns LiveData that is
 * recomputed whenever the table changes.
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
public interface StreamContentDao {

    /**
     * An entry whose key matches a stored row replaces that row instead of failing.
     */
    @Insert(onConflict = REPLACE)
    void insertEntries(StreamContent... entries);

    @Delete
    void delete(StreamContent content);

    @Update
    void updateEntries(StreamContent...entries);

    /**
     * A null id matches no row, because an SQL comparison with NULL is never true.
     */
    @Query("DELETE FROM stream_content WHERE parentId = :id")
    void deleteAllWithParentId(String id);

    @Query("DELETE FROM stream_content")
    void deleteAll();

    @Query("SELECT * FROM stream_content")
    LiveData<List<StreamContent>> getAll();

    @Query("SELECT * FROM stream_content WHERE id = :id")
    LiveData<StreamContent> getStreamById(String id);

    @Query("SELECT * FROM stream_content WHERE parentId = :id")
    LiveData<List<StreamContent>> getStreamByParentId(String id);


}
