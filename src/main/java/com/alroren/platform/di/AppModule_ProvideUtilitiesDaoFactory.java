/*
 * Wraps AppModule.provideUtilitiesDao as a Dagger Factory for UtilitiesDao. get() pulls the
 * AppDatabase from dbProvider on each call and passes it to the module, and the static proxy lets
 * a caller make the same call with a database it already holds.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.UtilitiesDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUtilitiesDaoFactory implements Factory<UtilitiesDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideUtilitiesDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UtilitiesDao get() {
    // The module result must be non-null; otherwise Preconditions throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.provideUtilitiesDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UtilitiesDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideUtilitiesDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideUtilitiesDao(AppDatabase)}. */
  public static UtilitiesDao proxyProvideUtilitiesDao(AppModule instance, AppDatabase db) {
    return instance.provideUtilitiesDao(db);
  }
}
