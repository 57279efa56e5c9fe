/*
 * Implements PodcastDao against the `podcasts` table through the RoomDatabase passed to the
 * constructor. The constructor builds one statement holder per kind of write: insert-or-replace,
 * delete by id, update by id and delete-all. Each write method runs its holder inside a
 * transaction on that database, so a call with several rows commits or rolls back as one. Reads
 * acquire a RoomSQLiteQuery and copy every cursor row into a new PodcastSection, turning the
 * content list and picture back from the strings DataConverter produced on write. getAll returns
 * LiveData that reruns its query whenever the table is reported as changed.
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
public class PodcastDao_Impl implements PodcastDao {
  /**
   * Database that every adapter, shared statement and query in this class runs on; transactions
   * are begun and ended on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and is reused for each entry passed to insertEntries.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPodcastSection;

  /**
   * One converter instance serves both directions. Writes turn content and picture into strings
   * with fromPodcastContent and fromPicture, and reads turn them back with toPodcastContent and
   * toPicture, so each pair must stay inverse for a row to survive a round trip.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Deletes the row matched on the entity's id; a null id binds NULL, and `id = NULL` matches no
   * row in SQL, so nothing is removed.
   */
  @SuppressWarnings("unchecked")
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPodcastSection;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPodcastSection;

  /**
   * Statement that clears the whole table; it is acquired and released around each deleteAll call
   * so the same compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PodcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders are bound by position, so bind indices 1 to 10 must follow the column order
    // written in this INSERT. OR REPLACE means an entry that collides with an existing row on a
    // unique constraint replaces that row instead of failing.
    this.__insertionAdapterOfPodcastSection = new EntityInsertionAdapter<PodcastSection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `podcasts`(`publisherId`,`type`,`publishedAt`,`id`,`location`,`title`,`sortOrder`,`content`,`description`,`picture`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastSection value) {
        // Each nullable text column gets bindNull when its getter returns null, because every
        // placeholder of the prepared statement has to be set explicitly.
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
        // sortOrder is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(7, value.getSortOrder());
        final String _tmp;
        // The whole content list is stored in one text column; when the converter returns null the
        // column is written as NULL.
        _tmp = __dataConverter.fromPodcastContent(value.getContent());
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
        final String _tmp_1;
        // The picture object is likewise flattened to text by the converter before binding.
        _tmp_1 = __dataConverter.fromPicture(value.getPicture());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfPodcastSection = new EntityDeletionOrUpdateAdapter<PodcastSection>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `podcasts` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastSection value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement with an exception on a constraint violation.
    // updateEntries then skips setTransactionSuccessful, so the whole batch rolls back.
    this.__updateAdapterOfPodcastSection = new EntityDeletionOrUpdateAdapter<PodcastSection>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `podcasts` SET `publisherId` = ?,`type` = ?,`publishedAt` = ?,`id` = ?,`location` = ?,`title` = ?,`sortOrder` = ?,`content` = ?,`description` = ?,`picture` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastSection value) {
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
        // The id is written back in placeholder 4 and matched again in placeholder 11, so an
        // update never moves a row to another id. An entity carrying an id that is not in the
        // table simply matches no row.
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
        _tmp = __dataConverter.fromPodcastContent(value.getContent());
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
        final String _tmp_1;
        _tmp_1 = __dataConverter.fromPicture(value.getPicture());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        // Placeholder 11 feeds the WHERE clause; a null id matches nothing here, so that entity
        // leaves the table unchanged.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcasts";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(PodcastSection... entries) {
    // All entries go into one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row from this call. For example,
    // insertEntries(a, b) where b fails leaves a unwritten as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPodcastSection.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PodcastSection entry) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPodcastSection.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(PodcastSection... entry) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per array element; an entry whose id matches no row
      // changes nothing and raises no error.
      __updateAdapterOfPodcastSection.handleMultiple(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it goes back to its holder whether or not the delete succeeds.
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
  public LiveData<List<PodcastSection>> getAll() {
    // Rows come back ordered by sortOrder; SQL gives rows with equal sortOrder no defined order
    // among themselves.
    final String _sql = "SELECT * FROM podcasts order by sortOrder";
    // The query takes no arguments and lives as long as the returned LiveData, released only in
    // finalize, because compute may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PodcastSection>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PodcastSection> compute() {
        // The table observer is registered lazily on the first compute. The tracker keeps only a
        // weak reference to it, so this field is what keeps it alive while the LiveData holder
        // exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("podcasts") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() makes ComputableLiveData run compute again, so any insert, update or
              // delete on `podcasts` delivers a fresh list to active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the result lacks any of these columns.
          final int _cursorIndexOfPublisherId = _cursor.getColumnIndexOrThrow("publisherId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLocation = _cursor.getColumnIndexOrThrow("location");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sortOrder");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<PodcastSection> _result = new ArrayList<PodcastSection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PodcastSection _item;
            _item = new PodcastSection();
            _item.setPublisherId(_cursor.getString(_cursorIndexOfPublisherId));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setPublishedAt(_cursor.getString(_cursorIndexOfPublishedAt));
            _item.setId(_cursor.getString(_cursorIndexOfId));
            _item.setLocation(_cursor.getString(_cursorIndexOfLocation));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfContent);
            // Reverses the write-side conversion, rebuilding the content list from its stored
            // text.
            _item.setContent(__dataConverter.toPodcastContent(_tmp));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfPicture);
            _item.setPicture(__dataConverter.toPicture(_tmp_1));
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

  @Override
  public PodcastSection getSinglePodcastSection(String podcastId) {
    final String _sql = "SELECT * FROM podcasts WHERE id = ?";
    // Reserves one argument slot, for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null podcastId binds NULL, and `id = NULL` is never true in SQL, so the method then
    // returns null.
    if (podcastId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, podcastId);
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
      final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
      final PodcastSection _result;
      // Only the first matching row is read. If no row matches, the result is null, so callers
      // must handle null.
      if(_cursor.moveToFirst()) {
        _result = new PodcastSection();
        _result.setPublisherId(_cursor.getString(_cursorIndexOfPublisherId));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setPublishedAt(_cursor.getString(_cursorIndexOfPublishedAt));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setLocation(_cursor.getString(_cursorIndexOfLocation));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(__dataConverter.toPodcastContent(_tmp));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPicture);
        _result.setPicture(__dataConverter.toPicture(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike getAll's query, this one is released straight after its single use.
      _statement.release();
    }
  }
}
