/*
 * Provides PodcastDao to Dagger: get() reads the AppDatabase from dbProvider and lets
 * AppModule.providePodcastDao build the DAO from it. The database provider is asked again on every
 * call, and the factory keeps no cached result.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePodcastDaoFactory implements Factory<PodcastDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidePodcastDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PodcastDao get() {
    // Fails fast with NullPointerException if the module returns null, so callers never receive a
    // null PodcastDao.
    return Preconditions.checkNotNull(
        module.providePodcastDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PodcastDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidePodcastDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#providePodcastDao(AppDatabase)}. */
  public static PodcastDao proxyProvidePodcastDao(AppModule instance, AppDatabase db) {
    return instance.providePodcastDao(db);
  }
}
