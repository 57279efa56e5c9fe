/*
 * Declares Room access to utilities_content grouped by parentId: observe one section's entries,
 * insert or replace a batch, and clear the whole table or one section.
 */
package com.alroren.platform.model;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface UtilitiesContentDao {

    @Query("SELECT * FROM utilities_content WHERE parentId = :id")
    LiveData<List<UtilitiesContent>> getUtilityByParentId(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEntries(UtilitiesContent... utilitiesContents);

    @Query("DELETE FROM utilities_content")
    void deleteAll();

    /**
     * Passing null deletes nothing, because parentId = NULL never matches a row.
     */
    @Query("DELETE FROM utilities_content WHERE parentId = :id")
    void deleteAllWithParentId(String id);
}
