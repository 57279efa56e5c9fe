/*
 * Declares the Room database holding the ad, news, podcast, stream and utilities tables, and
 * exposes one DAO accessor per table group, whose bodies Room implements. Callers obtain DAOs from
 * an instance of it and run queries through them.
 */
package com.alroren.platform.repo;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import com.alroren.platform.model.AdDao;
import com.alroren.platform.model.AdSection;
import com.alroren.platform.model.NewsContent;
import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.model.NewsDao;
import com.alroren.platform.model.NewsSection;
import com.alroren.platform.model.PodcastContent;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamContent;
import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.model.StreamDao;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.model.UtilitiesContent;
import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.model.UtilitiesSection;
import com.alroren.platform.util.DataConverter;

/**
 * Nine entity classes at schema version 1; changing any entity's columns needs a higher version
 * and a migration, or Room fails to open the existing database. DataConverter supplies conversions
 * for field types SQLite cannot store directly.
 */
@Database(entities = {AdSection.class, NewsSection.class, PodcastSection.class, StreamSection.class, PodcastContent.class, NewsContent.class, StreamContent.class
        , UtilitiesSection.class, UtilitiesContent.class
}, version = 1)
@TypeConverters(DataConverter.class)
public abstract class AppDatabase extends RoomDatabase {

    public abstract NewsDao newsDao();
    public abstract NewsContentDao newsContentDao();

    public abstract PodcastDao podcastDao();
    public abstract PodcastContentDao podcastContentDao();

    public abstract StreamDao streamDao();
    public abstract StreamContentDao streamContentDao();

    public abstract UtilitiesDao utilitiesDao();
    public abstract UtilitiesContentDao utilitiesContentDao();

    // The ad tables use a single DAO, while the other groups split section and content DAOs.
    public abstract AdDao adDao();
}
