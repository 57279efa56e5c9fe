/*
 * Room data-access implementation for the ads table behind AdDao. The constructor prepares an
 * insert, a delete, an update and a delete-all statement, each with a bind step that maps
 * AdSection getters to 1-based SQL parameters. Every write method runs its statement inside its
 * own transaction on the shared RoomDatabase, so a failure part-way through a varargs batch rolls
 * the whole batch back. getAll returns LiveData whose query re-runs whenever the ads table is
 * invalidated, turning each cursor row back into an AdSection through its setters.
 */
package com.alroren.platform.model;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class AdDao_Impl implements AdDao {
  // Shared database; every adapter and statement below is bound to it and every transaction goes
  // through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdSection;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdSection;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdSection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameter positions follow the column list in createQuery; changing one without the other
    // writes values into the wrong columns.
    this.__insertionAdapterOfAdSection = new EntityInsertionAdapter<AdSection>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE carries out the REPLACE conflict strategy: an existing row with the
        // same primary key is removed before the new one is written.
        return "INSERT OR REPLACE INTO `ads`(`publisherId`,`type`,`publishedAt`,`id`,`location`,`title`,`sortOrder`,`adUnitId`,`adSize`,`adTag`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSection value) {
        // Each String column gets SQL NULL through bindNull when the getter returns null, and the
        // text otherwise.
        if (value.getPublisherId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublisherId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublishedAt());
        }
        // For an AdSection, getId returns the composite adUnitId:adTag:sortOrder, so this value is
        // never null; with adUnitId "u", adTag null and sortOrder 2 it stores "u:null:2".
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // sortOrder is bound as a number with no null branch.
        stmt.bindLong(7, value.getSortOrder());
        if (value.getAdUnitId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdUnitId());
        }
        if (value.getAdSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdSize());
        }
        if (value.getAdTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdTag());
        }
      }
    };
    // Deletes match only on the id column, so the row removed is the one stored under the value
    // getId returns at the time of the call.
    this.__deletionAdapterOfAdSection = new EntityDeletionOrUpdateAdapter<AdSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ads` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Positions 1 to 10 set every column, id included, and position 11 is the id the WHERE clause
    // uses to find the row.
    this.__updateAdapterOfAdSection = new EntityDeletionOrUpdateAdapter<AdSection>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw; the exception then skips
        // setTransactionSuccessful in updateEntries, so the whole batch is rolled back.
        return "UPDATE OR ABORT `ads` SET `publisherId` = ?,`type` = ?,`publishedAt` = ?,`id` = ?,`location` = ?,`title` = ?,`sortOrder` = ?,`adUnitId` = ?,`adSize` = ?,`adTag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdSection value) {
        if (value.getPublisherId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublisherId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getPublishedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublishedAt());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocation());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getSortOrder());
        if (value.getAdUnitId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAdUnitId());
        }
        if (value.getAdSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAdSize());
        }
        if (value.getAdTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdTag());
        }
        // Because the lookup key is the id the section computes now, an update changes a row only
        // if it was stored under that same composite id; otherwise no row is touched.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    // One compiled DELETE statement, reused across calls through acquire and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ads";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(AdSection... sections) {
    // setTransactionSuccessful is reached only if the work did not throw; endTransaction in
    // finally commits in that case and rolls back otherwise.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdSection.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdSection section) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdSection.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(AdSection... sections) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of affected rows, which is discarded here.
      __updateAdapterOfAdSection.handleMultiple(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller reuses it while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AdSection>> getAll() {
    final String _sql = "SELECT * FROM ads order by sortOrder";
    // The query takes zero bind arguments; this object is held for the lifetime of the LiveData
    // and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdSection>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdSection> compute() {
        // The table observer is created on the first compute and registered weakly, so the tracker
        // does not keep this LiveData alive; any change to ads calls invalidate, which schedules
        // another compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ads") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per compute; getColumnIndexOrThrow throws
          // IllegalArgumentException if a named column is missing from the result.
          final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfAdUnitId = _cursor.getColumnIndexOrThrow("adUnitId");
          final int _cursorIndexOfAdSize = _cursor.getColumnIndexOrThrow("adSize");
          final int _cursorIndexOfAdTag = _cursor.getColumnIndexOrThrow("adTag");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<AdSection> _result = new ArrayList<AdSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdSection _item;
            // Each row becomes a fresh AdSection filled through setters, and getString returns
            // null for NULL columns.
            _item = new AdSection();
            final String _tmpPublisherId;
            _tmpPublisherId = _cursor.getString(_cursorIndexOfPublisherId);
            _item.setPublisherId(_tmpPublisherId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _item.setPublishedAt(_tmpPublishedAt);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLocation;
            _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            _item.setLocation(_tmpLocation);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final int _tmpSortOrder;
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            _item.setSortOrder(_tmpSortOrder);
            final String _tmpAdUnitId;
            _tmpAdUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
            _item.setAdUnitId(_tmpAdUnitId);
            final String _tmpAdSize;
            _tmpAdSize = _cursor.getString(_cursorIndexOfAdSize);
            _item.setAdSize(_tmpAdSize);
            final String _tmpAdTag;
            _tmpAdTag = _cursor.getString(_cursorIndexOfAdTag);
            _item.setAdTag(_tmpAdTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object once this computation is garbage-collected; no other
        // path releases it.
        _statement.release();
      }
    }.getLiveData();
  }
}
