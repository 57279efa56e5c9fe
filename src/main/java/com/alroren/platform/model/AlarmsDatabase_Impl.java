/*
 * Builds the open helper for the alarms file. On first open it creates the alarms table. On later
 * opens it checks the stored schema against the expected columns. On every open it hands the
 * database to the invalidation tracker for alarms. clearAllTables and alarmDao work on top of that
 * helper, and the DAO is created once per database instance.
 */
package com.alroren.platform.model;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class AlarmsDatabase_Impl extends AlarmsDatabase {
  private volatile AlarmDao _alarmDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 goes to the delegate. The first trailing string must equal the one inserted
    // into room_master_table below, because RoomOpenHelper compares the two when it opens an
    // existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // _id is the only key and autoincrements. Every column but content is NOT NULL, so a
        // stored Alarm must supply all of them except content.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `repeat` INTEGER NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"462fb427b6319b811ac3c2ef5432279e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `alarms`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored first, then the tracker is started on it, and only then do the
        // registered callbacks run, so callbacks see the tracker already set up.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected shape of alarms. Each Column is a name, a type, a NOT NULL flag and a
        // primary-key position, so _id is position 1 and only content may be null.
        final HashMap<String, TableInfo.Column> _columnsAlarms = new HashMap<String, TableInfo.Column>(7);
        _columnsAlarms.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsAlarms.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0));
        _columnsAlarms.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0));
        _columnsAlarms.put("repeat", new TableInfo.Column("repeat", "INTEGER", true, 0));
        _columnsAlarms.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
        _columnsAlarms.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0));
        _columnsAlarms.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlarms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlarms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlarms = new TableInfo("alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
        final TableInfo _existingAlarms = TableInfo.read(_db, "alarms");
        // Any difference in columns, types, nullability, keys or indices throws. The message
        // prints both the expected and the found table, so the mismatch can be read off directly.
        if (! _infoAlarms.equals(_existingAlarms)) {
          throw new IllegalStateException("Migration didn't properly handle alarms(com.alroren.platform.model.Alarm).\n"
                  + " Expected:\n" + _infoAlarms + "\n"
                  + " Found:\n" + _existingAlarms);
        }
      }
    }, "462fb427b6319b811ac3c2ef5432279e", "d15c96994a1161556118bdcf733fb403");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only alarms is tracked, so LiveData queries on this database refresh only after writes to
    // that table.
    return new InvalidationTracker(this, "alarms");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the builder in AlarmsDatabase does not allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `alarms`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally whether or not the delete committed. VACUUM is skipped while an outer
      // transaction is still open, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Fast path with no lock once the DAO exists. The re-check inside synchronized makes
    // concurrent first calls share one AlarmDao_Impl, and the volatile field publishes it safely.
    if (_alarmDao != null) {
      return _alarmDao;
    } else {
      synchronized(this) {
        if(_alarmDao == null) {
          _alarmDao = new AlarmDao_Impl(this);
        }
        return _alarmDao;
      }
    }
  }
}
