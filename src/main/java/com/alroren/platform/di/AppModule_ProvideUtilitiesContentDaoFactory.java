/*
 * Makes UtilitiesContentDao injectable by delegating to AppModule.provideUtilitiesContentDao with
 * the database that dbProvider returns. Every get() call repeats both steps, so reuse of a single
 * DAO depends on the module or on the scope of whatever wraps this factory.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.UtilitiesContentDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUtilitiesContentDaoFactory implements Factory<UtilitiesContentDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideUtilitiesContentDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UtilitiesContentDao get() {
    // If the module hands back null, this throws NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideUtilitiesContentDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UtilitiesContentDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideUtilitiesContentDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideUtilitiesContentDao(AppDatabase)}. */
  public static UtilitiesContentDao proxyProvideUtilitiesContentDao(AppModule instance, AppDatabase db) {
    return instance.provideUtilitiesContentDao(db);
  }
}
