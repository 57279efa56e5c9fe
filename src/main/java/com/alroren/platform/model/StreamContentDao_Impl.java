/*
 * Implements StreamContentDao on top of one RoomDatabase. Writes either go through entity
 * adapters, which bind all fifteen StreamContent fields or just the id, or through shared prepared
 * statements. Each write runs in its own transaction, which is rolled back if anything throws.
 * Reads return LiveData backed by a reusable bound query. Each one registers an invalidation
 * observer on stream_content the first time it computes and rebuilds fresh StreamContent objects
 * from a cursor on every recompute. The picture column passes through the shared DataConverter in
 * both directions, so writes and reads must stay paired on fromPicture and toPicture.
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

public class StreamContentDao_Impl implements StreamContentDao {
  /**
   * Used by every method: it runs transactions, executes queries and provides the invalidation
   * tracker that the read methods subscribe to.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole StreamContent rows with INSERT OR REPLACE. insertEntries uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStreamContent;

  /**
   * Deletes a row by its id alone. The other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStreamContent;

  /**
   * Shared by both write adapters and all three read paths. A Picture written with fromPicture
   * must come back unchanged through toPicture, or stored pictures will read back differently.
   */
  private final DataConverter __dataConverter = new DataConverter();

  /**
   * Rewrites every column of the row whose id matches the entity's id. updateEntries uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStreamContent;

  /**
   * Compiled once and reused through acquire and release, so repeated deletes by parentId do not
   * rebuild the statement text.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithParentId;

  /**
   * Empties the whole table. It has no arguments to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds every adapter and shared statement up front against the same database, so all methods
   * share one connection source and one invalidation tracker.
   */
  public StreamContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStreamContent = new EntityInsertionAdapter<StreamContent>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices used below: publishedAt is 1, id is 2, and
        // so on up to parentId at 15. Adding or reordering a column means renumbering every bind
        // call.
        return "INSERT OR REPLACE INTO `stream_content`(`publishedAt`,`id`,`title`,`contentType`,`picture`,`excerpt`,`streamTapId`,`streamCallLetters`,`subtitle`,`streamCmodDomain`,`streamMountKey`,`streamSponsorshipText`,`streamDialNumbers`,`streamSponsorshipAdUnit`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamContent value) {
        if (value.getPublishedAt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublishedAt());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        final String _tmp;
        // Picture is not a plain column type, so it is turned into a String first. A null result
        // from the converter is stored as NULL.
        _tmp = __dataConverter.fromPicture(value.getPicture());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcerpt());
        }
        if (value.getStreamTapId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreamTapId());
        }
        if (value.getStreamCallLetters() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreamCallLetters());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubtitle());
        }
        if (value.getStreamCmodDomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreamCmodDomain());
        }
        if (value.getStreamMountKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStreamMountKey());
        }
        if (value.getStreamSponsorshipText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStreamSponsorshipText());
        }
        if (value.getStreamDialNumbers() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreamDialNumbers());
        }
        if (value.getStreamSponsorshipAdUnit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStreamSponsorshipAdUnit());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParentId());
        }
      }
    };
    this.__deletionAdapterOfStreamContent = new EntityDeletionOrUpdateAdapter<StreamContent>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to delete. Two entities with the same id delete the same
        // row.
        return "DELETE FROM `stream_content` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamContent value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfStreamContent = new EntityDeletionOrUpdateAdapter<StreamContent>(__db) {
      @Override
      public String createQuery() {
        // There are sixteen placeholders. The first fifteen are the SET values in the insert's
        // column order, and the sixteenth is the WHERE id. If no row has that id, nothing is
        // changed and nothing is inserted.
        return "UPDATE OR ABORT `stream_content` SET `publishedAt` = ?,`id` = ?,`title` = ?,`contentType` = ?,`picture` = ?,`excerpt` = ?,`streamTapId` = ?,`streamCallLetters` = ?,`subtitle` = ?,`streamCmodDomain` = ?,`streamMountKey` = ?,`streamSponsorshipText` = ?,`streamDialNumbers` = ?,`streamSponsorshipAdUnit` = ?,`parentId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StreamContent value) {
        if (value.getPublishedAt() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPublishedAt());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        final String _tmp;
        _tmp = __dataConverter.fromPicture(value.getPicture());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExcerpt());
        }
        if (value.getStreamTapId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStreamTapId());
        }
        if (value.getStreamCallLetters() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStreamCallLetters());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubtitle());
        }
        if (value.getStreamCmodDomain() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStreamCmodDomain());
        }
        if (value.getStreamMountKey() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStreamMountKey());
        }
        if (value.getStreamSponsorshipText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStreamSponsorshipText());
        }
        if (value.getStreamDialNumbers() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStreamDialNumbers());
        }
        if (value.getStreamSponsorshipAdUnit() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStreamSponsorshipAdUnit());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getParentId());
        }
        // The sixteenth argument repeats the id. Because SET id and WHERE id come from the same
        // getter, an update cannot move a row to a new id. It only rewrites the other columns of
        // the existing row.
        if (value.getId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllWithParentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Bound per call in deleteAllWithParentId. The single placeholder takes the parent id.
        final String _query = "DELETE FROM stream_content WHERE parentId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so the acquired statement runs with no bindings.
        final String _query = "DELETE FROM stream_content";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(StreamContent... entries) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStreamContent.insert(entries);
      // Must stay the last step in the try block. Marking success before the insert would commit
      // partial work if the insert then threw.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure, so the transaction is always closed. Without a success mark it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StreamContent content) {
    __db.beginTransaction();
    try {
      // Binds only the entity's id and runs the delete inside this method's transaction.
      __deletionAdapterOfStreamContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateEntries(StreamContent... entries) {
    __db.beginTransaction();
    try {
      // Each entry becomes its own UPDATE OR ABORT in the same transaction. If one aborts, the
      // exception skips the success mark and every earlier update in the batch is undone.
      __updateAdapterOfStreamContent.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllWithParentId(String id) {
    // Acquired before the transaction starts and released only after it ends. Releasing inside the
    // try would hand the statement back while it might still be in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithParentId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Null binds NULL, so the WHERE clause matches nothing and no rows are deleted.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // The count of deleted rows is returned by executeUpdateDelete but discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the compiled statement for reuse by the next call, even when the delete failed.
      __preparedStmtOfDeleteAllWithParentId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Follows the same acquire, transaction, release order as deleteAllWithParentId, minus the
    // binding.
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
  public LiveData<List<StreamContent>> getAll() {
    final String _sql = "SELECT * FROM stream_content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<StreamContent>>() {
      // Holds the only strong reference to the observer. The tracker keeps observers weakly, so
      // without this field the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StreamContent> compute() {
        // The observer is registered lazily, on the first compute, and never again. Later
        // recomputes skip this block.
        if (_observer == null) {
          // Watches the whole stream_content table. Any write to it, including a deleteAll or an
          // insert from another caller, triggers a requery.
          _observer = new InvalidationTracker.Observer("stream_content") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the LiveData stale. ComputableLiveData then calls compute again and posts
              // the new list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the same bound statement each time. The cursor reflects the table as it is at this
        // moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order SELECT * returns them in does not matter. A
          // missing column makes getColumnIndexOrThrow throw and the compute fail.
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfExcerpt = _cursor.getColumnIndexOrThrow("excerpt");
          final int _cursorIndexOfStreamTapId = _cursor.getColumnIndexOrThrow("streamTapId");
          final int _cursorIndexOfStreamCallLetters = _cursor.getColumnIndexOrThrow("streamCallLetters");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfStreamCmodDomain = _cursor.getColumnIndexOrThrow("streamCmodDomain");
          final int _cursorIndexOfStreamMountKey = _cursor.getColumnIndexOrThrow("streamMountKey");
          final int _cursorIndexOfStreamSponsorshipText = _cursor.getColumnIndexOrThrow("streamSponsorshipText");
          final int _cursorIndexOfStreamDialNumbers = _cursor.getColumnIndexOrThrow("streamDialNumbers");
          final int _cursorIndexOfStreamSponsorshipAdUnit = _cursor.getColumnIndexOrThrow("streamSponsorshipAdUnit");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          // The list is sized to the row count up front. An empty table yields an empty list, not
          // null.
          final List<StreamContent> _result = new ArrayList<StreamContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamContent _item;
            // Each row gets a new object, so observers never see earlier results mutated.
            _item = new StreamContent();
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _item.setPublishedAt(_tmpPublishedAt);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final Picture _tmpPicture;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPicture);
            // Reverses fromPicture. A NULL column arrives here as a null String.
            _tmpPicture = __dataConverter.toPicture(_tmp);
            _item.setPicture(_tmpPicture);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _item.setExcerpt(_tmpExcerpt);
            final String _tmpStreamTapId;
            _tmpStreamTapId = _cursor.getString(_cursorIndexOfStreamTapId);
            _item.setStreamTapId(_tmpStreamTapId);
            final String _tmpStreamCallLetters;
            _tmpStreamCallLetters = _cursor.getString(_cursorIndexOfStreamCallLetters);
            _item.setStreamCallLetters(_tmpStreamCallLetters);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpStreamCmodDomain;
            _tmpStreamCmodDomain = _cursor.getString(_cursorIndexOfStreamCmodDomain);
            _item.setStreamCmodDomain(_tmpStreamCmodDomain);
            final String _tmpStreamMountKey;
            _tmpStreamMountKey = _cursor.getString(_cursorIndexOfStreamMountKey);
            _item.setStreamMountKey(_tmpStreamMountKey);
            final String _tmpStreamSponsorshipText;
            _tmpStreamSponsorshipText = _cursor.getString(_cursorIndexOfStreamSponsorshipText);
            _item.setStreamSponsorshipText(_tmpStreamSponsorshipText);
            final String _tmpStreamDialNumbers;
            _tmpStreamDialNumbers = _cursor.getString(_cursorIndexOfStreamDialNumbers);
            _item.setStreamDialNumbers(_tmpStreamDialNumbers);
            final String _tmpStreamSponsorshipAdUnit;
            _tmpStreamSponsorshipAdUnit = _cursor.getString(_cursorIndexOfStreamSponsorshipAdUnit);
            _item.setStreamSponsorshipAdUnit(_tmpStreamSponsorshipAdUnit);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            _result.add(_item);
          }
          // The list is complete before return, and the cursor is closed in finally on both the
          // normal and the exception path.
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
  public LiveData<StreamContent> getStreamById(String id) {
    final String _sql = "SELECT * FROM stream_content WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, so the query matches no row and the LiveData holds null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<StreamContent>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected StreamContent compute() {
        if (_observer == null) {
          // Keyed to the table rather than to the row, so a change to any row re-reads this one
          // even when its own data is unchanged.
          _observer = new InvalidationTracker.Observer("stream_content") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-executes with the id bound at creation.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfExcerpt = _cursor.getColumnIndexOrThrow("excerpt");
          final int _cursorIndexOfStreamTapId = _cursor.getColumnIndexOrThrow("streamTapId");
          final int _cursorIndexOfStreamCallLetters = _cursor.getColumnIndexOrThrow("streamCallLetters");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfStreamCmodDomain = _cursor.getColumnIndexOrThrow("streamCmodDomain");
          final int _cursorIndexOfStreamMountKey = _cursor.getColumnIndexOrThrow("streamMountKey");
          final int _cursorIndexOfStreamSponsorshipText = _cursor.getColumnIndexOrThrow("streamSponsorshipText");
          final int _cursorIndexOfStreamDialNumbers = _cursor.getColumnIndexOrThrow("streamDialNumbers");
          final int _cursorIndexOfStreamSponsorshipAdUnit = _cursor.getColumnIndexOrThrow("streamSponsorshipAdUnit");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final StreamContent _result;
          // Only the first row is read. If more than one row had this id, the rest would be
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new StreamContent();
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _result.setPublishedAt(_tmpPublishedAt);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _result.setContentType(_tmpContentType);
            final Picture _tmpPicture;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPicture);
            _tmpPicture = __dataConverter.toPicture(_tmp);
            // Passes through the same converter used on the write path.
            _result.setPicture(_tmpPicture);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _result.setExcerpt(_tmpExcerpt);
            final String _tmpStreamTapId;
            _tmpStreamTapId = _cursor.getString(_cursorIndexOfStreamTapId);
            _result.setStreamTapId(_tmpStreamTapId);
            final String _tmpStreamCallLetters;
            _tmpStreamCallLetters = _cursor.getString(_cursorIndexOfStreamCallLetters);
            _result.setStreamCallLetters(_tmpStreamCallLetters);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _result.setSubtitle(_tmpSubtitle);
            final String _tmpStreamCmodDomain;
            _tmpStreamCmodDomain = _cursor.getString(_cursorIndexOfStreamCmodDomain);
            _result.setStreamCmodDomain(_tmpStreamCmodDomain);
            final String _tmpStreamMountKey;
            _tmpStreamMountKey = _cursor.getString(_cursorIndexOfStreamMountKey);
            _result.setStreamMountKey(_tmpStreamMountKey);
            final String _tmpStreamSponsorshipText;
            _tmpStreamSponsorshipText = _cursor.getString(_cursorIndexOfStreamSponsorshipText);
            _result.setStreamSponsorshipText(_tmpStreamSponsorshipText);
            final String _tmpStreamDialNumbers;
            _tmpStreamDialNumbers = _cursor.getString(_cursorIndexOfStreamDialNumbers);
            _result.setStreamDialNumbers(_tmpStreamDialNumbers);
            final String _tmpStreamSponsorshipAdUnit;
            _tmpStreamSponsorshipAdUnit = _cursor.getString(_cursorIndexOfStreamSponsorshipAdUnit);
            _result.setStreamSponsorshipAdUnit(_tmpStreamSponsorshipAdUnit);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result.setParentId(_tmpParentId);
          } else {
            // An empty result gives a null value rather than an empty StreamContent, so observers
            // must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Closed whether or not a row was found.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query bound with the id back to the pool once this LiveData is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<StreamContent>> getStreamByParentId(String id) {
    final String _sql = "SELECT * FROM stream_content WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null parent id binds NULL, which matches nothing, so the list is empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<List<StreamContent>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<StreamContent> compute() {
        if (_observer == null) {
          // Any change anywhere in stream_content re-runs this parent-id query.
          _observer = new InvalidationTracker.Observer("stream_content") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfExcerpt = _cursor.getColumnIndexOrThrow("excerpt");
          final int _cursorIndexOfStreamTapId = _cursor.getColumnIndexOrThrow("streamTapId");
          final int _cursorIndexOfStreamCallLetters = _cursor.getColumnIndexOrThrow("streamCallLetters");
          final int _cursorIndexOfSubtitle = _cursor.getColumnIndexOrThrow("subtitle");
          final int _cursorIndexOfStreamCmodDomain = _cursor.getColumnIndexOrThrow("streamCmodDomain");
          final int _cursorIndexOfStreamMountKey = _cursor.getColumnIndexOrThrow("streamMountKey");
          final int _cursorIndexOfStreamSponsorshipText = _cursor.getColumnIndexOrThrow("streamSponsorshipText");
          final int _cursorIndexOfStreamDialNumbers = _cursor.getColumnIndexOrThrow("streamDialNumbers");
          final int _cursorIndexOfStreamSponsorshipAdUnit = _cursor.getColumnIndexOrThrow("streamSponsorshipAdUnit");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          // The list is pre-sized from the cursor count. No match gives an empty list.
          final List<StreamContent> _result = new ArrayList<StreamContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StreamContent _item;
            _item = new StreamContent();
            final String _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getString(_cursorIndexOfPublishedAt);
            _item.setPublishedAt(_tmpPublishedAt);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpContentType;
            _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            _item.setContentType(_tmpContentType);
            final Picture _tmpPicture;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfPicture);
            // Every row's picture is decoded by the shared converter, so a decode failure in any
            // row fails the whole compute.
            _tmpPicture = __dataConverter.toPicture(_tmp);
            _item.setPicture(_tmpPicture);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _item.setExcerpt(_tmpExcerpt);
            final String _tmpStreamTapId;
            _tmpStreamTapId = _cursor.getString(_cursorIndexOfStreamTapId);
            _item.setStreamTapId(_tmpStreamTapId);
            final String _tmpStreamCallLetters;
            _tmpStreamCallLetters = _cursor.getString(_cursorIndexOfStreamCallLetters);
            _item.setStreamCallLetters(_tmpStreamCallLetters);
            final String _tmpSubtitle;
            _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            _item.setSubtitle(_tmpSubtitle);
            final String _tmpStreamCmodDomain;
            _tmpStreamCmodDomain = _cursor.getString(_cursorIndexOfStreamCmodDomain);
            _item.setStreamCmodDomain(_tmpStreamCmodDomain);
            final String _tmpStreamMountKey;
            _tmpStreamMountKey = _cursor.getString(_cursorIndexOfStreamMountKey);
            _item.setStreamMountKey(_tmpStreamMountKey);
            final String _tmpStreamSponsorshipText;
            _tmpStreamSponsorshipText = _cursor.getString(_cursorIndexOfStreamSponsorshipText);
            _item.setStreamSponsorshipText(_tmpStreamSponsorshipText);
            final String _tmpStreamDialNumbers;
            _tmpStreamDialNumbers = _cursor.getString(_cursorIndexOfStreamDialNumbers);
            _item.setStreamDialNumbers(_tmpStreamDialNumbers);
            final String _tmpStreamSponsorshipAdUnit;
            _tmpStreamSponsorshipAdUnit = _cursor.getString(_cursorIndexOfStreamSponsorshipAdUnit);
            _item.setStreamSponsorshipAdUnit(_tmpStreamSponsorshipAdUnit);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            _result.add(_item);
          }
          // The list holds rows in the order the cursor returned them. The query has no ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same release as the other read methods: the bound query is freed only when this LiveData
        // is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
