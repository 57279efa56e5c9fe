/*
 * Persists UtilitiesSection rows in the Room table utilities and exposes them as observable data.
 * Writes go through adapters built once in the constructor, each tied to a fixed SQL string. Every
 * write method wraps its statement in a transaction that commits only if setTransactionSuccessful
 * runs before endTransaction. The content list has no table of its own: DataConverter turns it
 * into one string column on write and back into a list on read. getAll returns LiveData that
 * reruns its query whenever the invalidation tracker reports a change to utilities, so writes
 * reach observers without an explicit refresh.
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

import com.alroren.platform.util.DataConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class UtilitiesDao_Impl implements UtilitiesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUtilitiesSection;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUtilitiesSection;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUtilitiesSection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One instance serves both directions, so the string from fromUtilitiesContent must be readable
   * by toUtilitiesContent for stored content to round-trip.
   */
  private final DataConverter __dataConverter = new DataConverter();

  public UtilitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 8 follow the column list, and each null string binds SQL NULL rather than
    // passing null to bindString. OR REPLACE removes any row that collides on a unique or key
    // constraint before writing the new one, so inserting an existing section overwrites it
    // instead of failing.
    this.__insertionAdapterOfUtilitiesSection = new EntityInsertionAdapter<UtilitiesSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `utilities`(`publisherId`,`type`,`publishedAt`,`id`,`location`,`title`,`sortOrder`,`content`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UtilitiesSection value) {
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
        final String _tmp;
        // The whole content list becomes one string, and a null result from the converter is
        // stored as NULL.
        _tmp = __dataConverter.fromUtilitiesContent(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    // Matches by id only, so the other fields of the passed section do not matter. A null id binds
    // NULL, and because = never matches NULL, nothing is deleted.
    this.__deletionAdapterOfUtilitiesSection = new EntityDeletionOrUpdateAdapter<UtilitiesSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `utilities` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UtilitiesSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Placeholders 1 to 8 set every column and placeholder 9 picks the row by id. Both ids come
    // from the same object, so this never changes a row's id, and a section whose id is absent
    // updates nothing. OR ABORT makes a constraint violation throw, which rolls back the
    // surrounding transaction.
    this.__updateAdapterOfUtilitiesSection = new EntityDeletionOrUpdateAdapter<UtilitiesSection>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `utilities` SET `publisherId` = ?,`type` = ?,`publishedAt` = ?,`id` = ?,`location` = ?,`title` = ?,`sortOrder` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UtilitiesSection value) {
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
        final String _tmp;
        _tmp = __dataConverter.fromUtilitiesContent(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // A compiled statement reused across calls; each acquire must be matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM utilities";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(UtilitiesSection... entries) {
    // All entries share one transaction, so if one throws, none are kept; an empty array writes
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUtilitiesSection.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UtilitiesSection item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUtilitiesSection.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(UtilitiesSection... entries) {
    __db.beginTransaction();
    try {
      // Each entry is updated in turn inside the one transaction, so a failure on any entry also
      // undoes the updates made before it.
      __updateAdapterOfUtilitiesSection.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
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
  public LiveData<List<UtilitiesSection>> getAll() {
    // Rows come back in ascending sortOrder, so stored orders 3, 1, 2 yield the sections with 1,
    // 2, 3; rows with equal sortOrder have no fixed relative order.
    final String _sql = "SELECT * FROM utilities order by sortOrder";
    // No bind arguments, hence 0. The same query object serves every recompute and is released
    // only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UtilitiesSection>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<UtilitiesSection> compute() {
        // Registered only on the first compute. invalidate() then schedules another compute, which
        // re-reads the whole table. Being weak, the registration does not keep this LiveData
        // alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("utilities") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<UtilitiesSection> _result = new ArrayList<UtilitiesSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UtilitiesSection _item;
            _item = new UtilitiesSection();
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
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final List<UtilitiesContent> _tmpContent_1;
            _tmpContent_1 = __dataConverter.toUtilitiesContent(_tmpContent);
            _item.setContent(_tmpContent_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
