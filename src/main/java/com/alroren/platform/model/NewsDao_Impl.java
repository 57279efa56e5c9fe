/*
 * Runs the news table queries declared by NewsDao against one RoomDatabase. The constructor
 * prepares reusable statements once: an insert that binds nine columns by position, a delete keyed
 * on id, and a shared DELETE of every row. Each write method wraps its statement in a transaction.
 * Reads turn cursor rows back into NewsSection objects, with the content list stored as a single
 * string column and converted through DataConverter in both directions. getAll hands back LiveData
 * whose query reruns whenever the tracker reports a change to the news table, while getParentById
 * runs once on the caller's thread.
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
public class NewsDao_Impl implements NewsDao {
  /**
   * Every statement and query below runs against this one database, and its invalidation tracker
   * drives the live results.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNewsSection;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNewsSection;

  /**
   * Turns the content list into the string stored in the content column and back; the insert and
   * both reads must use the same converter for rows to round-trip.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Shared so that repeated deleteAll calls reuse one compiled statement; callers must acquire it
   * and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsSection = new EntityInsertionAdapter<NewsSection>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter positions used in bind: publisherId is 1, id
        // is 4, content is 8 and description is 9, so any change to this list must shift the bind
        // calls to match.
        return "INSERT OR REPLACE INTO `news`(`publisherId`,`type`,`publishedAt`,`id`,`location`,`title`,`sortOrder`,`content`,`description`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsSection value) {
        // Each nullable string column gets an explicit NULL when its getter returns null, since
        // binding is by position and every placeholder needs a value.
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
        // sortOrder is a primitive int, so it is always bound and never NULL.
        stmt.bindLong(7, value.getSortOrder());
        final String _tmp;
        // The whole content list becomes one string; a null from the converter is stored as NULL.
        _tmp = __dataConverter.fromNewsContent(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfNewsSection = new EntityDeletionOrUpdateAdapter<NewsSection>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row; every other field of the passed section is ignored.
        return "DELETE FROM `news` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsSection value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(NewsSection... entries) {
    // One transaction covers the whole array: if any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the entries are committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsSection.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(NewsSection entry) {
    __db.beginTransaction();
    try {
      // If no row has that id, the transaction still commits with no change.
      __deletionAdapterOfNewsSection.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete throws.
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
  public LiveData<List<NewsSection>> getAll() {
    final String _sql = "SELECT * FROM news order by sortOrder";
    // Acquired once per getAll call and reused by every recompute; it is released only when the
    // LiveData holder is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<NewsSection>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<NewsSection> compute() {
        // The observer is registered on the first compute and kept in this field because the
        // tracker holds it weakly; once this holder is collected, the registration lapses with it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("news") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to the news table marks the data stale, so the query reruns and active
              // observers receive a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter; a missing
          // column throws IllegalArgumentException.
          final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<NewsSection> _result = new ArrayList<NewsSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewsSection _item;
            _item = new NewsSection();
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
            final List<NewsContent> _tmpContent;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            _tmpContent = __dataConverter.toNewsContent(_tmp);
            _item.setContent(_tmpContent);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query object when the holder is garbage collected, since compute may
        // run many times and needs the query until then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public NewsSection getParentById(String id) {
    final String _sql = "SELECT * FROM news WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; because id = NULL never matches, the lookup then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final NewsSection _result;
      // Only the first row is read; if none match, the result is null rather than an exception.
      if(_cursor.moveToFirst()) {
        _result = new NewsSection();
        final String _tmpPublisherId;
        _tmpPublisherId = _cursor.getString(_cursorIndexOfPublisherId);
        _result.setPublisherId(_tmpPublisherId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpPublishedAt;
        _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
        _result.setPublishedAt(_tmpPublishedAt);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final List<NewsContent> _tmpContent;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContent);
        _tmpContent = __dataConverter.toNewsContent(_tmp);
        _result.setContent(_tmpContent);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the query are both freed in finally, so a column lookup that throws still
      // releases them.
      _cursor.close();
      _statement.release();
    }
  }
}
