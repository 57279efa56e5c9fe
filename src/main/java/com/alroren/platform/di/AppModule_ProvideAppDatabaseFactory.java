/*
 * Supplies the AppDatabase type that the news, news-content and ad DAO factories take. get()
 * resolves the application from its provider and hands it to AppModule.provideAppDatabase,
 * rejecting a null result with a NullPointerException.
 */
package com.alroren.platform.di;

import com.alroren.platform.AlrorenApplication;
import com.alroren.platform.repo.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds AppDatabase from the application object itself rather than from a plain Context, so it
 * needs AlrorenApplication bound in the graph.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<AlrorenApplication> appProvider;

  public AppModule_ProvideAppDatabaseFactory(
      AppModule module, Provider<AlrorenApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // This factory holds no instance; each call runs the module method again.
    return Preconditions.checkNotNull(
        module.provideAppDatabase(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(
      AppModule module, Provider<AlrorenApplication> appProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, appProvider);
  }

  /** Proxies {@link AppModule#provideAppDatabase(AlrorenApplication)}. */
  public static AppDatabase proxyProvideAppDatabase(AppModule instance, AlrorenApplication app) {
    // Makes the same call as get() but without the null check.
    return instance.provideAppDatabase(app);
  }
}
