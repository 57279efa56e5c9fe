/*
 * Supplies NewsDao from the AppDatabase that its provider resolves, by calling
 * AppModule.provideNewsDao on each get(). The result must be non-null, or checkNotNull throws
 * NullPointerException with the message shown. The static proxy makes the same module call with a
 * database the caller already holds.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.NewsDao;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNewsDaoFactory implements Factory<NewsDao> {
  private final AppModule module;

  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideNewsDaoFactory(AppModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public NewsDao get() {
    return Preconditions.checkNotNull(
        module.provideNewsDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsDao> create(AppModule module, Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideNewsDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideNewsDao(AppDatabase)}. */
  public static NewsDao proxyProvideNewsDao(AppModule instance, AppDatabase db) {
    return instance.provideNewsDao(db);
  }
}
