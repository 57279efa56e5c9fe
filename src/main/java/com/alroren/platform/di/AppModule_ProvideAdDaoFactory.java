/*
 * Yields the AdDao by asking AppModule for it from the AppDatabase that its provider returns.
 * Every get() call fetches the database from the provider and calls the module again, and no
 * instance is kept here. A null DAO stops at checkNotNull with a NullPointerException.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.AdDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAdDaoFactory implements Factory<AdDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideAdDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AdDao get() {
    return Preconditions.checkNotNull(
        module.provideAdDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideAdDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideAdDao(AppDatabase)}. */
  public static AdDao proxyProvideAdDao(AppModule instance, AppDatabase db) {
    // Skips the null check that get() applies.
    return instance.provideAdDao(db);
  }
}
