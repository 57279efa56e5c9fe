/*
 * Builds and opens the app's SQLite database through Room and hands out one data-access object per
 * table. createOpenHelper wraps a RoomOpenHelper delegate that creates nine content tables plus a
 * master table, drops the content tables, and on migration compares each live table's schema with
 * a fixed expected layout, failing on the first mismatch. onOpen records the open database and
 * starts the invalidation tracker, whose table list matches the created tables. clearAllTables
 * empties every content table in one transaction and then compacts the file. Each DAO accessor
 * lazily builds its implementation once and shares it, guarded by double-checked locking on this
 * instance.
 */
package com.alroren.platform.repo;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.alroren.platform.model.AdDao;
import com.alroren.platform.model.AdDao_Impl;
import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.model.NewsContentDao_Impl;
import com.alroren.platform.model.NewsDao;
import com.alroren.platform.model.NewsDao_Impl;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastContentDao_Impl;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.PodcastDao_Impl;
import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.model.StreamContentDao_Impl;
import com.alroren.platform.model.StreamDao;
import com.alroren.platform.model.StreamDao_Impl;
import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.model.UtilitiesContentDao_Impl;
import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.model.UtilitiesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database whose schema strings, validation maps and tracker table list must all describe
 * the same nine tables; changing a column in one place without the others makes migration
 * validation throw or leaves a table untracked.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled at most once by its accessor; volatile lets the
  // unsynchronized fast-path read in the accessor see a fully constructed object written by
  // another thread.
  private volatile AdDao _adDao;

  private volatile NewsDao _newsDao;

  private volatile PodcastDao _podcastDao;

  private volatile StreamDao _streamDao;

  private volatile PodcastContentDao _podcastContentDao;

  private volatile NewsContentDao _newsContentDao;

  private volatile StreamContentDao _streamContentDao;

  private volatile UtilitiesDao _utilitiesDao;

  private volatile UtilitiesContentDao _utilitiesContentDao;

  // Called by the Room base class to get the helper that physically opens the file; the returned
  // helper drives the delegate callbacks below when the database is first created, upgraded or
  // opened.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1, so it describes the complete version-1 layout
    // that a fresh install creates and that any migration must reproduce exactly.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses a TEXT `id` declared NOT NULL as its single-column primary key, and the
        // section tables (ads, news, podcasts, streams, utilities) also require a non-null integer
        // `sortOrder`; all other columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`publisherId` TEXT, `type` TEXT, `publishedAt` TEXT, `id` TEXT NOT NULL, `location` TEXT, `title` TEXT, `sortOrder` INTEGER NOT NULL, `adUnitId` TEXT, `adSize` TEXT, `adTag` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`publisherId` TEXT, `type` TEXT, `publishedAt` TEXT, `id` TEXT NOT NULL, `location` TEXT, `title` TEXT, `sortOrder` INTEGER NOT NULL, `content` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `podcasts` (`publisherId` TEXT, `type` TEXT, `publishedAt` TEXT, `id` TEXT NOT NULL, `location` TEXT, `title` TEXT, `sortOrder` INTEGER NOT NULL, `content` TEXT, `description` TEXT, `picture` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `streams` (`publisherId` TEXT, `type` TEXT, `publishedAt` TEXT, `id` TEXT NOT NULL, `location` TEXT, `title` TEXT, `sortOrder` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        // Of the content tables only podcast_content has an INTEGER column, `downloadDate`, and it
        // is nullable, unlike the section tables' sortOrder.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `podcast_content` (`publishedAt` TEXT, `id` TEXT NOT NULL, `title` TEXT, `contentType` TEXT, `picture` TEXT, `excerpt` TEXT, `link` TEXT, `media` TEXT, `parentId` TEXT, `downloadDate` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_content` (`publishedAt` TEXT, `id` TEXT NOT NULL, `title` TEXT, `contentType` TEXT, `picture` TEXT, `excerpt` TEXT, `link` TEXT, `parentId` TEXT, PRIMARY KEY(`id`))");
        // stream_content is the widest table at fifteen columns; its column list must stay in step
        // with the fifteen entries put into the validation map for the same table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stream_content` (`publishedAt` TEXT, `id` TEXT NOT NULL, `title` TEXT, `contentType` TEXT, `picture` TEXT, `excerpt` TEXT, `streamTapId` TEXT, `streamCallLetters` TEXT, `subtitle` TEXT, `streamCmodDomain` TEXT, `streamMountKey` TEXT, `streamSponsorshipText` TEXT, `streamDialNumbers` TEXT, `streamSponsorshipAdUnit` TEXT, `parentId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `utilities` (`publisherId` TEXT, `type` TEXT, `publishedAt` TEXT, `id` TEXT NOT NULL, `location` TEXT, `title` TEXT, `sortOrder` INTEGER NOT NULL, `content` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `utilities_content` (`publishedAt` TEXT, `id` TEXT NOT NULL, `title` TEXT, `contentType` TEXT, `picture` TEXT, `excerpt` TEXT, `parentId` TEXT, PRIMARY KEY(`id`))");
        // The master table holds the schema identity string that RoomOpenHelper compares on open
        // to decide whether the stored schema matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash argument to
        // RoomOpenHelper below; INSERT OR REPLACE on the fixed key keeps a single row and
        // overwrites it on recreation instead of failing on a duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c3c86f174abfe96a5a4b762d23ed91c2\")");
      }

      // Removes only the nine content tables; room_master_table is left in place, so its identity
      // row is refreshed by the INSERT OR REPLACE when createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ads`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `podcasts`");
        _db.execSQL("DROP TABLE IF EXISTS `streams`");
        _db.execSQL("DROP TABLE IF EXISTS `podcast_content`");
        _db.execSQL("DROP TABLE IF EXISTS `news_content`");
        _db.execSQL("DROP TABLE IF EXISTS `stream_content`");
        _db.execSQL("DROP TABLE IF EXISTS `utilities`");
        _db.execSQL("DROP TABLE IF EXISTS `utilities_content`");
      }

      // Forwards creation to any callbacks registered with the builder, in list order; the null
      // check covers the case where none were registered.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time the file is opened, after creation or migration handling.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the invalidation tracker is set up and before
        // user callbacks run, so code reached from those steps can use the base class's database
        // handle.
        mDatabase = _db;
        // Prepares change tracking on this connection so observers of the tables listed in
        // createInvalidationTracker are notified of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks the nine tables in a fixed order (ads, news, podcasts, streams, podcast_content,
      // news_content, stream_content, utilities, utilities_content) and stops at the first
      // mismatch, so later tables are not reported until earlier ones pass.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each map's initial capacity equals its column count; here ten columns are expected for
        // ads.
        final HashMap<String, TableInfo.Column> _columnsAds = new HashMap<String, TableInfo.Column>(10);
        _columnsAds.put("publisherId", new TableInfo.Column("publisherId", "TEXT", false, 0));
        _columnsAds.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAds.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        // Column arguments are name, declared type, not-null flag and primary-key position; `id`
        // alone has position 1, marking it as the sole key column, while every other column uses
        // 0.
        _columnsAds.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAds.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsAds.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        // sortOrder is flagged not-null to match INTEGER NOT NULL in the create statement; a
        // migrated table that allows null here would fail the comparison.
        _columnsAds.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsAds.put("adUnitId", new TableInfo.Column("adUnitId", "TEXT", false, 0));
        _columnsAds.put("adSize", new TableInfo.Column("adSize", "TEXT", false, 0));
        _columnsAds.put("adTag", new TableInfo.Column("adTag", "TEXT", false, 0));
        // Expected foreign keys and indices are empty, so a migration that adds an index or
        // foreign key to this table also causes a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAds = new TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds);
        // Reads the table's actual layout from the opened file; if the table is absent, the result
        // cannot equal the expected description and the check below throws.
        final TableInfo _existingAds = TableInfo.read(_db, "ads");
        // Equality covers table name, column set with types, nullability and key positions,
        // foreign keys and indices; any difference aborts opening with both layouts printed for
        // comparison.
        if (! _infoAds.equals(_existingAds)) {
          throw new IllegalStateException("Migration didn't properly handle ads(com.alroren.platform.model.AdSection).\n"
                  + " Expected:\n" + _infoAds + "\n"
                  + " Found:\n" + _existingAds);
        }
        // news expects nine columns: the seven shared section columns plus content and
        // description.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(9);
        _columnsNews.put("publisherId", new TableInfo.Column("publisherId", "TEXT", false, 0));
        _columnsNews.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsNews.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNews.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNews.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsNews.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsNews.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle news(com.alroren.platform.model.NewsSection).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        // podcasts repeats the news layout and adds picture, giving ten columns.
        final HashMap<String, TableInfo.Column> _columnsPodcasts = new HashMap<String, TableInfo.Column>(10);
        _columnsPodcasts.put("publisherId", new TableInfo.Column("publisherId", "TEXT", false, 0));
        _columnsPodcasts.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsPodcasts.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsPodcasts.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPodcasts.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsPodcasts.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPodcasts.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsPodcasts.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPodcasts.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPodcasts.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcasts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcasts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcasts = new TableInfo("podcasts", _columnsPodcasts, _foreignKeysPodcasts, _indicesPodcasts);
        final TableInfo _existingPodcasts = TableInfo.read(_db, "podcasts");
        if (! _infoPodcasts.equals(_existingPodcasts)) {
          throw new IllegalStateException("Migration didn't properly handle podcasts(com.alroren.platform.model.PodcastSection).\n"
                  + " Expected:\n" + _infoPodcasts + "\n"
                  + " Found:\n" + _existingPodcasts);
        }
        // streams expects eight columns, the shared section columns plus content only; utilities
        // below has exactly the same shape.
        final HashMap<String, TableInfo.Column> _columnsStreams = new HashMap<String, TableInfo.Column>(8);
        _columnsStreams.put("publisherId", new TableInfo.Column("publisherId", "TEXT", false, 0));
        _columnsStreams.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsStreams.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsStreams.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStreams.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsStreams.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsStreams.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsStreams.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreams = new TableInfo("streams", _columnsStreams, _foreignKeysStreams, _indicesStreams);
        final TableInfo _existingStreams = TableInfo.read(_db, "streams");
        if (! _infoStreams.equals(_existingStreams)) {
          throw new IllegalStateException("Migration didn't properly handle streams(com.alroren.platform.model.StreamSection).\n"
                  + " Expected:\n" + _infoStreams + "\n"
                  + " Found:\n" + _existingStreams);
        }
        // podcast_content expects ten columns and carries no publisherId, type, location or
        // sortOrder, unlike the section tables.
        final HashMap<String, TableInfo.Column> _columnsPodcastContent = new HashMap<String, TableInfo.Column>(10);
        _columnsPodcastContent.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsPodcastContent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsPodcastContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsPodcastContent.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0));
        _columnsPodcastContent.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsPodcastContent.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsPodcastContent.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsPodcastContent.put("media", new TableInfo.Column("media", "TEXT", false, 0));
        _columnsPodcastContent.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        // downloadDate is INTEGER but not flagged not-null, matching the nullable column in the
        // create statement.
        _columnsPodcastContent.put("downloadDate", new TableInfo.Column("downloadDate", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPodcastContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPodcastContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPodcastContent = new TableInfo("podcast_content", _columnsPodcastContent, _foreignKeysPodcastContent, _indicesPodcastContent);
        final TableInfo _existingPodcastContent = TableInfo.read(_db, "podcast_content");
        if (! _infoPodcastContent.equals(_existingPodcastContent)) {
          throw new IllegalStateException("Migration didn't properly handle podcast_content(com.alroren.platform.model.PodcastContent).\n"
                  + " Expected:\n" + _infoPodcastContent + "\n"
                  + " Found:\n" + _existingPodcastContent);
        }
        // news_content expects eight columns: podcast_content's layout without media and
        // downloadDate.
        final HashMap<String, TableInfo.Column> _columnsNewsContent = new HashMap<String, TableInfo.Column>(8);
        _columnsNewsContent.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsNewsContent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNewsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNewsContent.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0));
        _columnsNewsContent.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsNewsContent.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsNewsContent.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsNewsContent.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsContent = new TableInfo("news_content", _columnsNewsContent, _foreignKeysNewsContent, _indicesNewsContent);
        final TableInfo _existingNewsContent = TableInfo.read(_db, "news_content");
        if (! _infoNewsContent.equals(_existingNewsContent)) {
          throw new IllegalStateException("Migration didn't properly handle news_content(com.alroren.platform.model.NewsContent).\n"
                  + " Expected:\n" + _infoNewsContent + "\n"
                  + " Found:\n" + _existingNewsContent);
        }
        // stream_content's fifteen expected columns are all nullable TEXT apart from the not-null
        // key `id`.
        final HashMap<String, TableInfo.Column> _columnsStreamContent = new HashMap<String, TableInfo.Column>(15);
        _columnsStreamContent.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsStreamContent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStreamContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsStreamContent.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0));
        _columnsStreamContent.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsStreamContent.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsStreamContent.put("streamTapId", new TableInfo.Column("streamTapId", "TEXT", false, 0));
        _columnsStreamContent.put("streamCallLetters", new TableInfo.Column("streamCallLetters", "TEXT", false, 0));
        _columnsStreamContent.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsStreamContent.put("streamCmodDomain", new TableInfo.Column("streamCmodDomain", "TEXT", false, 0));
        _columnsStreamContent.put("streamMountKey", new TableInfo.Column("streamMountKey", "TEXT", false, 0));
        _columnsStreamContent.put("streamSponsorshipText", new TableInfo.Column("streamSponsorshipText", "TEXT", false, 0));
        _columnsStreamContent.put("streamDialNumbers", new TableInfo.Column("streamDialNumbers", "TEXT", false, 0));
        _columnsStreamContent.put("streamSponsorshipAdUnit", new TableInfo.Column("streamSponsorshipAdUnit", "TEXT", false, 0));
        _columnsStreamContent.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStreamContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStreamContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStreamContent = new TableInfo("stream_content", _columnsStreamContent, _foreignKeysStreamContent, _indicesStreamContent);
        final TableInfo _existingStreamContent = TableInfo.read(_db, "stream_content");
        if (! _infoStreamContent.equals(_existingStreamContent)) {
          throw new IllegalStateException("Migration didn't properly handle stream_content(com.alroren.platform.model.StreamContent).\n"
                  + " Expected:\n" + _infoStreamContent + "\n"
                  + " Found:\n" + _existingStreamContent);
        }
        // utilities has the same eight-column layout as streams, checked separately against its
        // own table name.
        final HashMap<String, TableInfo.Column> _columnsUtilities = new HashMap<String, TableInfo.Column>(8);
        _columnsUtilities.put("publisherId", new TableInfo.Column("publisherId", "TEXT", false, 0));
        _columnsUtilities.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsUtilities.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsUtilities.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUtilities.put("location", new TableInfo.Column("location", "TEXT", false, 0));
        _columnsUtilities.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsUtilities.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsUtilities.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUtilities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUtilities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUtilities = new TableInfo("utilities", _columnsUtilities, _foreignKeysUtilities, _indicesUtilities);
        final TableInfo _existingUtilities = TableInfo.read(_db, "utilities");
        if (! _infoUtilities.equals(_existingUtilities)) {
          throw new IllegalStateException("Migration didn't properly handle utilities(com.alroren.platform.model.UtilitiesSection).\n"
                  + " Expected:\n" + _infoUtilities + "\n"
                  + " Found:\n" + _existingUtilities);
        }
        // utilities_content expects seven columns, the smallest layout: news_content without link.
        final HashMap<String, TableInfo.Column> _columnsUtilitiesContent = new HashMap<String, TableInfo.Column>(7);
        _columnsUtilitiesContent.put("publishedAt", new TableInfo.Column("publishedAt", "TEXT", false, 0));
        _columnsUtilitiesContent.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsUtilitiesContent.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsUtilitiesContent.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0));
        _columnsUtilitiesContent.put("picture", new TableInfo.Column("picture", "TEXT", false, 0));
        _columnsUtilitiesContent.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsUtilitiesContent.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUtilitiesContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUtilitiesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUtilitiesContent = new TableInfo("utilities_content", _columnsUtilitiesContent, _foreignKeysUtilitiesContent, _indicesUtilitiesContent);
        final TableInfo _existingUtilitiesContent = TableInfo.read(_db, "utilities_content");
        // This is the last check; reaching the end of the method means every table matched its
        // expected layout.
        if (! _infoUtilitiesContent.equals(_existingUtilitiesContent)) {
          throw new IllegalStateException("Migration didn't properly handle utilities_content(com.alroren.platform.model.UtilitiesContent).\n"
                  + " Expected:\n" + _infoUtilitiesContent + "\n"
                  + " Found:\n" + _existingUtilitiesContent);
        }
      }
    }, "c3c86f174abfe96a5a4b762d23ed91c2", "fc71bf0747fbed1a00e766a4e8f5b161");
    // The helper configuration takes the context and file name from the Room configuration and
    // attaches the callback above so creation, migration and open events reach the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory chosen in the builder configuration rather than
    // being constructed directly.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes should notify observers; the names must match the created tables
  // exactly, and a table missing here would change without notifying anyone.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "ads","news","podcasts","streams","podcast_content","news_content","stream_content","utilities","utilities_content");
  }

  // Empties every content table without dropping them, leaving the schema and room_master_table
  // intact.
  @Override
  public void clearAllTables() {
    // Fails immediately when called on the main thread, because the deletes and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    // Obtaining the writable database also opens the file if needed, which can run the create or
    // migration callbacks first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so either every table is emptied or, if a delete
      // throws, none of them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ads`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `podcasts`");
      _db.execSQL("DELETE FROM `streams`");
      _db.execSQL("DELETE FROM `podcast_content`");
      _db.execSQL("DELETE FROM `news_content`");
      _db.execSQL("DELETE FROM `stream_content`");
      _db.execSQL("DELETE FROM `utilities`");
      _db.execSQL("DELETE FROM `utilities_content`");
      // Marking success is the last step inside try; an exception from any earlier delete skips it
      // and endTransaction then rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even when a delete throws.
      super.endTransaction();
      // A full write-ahead-log checkpoint moves pending log pages into the main file before
      // compaction; the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller had an outer
      // transaction open; in that case the tables are empty but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // First call builds AdDao_Impl bound to this database; later calls return the same instance. The
  // unsynchronized null check avoids locking once the field is set, and the second check inside
  // the lock stops two racing threads from each creating an instance.
  @Override
  public AdDao adDao() {
    if (_adDao != null) {
      return _adDao;
    } else {
      synchronized(this) {
        if(_adDao == null) {
          _adDao = new AdDao_Impl(this);
        }
        return _adDao;
      }
    }
  }

  // Same lazy single-instance pattern as adDao, for the news section table.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the podcasts table.
  @Override
  public PodcastDao podcastDao() {
    if (_podcastDao != null) {
      return _podcastDao;
    } else {
      synchronized(this) {
        if(_podcastDao == null) {
          _podcastDao = new PodcastDao_Impl(this);
        }
        return _podcastDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the streams table.
  @Override
  public StreamDao streamDao() {
    if (_streamDao != null) {
      return _streamDao;
    } else {
      synchronized(this) {
        if(_streamDao == null) {
          _streamDao = new StreamDao_Impl(this);
        }
        return _streamDao;
      }
    }
  }

  // Same lazy single-instance pattern, for podcast_content; all accessors lock on this same
  // object, so first calls to different DAOs serialize briefly.
  @Override
  public PodcastContentDao podcastContentDao() {
    if (_podcastContentDao != null) {
      return _podcastContentDao;
    } else {
      synchronized(this) {
        if(_podcastContentDao == null) {
          _podcastContentDao = new PodcastContentDao_Impl(this);
        }
        return _podcastContentDao;
      }
    }
  }

  // Same lazy single-instance pattern, for news_content.
  @Override
  public NewsContentDao newsContentDao() {
    if (_newsContentDao != null) {
      return _newsContentDao;
    } else {
      synchronized(this) {
        if(_newsContentDao == null) {
          _newsContentDao = new NewsContentDao_Impl(this);
        }
        return _newsContentDao;
      }
    }
  }

  // Same lazy single-instance pattern, for stream_content.
  @Override
  public StreamContentDao streamContentDao() {
    if (_streamContentDao != null) {
      return _streamContentDao;
    } else {
      synchronized(this) {
        if(_streamContentDao == null) {
          _streamContentDao = new StreamContentDao_Impl(this);
        }
        return _streamContentDao;
      }
    }
  }

  // Same lazy single-instance pattern, for the utilities table.
  @Override
  public UtilitiesDao utilitiesDao() {
    if (_utilitiesDao != null) {
      return _utilitiesDao;
    } else {
      synchronized(this) {
        if(_utilitiesDao == null) {
          _utilitiesDao = new UtilitiesDao_Impl(this);
        }
        return _utilitiesDao;
      }
    }
  }

  // Same lazy single-instance pattern, for utilities_content; returning inside the lock ensures
  // the caller gets the value set by whichever thread won the race.
  @Override
  public UtilitiesContentDao utilitiesContentDao() {
    if (_utilitiesContentDao != null) {
      return _utilitiesContentDao;
    } else {
      synchronized(this) {
        if(_utilitiesContentDao == null) {
          _utilitiesContentDao = new UtilitiesContentDao_Impl(this);
        }
        return _utilitiesContentDao;
      }
    }
  }
}
