/*
 * Implements StreamDao on a RoomDatabase, turning StreamSection objects into rows of the streams
 * table and back. The constructor builds one reusable adapter for each kind of write
 * (insert-or-replace, delete by id, update by id) and a shared DELETE statement. Each write method
 * wraps its adapter in a transaction, so a batch commits or rolls back as a whole. Reads return
 * LiveData whose compute step runs the SELECT, builds a StreamSection from each row, and runs
 * again after Room reports a change to streams. In both directions the content list passes through
 * DataConverter as one string column.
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
public class StreamDao_Impl implements StreamDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against; it is set
   * once in the constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter used only by insertEntries.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStreamSection;

  /**
   * Deletes one row by id and binds only that column.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStreamSection;

  /**
   * Rewrites every column of the row that has the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStreamSection;

  /**
   * Turns the content list into one column string and back; the insert adapter, the update adapter
   * and both queries share this one instance.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Reusable DELETE FROM streams statement; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StreamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamSection = new EntityInsertionAdapter<StreamSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `streams`(`publisherId`,`type`,`publishedAt`,`id`,`location`,`title`,`sortOrder`,`content`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds each nullable string as NULL when it is absent, because bindString does not accept
      // null; index n matches the n-th column named in the INSERT.
      @Override
      public void bind(SupportSQLiteStatement stmt, StreamSection value) {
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
        // Bound with no null branch, unlike the string columns; getAll orders its rows by this
        // value.
        stmt.bindLong(7, value.getSortOrder());
        final String _tmp;
        // Stores the content list as the single string DataConverter produces; if the converter
        // returns null, the column holds NULL.
        _tmp = __dataConverter.fromStreamContent(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
      }
    };
    this.__deletionAdapterOfStreamSection = new EntityDeletionOrUpdateAdapter<StreamSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `streams` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamSection value) {
        // A section with a null id binds NULL, and NULL equals nothing in SQL, so no row is
        // deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStreamSection = new EntityDeletionOrUpdateAdapter<StreamSection>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure throws and undoes this statement; an entity with no
        // matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `streams` SET `publisherId` = ?,`type` = ?,`publishedAt` = ?,`id` = ?,`location` = ?,`title` = ?,`sortOrder` = ?,`content` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamSection value) {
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
        _tmp = __dataConverter.fromStreamContent(value.getContent());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        // The WHERE id comes from the same getId as the SET id at index 4, so an update finds its
        // row only by the id it already has: a section with id "s1" rewrites the row keyed "s1"
        // and never renames it.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // Takes no bind arguments, so one compiled statement can be reused across calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM streams";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(StreamSection... entries) {
    // The transaction makes a multi-entry call atomic: if the third of five entries throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamSection.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, so the transaction is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(StreamSection... entries) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per entry inside this single transaction; an entry
      // whose id has no row is skipped without error.
      __updateAdapterOfStreamSection.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StreamSection streamSection) {
    __db.beginTransaction();
    try {
      // Removes at most the one row whose id equals streamSection's id.
      __deletionAdapterOfStreamSection.handle(streamSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the pool even when the delete throws.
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

  /**
   * Returns LiveData of every stream row in ascending sortOrder; when the table is empty the list
   * is empty, never null.
   */
  @Override
  public LiveData<List<StreamSection>> getAll() {
    final String _sql = "SELECT * FROM streams order by sortOrder";
    // The query is acquired once here and reused by every recompute; only finalize below releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<StreamSection>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StreamSection> compute() {
        // The observer is created on the first compute and kept in a field because the tracker
        // holds it only weakly; without this strong reference it could be collected and updates
        // would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("streams") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs on the background thread that ComputableLiveData computes on, so this blocking
        // query stays off the main thread.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query; getColumnIndexOrThrow throws if a
          // column is missing instead of reading the wrong one.
          final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          // The list is sized from getCount, so it does not grow while rows are copied.
          final List<StreamSection> _result = new ArrayList<StreamSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamSection _item;
            _item = new StreamSection();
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
            final List<StreamContent> _tmpContent;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            // The stored string goes to toStreamContent unchecked, so a NULL column reaches the
            // converter as null.
            _tmpContent = __dataConverter.toStreamContent(_tmp);
            _item.setContent(_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if a column lookup or a conversion
          // throws.
          _cursor.close();
        }
      }

      // Returns the query to Room's pool only when this object is collected, because compute may
      // run again at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Emits the section with the given id, or null when none matches; every later change to streams
   * runs the lookup again.
   */
  @Override
  public LiveData<StreamSection> findStreamSection(String id) {
    final String _sql = "SELECT * FROM streams WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so findStreamSection(null) always
    // emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<StreamSection>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected StreamSection compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("streams") {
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
          final StreamSection _result;
          // Only the first row is read; any further rows would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new StreamSection();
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
            final List<StreamContent> _tmpContent;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            _tmpContent = __dataConverter.toStreamContent(_tmp);
            _result.setContent(_tmpContent);
          } else {
            _result = null;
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
