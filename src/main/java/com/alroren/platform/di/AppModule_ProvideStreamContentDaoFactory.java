/*
 * Connects AppModule.provideStreamContentDao to Dagger. get() obtains the AppDatabase from
 * dbProvider and asks the module for the StreamContentDao built on it. The static create method
 * and the public constructor give the same factory, and the proxy calls the module directly with a
 * database the caller supplies.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.StreamContentDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStreamContentDaoFactory implements Factory<StreamContentDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideStreamContentDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamContentDao get() {
    // The database is fetched before the module runs; a null DAO from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideStreamContentDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreamContentDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideStreamContentDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideStreamContentDao(AppDatabase)}. */
  public static StreamContentDao proxyProvideStreamContentDao(AppModule instance, AppDatabase db) {
    return instance.provideStreamContentDao(db);
  }
}
