/*
 * Runs the podcast_content queries declared by PodcastContentDao against one RoomDatabase. The
 * constructor prepares an insert that binds ten columns by position, plus two shared delete
 * statements, and each write wraps its statement in a transaction. Picture and Media objects are
 * stored as strings through DataConverter and converted back on read, and downloadDate travels as
 * a nullable integer. Both read methods return LiveData that reruns its query whenever the
 * invalidation tracker reports any change to the podcast_content table, so a write for one parent
 * also refreshes the lists of every other parent.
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
public class PodcastContentDao_Impl implements PodcastContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPodcastContent;

  /**
   * Handles both object-valued columns, picture at position 5 and media at position 8, in both
   * directions.
   */
  private final DataConverter __dataConverter = new DataConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Its one parameter is bound fresh on every deleteAllWithParentId call, after acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithParentId;

  public PodcastContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Prepares, once, the insert statement that insertEntries reuses for every row of the array.
    this.__insertionAdapterOfPodcastContent = new EntityInsertionAdapter<PodcastContent>(__db) {
      @Override
      public String createQuery() {
        // Positions follow this column list: picture is 5, media is 8, parentId is 9 and
        // downloadDate is 10; reordering the list means renumbering every bind below.
        return "INSERT OR REPLACE INTO `podcast_content`(`publishedAt`,`id`,`title`,`contentType`,`picture`,`excerpt`,`link`,`media`,`parentId`,`downloadDate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PodcastContent value) {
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
        // The whole Picture becomes one string; if the converter returns null, the column is NULL.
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
        if (value.getLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLink());
        }
        final String _tmp_1;
        // Media is flattened the same way; only what fromMedia returns is stored.
        _tmp_1 = __dataConverter.fromMedia(value.getMedia());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.getParentId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getParentId());
        }
        // A null downloadDate is stored as NULL rather than 0, which lets the reads tell an
        // episode that was never downloaded from one stamped at time 0.
        if (value.getDownloadDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDownloadDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcast_content";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWithParentId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM podcast_content WHERE parentId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertEntries(PodcastContent... podcastContents) {
    __db.beginTransaction();
    try {
      // All entries commit together: an exception from any row skips setTransactionSuccessful, so
      // endTransaction rolls the whole batch back.
      __insertionAdapterOfPodcastContent.insert(podcastContents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the try and released in finally, so the shared statement goes back even
    // when the delete fails.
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
  public void deleteAllWithParentId(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithParentId.acquire();
    __db.beginTransaction();
    try {
      // Binding happens inside the transaction on the reused statement, replacing whatever id the
      // previous call left bound.
      int _argIndex = 1;
      if (id == null) {
        // parentId = NULL is never true, so a null id deletes no rows while the transaction still
        // commits.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWithParentId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PodcastContent>> getAll() {
    final String _sql = "SELECT * FROM podcast_content";
    // One query object serves every recompute of this LiveData and is released only when the
    // holder is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PodcastContent>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PodcastContent> compute() {
        // Registered on the first compute and held in this field because the tracker keeps only a
        // weak reference, so the observer stays registered only while this holder is reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("podcast_content") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the list stale; the query reruns and delivers a new list to active
              // observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Looked up by name, so the physical column order is irrelevant; a missing column throws
          // IllegalArgumentException.
          final int _cursorIndexOfPublishedAt = _cursor.getColumnIndexOrThrow("publishedAt");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
          final int _cursorIndexOfPicture = _cursor.getColumnIndexOrThrow("picture");
          final int _cursorIndexOfExcerpt = _cursor.getColumnIndexOrThrow("excerpt");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfMedia = _cursor.getColumnIndexOrThrow("media");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfDownloadDate = _cursor.getColumnIndexOrThrow("downloadDate");
          // Sized to the row count; an empty table gives an empty list, not null.
          final List<PodcastContent> _result = new ArrayList<PodcastContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PodcastContent _item;
            _item = new PodcastContent();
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
            // A NULL picture column reaches the converter as null, and its result is stored on the
            // item unchanged.
            _tmpPicture = __dataConverter.toPicture(_tmp);
            _item.setPicture(_tmpPicture);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _item.setExcerpt(_tmpExcerpt);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            _item.setLink(_tmpLink);
            final PodcastContent.Media _tmpMedia;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMedia);
            // Media is rebuilt from its stored string by the converter, the reverse of fromMedia
            // in the insert bind.
            _tmpMedia = __dataConverter.toMedia(_tmp_1);
            _item.setMedia(_tmpMedia);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final Long _tmpDownloadDate;
            // isNull is checked first because getLong returns a primitive and cannot report NULL;
            // this keeps an undownloaded episode's date null.
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmpDownloadDate = null;
            } else {
              _tmpDownloadDate = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _item.setDownloadDate(_tmpDownloadDate);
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
  public LiveData<List<PodcastContent>> getPodcastByParentId(String id) {
    final String _sql = "SELECT * FROM podcast_content WHERE parentId = ?";
    // Created once with the id bound at call time, so the returned LiveData always filters by that
    // id; a different parent needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      // With a null id the filter parentId = NULL matches nothing, and the LiveData emits empty
      // lists.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return new ComputableLiveData<List<PodcastContent>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PodcastContent> compute() {
        if (_observer == null) {
          // This uses the same table-wide registration as getAll; the tracker does not filter by
          // parentId.
          _observer = new InvalidationTracker.Observer("podcast_content") {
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
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfMedia = _cursor.getColumnIndexOrThrow("media");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfDownloadDate = _cursor.getColumnIndexOrThrow("downloadDate");
          final List<PodcastContent> _result = new ArrayList<PodcastContent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PodcastContent _item;
            _item = new PodcastContent();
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
            _tmpPicture = __dataConverter.toPicture(_tmp);
            _item.setPicture(_tmpPicture);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            _item.setExcerpt(_tmpExcerpt);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            _item.setLink(_tmpLink);
            final PodcastContent.Media _tmpMedia;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfMedia);
            _tmpMedia = __dataConverter.toMedia(_tmp_1);
            _item.setMedia(_tmpMedia);
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final Long _tmpDownloadDate;
            // Same null check as in getAll, so downloaded and undownloaded episodes stay
            // distinguishable.
            if (_cursor.isNull(_cursorIndexOfDownloadDate)) {
              _tmpDownloadDate = null;
            } else {
              _tmpDownloadDate = _cursor.getLong(_cursorIndexOfDownloadDate);
            }
            _item.setDownloadDate(_tmpDownloadDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here rather than after compute keeps the bound id available for later reruns.
        _statement.release();
      }
    }.getLiveData();
  }
}
