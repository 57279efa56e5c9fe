/*
 * Returns the NewsContentDao that AppModule.provideNewsContentDao pulls from the AppDatabase given
 * by its provider. The database is looked up on each get() call, after which a null DAO is
 * rejected with NullPointerException. create builds the factory from a module and a provider; the
 * proxy lets a caller pass the database itself.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.NewsContentDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsContentDaoFactory implements Factory<NewsContentDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideNewsContentDaoFactory(
      AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsContentDao get() {
    // No DAO is cached between calls.
    return Preconditions.checkNotNull(
        module.provideNewsContentDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsContentDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideNewsContentDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideNewsContentDao(AppDatabase)}. */
  public static NewsContentDao proxyProvideNewsContentDao(AppModule instance, AppDatabase db) {
    return instance.provideNewsContentDao(db);
  }
}
