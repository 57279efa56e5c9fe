/*
 * Supplies PodcastContentDao to Dagger by handing the AppDatabase from dbProvider to
 * AppModule.providePodcastContentDao. This factory stores nothing between calls, so whether
 * repeated get() calls return one DAO or several depends on the module and on any scoping around
 * this factory.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePodcastContentDaoFactory implements Factory<PodcastContentDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidePodcastContentDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PodcastContentDao get() {
    // A null DAO from the module is turned into a NullPointerException here rather than being
    // injected.
    return Preconditions.checkNotNull(
        module.providePodcastContentDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PodcastContentDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidePodcastContentDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#providePodcastContentDao(AppDatabase)}. */
  public static PodcastContentDao proxyProvidePodcastContentDao(AppModule instance, AppDatabase db) {
    return instance.providePodcastContentDao(db);
  }
}
