/*
 * Resolves StreamDao for Dagger by fetching the AppDatabase from dbProvider and passing it to
 * AppModule.provideStreamDao. The lookup and the module call happen on every get(), because the
 * factory itself holds no result.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.StreamDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStreamDaoFactory implements Factory<StreamDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideStreamDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public StreamDao get() {
    // The Preconditions check means a module returning null surfaces here as a
    // NullPointerException, not later at the use site.
    return Preconditions.checkNotNull(
        module.provideStreamDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreamDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideStreamDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideStreamDao(AppDatabase)}. */
  public static StreamDao proxyProvideStreamDao(AppModule instance, AppDatabase db) {
    return instance.provideStreamDao(db);
  }
}
