/*
 * Implements AlarmDao on Room for the alarms table. Three entity adapters insert, delete and
 * update Alarm rows, a shared statement turns off one-time alarms at a given time, and three
 * queries map rows back to Alarm objects. Every write runs in its own transaction, which commits
 * only if no exception escapes before setTransactionSuccessful. The two LiveData queries register
 * a weak table observer on their first compute and run again whenever alarms changes, while
 * getAlarmsSynchronous reads once on the caller's thread.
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

/**
 * All state is the database plus adapters and a statement built once in the constructor and reused
 * by every call.
 */
@SuppressWarnings("unchecked")
public class AlarmDao_Impl implements AlarmDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so an alarm whose id already exists replaces that row instead
   * of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAlarm;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAlarm;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAlarm;

  /**
   * A single pooled statement reused across calls; every acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDisableUsedAlarms;

  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the row gets a new key: an Alarm with id 0 is
        // added as a new row, while one with id 7 replaces row 7.
        return "INSERT OR REPLACE INTO `alarms`(`_id`,`hour`,`minute`,`repeat`,`position`,`enabled`,`content`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        // Indexes follow the column list in the query above, from 1 for _id to 7 for content.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getRepeat());
        stmt.bindLong(5, value.getPosition());
        final int _tmp;
        // enabled is stored as 1 or 0.
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // A null content is bound as SQL NULL, because bindString does not accept null.
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
      }
    };
    this.__deletionAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // Matches on _id only; the other fields of the passed Alarm are ignored.
        return "DELETE FROM `alarms` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, so the caller's transaction ends without
        // committing any row of the batch.
        return "UPDATE OR ABORT `alarms` SET `_id` = ?,`hour` = ?,`minute` = ?,`repeat` = ?,`position` = ?,`enabled` = ?,`content` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getRepeat());
        stmt.bindLong(5, value.getPosition());
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        // Parameter 8 is the WHERE key and carries the same id as parameter 1, so an update never
        // changes an alarm's key.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDisableUsedAlarms = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only alarms with repeat 0 at exactly this hour and minute are turned off. For example,
        // (7, 30) disables a one-time 07:30 alarm but leaves a repeating 07:30 alarm and a
        // one-time 07:31 alarm enabled.
        final String _query = "update alarms set enabled = 0 where repeat = 0 and hour = ? and minute = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAlarms(Alarm... alarms) {
    // The transaction makes a batch all-or-nothing: if one row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      // An empty varargs array runs no statements and commits an empty transaction.
      __insertionAdapterOfAlarm.insert(alarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAlarms(Alarm... alarms) {
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows affected, which is dropped here; alarms whose id
      // is not in the table are skipped without error.
      __deletionAdapterOfAlarm.handleMultiple(alarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAlarms(Alarm... alarms) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped and alarms with unknown ids change
      // nothing.
      __updateAdapterOfAlarm.handleMultiple(alarms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void disableUsedAlarms(int hour, int minute) {
    // Acquired before the transaction and released in finally, so the statement goes back to the
    // pool even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableUsedAlarms.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, hour);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, minute);
      // The number of rows disabled is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDisableUsedAlarms.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Alarm>> getEnabledAlarms() {
    // Only rows with enabled 1, so disableUsedAlarms or an update that clears enabled removes a
    // row from this list on the next compute.
    final String _sql = "select * from alarms where enabled = 1";
    // Takes no bind arguments; the statement is kept for the whole life of the LiveData and
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Alarm>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Alarm> compute() {
        // Registered on the first compute rather than at creation, so no observer exists until the
        // query first runs.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("alarms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate schedules a new compute, which runs the query again and delivers the
              // new list to observers.
              invalidate();
            }
          };
          // Weak, so the tracker does not keep this LiveData alive; the _observer field is the
          // strong reference that keeps the observer registered.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so their order in the table does not matter, and a missing
          // column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
          final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
          final int _cursorIndexOfRepeat = _cursor.getColumnIndexOrThrow("repeat");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          // Sized to the row count; an empty table gives an empty list, never null.
          final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alarm _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            // Any non-zero value reads as enabled.
            _tmpEnabled = _tmp != 0;
            final String _tmpContent;
            // getString returns null for a NULL content.
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            // The constructor takes content before position and enabled, which differs from the
            // column order.
            _item = new Alarm(_tmpId, _tmpHour, _tmpMinute, _tmpRepeat, _tmpContent, _tmpPosition, _tmpEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so that an exception while mapping rows does not leave the cursor
          // open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this object is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Alarm>> getAlarms() {
    // The same mapping as getEnabledAlarms, over every row, including disabled alarms.
    final String _sql = "select * from alarms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Alarm>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Alarm> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("alarms") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
          final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
          final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
          final int _cursorIndexOfRepeat = _cursor.getColumnIndexOrThrow("repeat");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alarm _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpRepeat;
            _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item = new Alarm(_tmpId, _tmpHour, _tmpMinute, _tmpRepeat, _tmpContent, _tmpPosition, _tmpEnabled);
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
  public List<Alarm> getAlarmsSynchronous() {
    final String _sql = "select * from alarms";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the caller's thread and blocks until every row is read; Room rejects such a query on
    // the main thread unless the database allows it.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("minute");
      final int _cursorIndexOfRepeat = _cursor.getColumnIndexOrThrow("repeat");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Alarm _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final int _tmpRepeat;
        _tmpRepeat = _cursor.getInt(_cursorIndexOfRepeat);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final boolean _tmpEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp != 0;
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item = new Alarm(_tmpId, _tmpHour, _tmpMinute, _tmpRepeat, _tmpContent, _tmpPosition, _tmpEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, the statement is released as soon as the single read ends.
      _statement.release();
    }
  }
}
