/*
 * Supplies app-wide singletons to the Dagger graph, with providers feeding one another.
 * AppDatabase feeds nine DAO providers, and the context and executor feed AlarmsDatabase. One
 * Cache feeds a single OkHttpClient, which both the Retrofit WebService and Picasso use. Every
 * provider is @Singleton, so each object is built once per component and shared by all injection
 * sites.
 */
package com.alroren.platform.di;

import android.arch.lifecycle.MutableLiveData;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.model.AdDao;
import com.alroren.platform.model.AlarmDao;
import com.alroren.platform.model.AlarmsDatabase;
import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.model.NewsDao;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.model.StreamDao;
import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Moshi;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Application-wide objects: context, executor, databases and their DAOs, HTTP stack, web service,
 * analytics and Picasso. It brings in the view model map as well.
 */
@Module(includes = ViewModelModule.class)
public class AppModule {
    /**
     * System property that points the web service at another base URL than WebService.BASE_URL.
     */
    public static final String BASE_URL_PROPERTY = "alroren.base_url";

    /**
     * File name of the Room database built by provideAppDatabase.
     */
    private static final String DATABASE_NAME = "alroren.db";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the limit for the HTTP disk cache.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    @Provides
    @Singleton
    Context provideContext(AlrorenApplication application) {
        // The application context outlives any activity, so singletons can hold it.
        return application.getApplicationContext();
    }

    @Provides
    @Singleton
    Executor provideHttpExecutor() {
        // A cached pool starts threads on demand and reuses idle ones, with no fixed upper count.
        return Executors.newCachedThreadPool();
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(AlrorenApplication application) {
        // Built once and shared, so every DAO below comes from this one database instance.
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
    }

    @Provides
    @Singleton
    AdDao provideAdDao(AppDatabase db) {
        return db.adDao();
    }

    @Provides
    @Singleton
    NewsDao provideNewsDao(AppDatabase db) {
        return db.newsDao();
    }

    @Provides
    @Singleton
    PodcastDao providePodcastDao(AppDatabase db) {
        return db.podcastDao();
    }

    @Provides
    @Singleton
    StreamDao provideStreamDao(AppDatabase db) {
        return db.streamDao();
    }

    @Provides
    @Singleton
    PodcastContentDao providePodcastContentDao(AppDatabase db) {
        return db.podcastContentDao();
    }

    @Provides
    @Singleton
    NewsContentDao provideNewsContentDao(AppDatabase db) {
        return db.newsContentDao();
    }

    @Provides
    @Singleton
    StreamContentDao provideStreamContentDao(AppDatabase db) {
        return db.streamContentDao();
    }

    @Provides
    @Singleton
    UtilitiesDao provideUtilitiesDao(AppDatabase db) {
        return db.utilitiesDao();
    }

    @Provides
    @Singleton
    UtilitiesContentDao provideUtilitiesContentDao(AppDatabase db) {
        return db.utilitiesContentDao();
    }

    @Provides
    @Singleton
    AlarmsDatabase provideAlarmDatabase(Context context, Executor executor) {
        // Separate from AppDatabase and obtained through AlarmsDatabase's own getInstance, which
        // receives the shared executor.
        return AlarmsDatabase.getInstance(context, executor);
    }

    @Provides
    @Singleton
    AlarmDao provideAlarmDao(AlarmsDatabase db) {
        return db.alarmDao();
    }

    @Provides
    @Singleton
    Cache getOkHttpCache(Context context) {
        // Cached responses go in an http folder under the app's cache directory, capped at
        // HTTP_CACHE_SIZE.
        return new Cache(new File(context.getCacheDir(), "http"), HTTP_CACHE_SIZE);
    }

    @Provides
    @Singleton
    OkHttpClient getOkHttpClient(Cache cache) {
        // The single client shared by WebService and Picasso, so API calls and image downloads use
        // the same cache.
        return new OkHttpClient.Builder().cache(cache).build();
    }

    @Provides
    @Singleton
    Moshi provideMoshi() {
        // CustomJsonAdapterFactory is added before build, so its adapters take part in every
        // conversion this Moshi does.
        return new Moshi.Builder().add(new CustomJsonAdapterFactory()).build();
    }

    @Provides
    @Singleton
    MoshiConverterFactory provideMoshiConverterFactory(Moshi moshi) {
        return MoshiConverterFactory.create(moshi);
    }

    @Provides
    @Singleton
    WebService provideWebservice(OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory) {
        // The system property, when set, replaces WebService.BASE_URL; Retrofit rejects a base URL
        // that does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, WebService.BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(WebService.class);
    }

    @Provides
    @Singleton
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Provides
    @Singleton
    Picasso providePicasso(Context context, OkHttpClient okHttpClient) {
        // OkHttp3Downloader routes image requests through the shared client and its disk cache.
        return new Picasso.Builder(context).downloader(new OkHttp3Downloader(okHttpClient)).build();
    }

    /**
     * Whether MainActivity is on screen; shared with AppMediaCompanionService.
     */
    @Provides
    @Singleton
    @Named("mainActivityRunning")
    MutableLiveData<Boolean> provideMainActivityRunning() {
        // Holds null until something first sets it.
        return new MutableLiveData<>();
    }
}
