/*
 * Creates the AlarmsDatabase from two providers, a Context and an Executor, both resolved on each
 * get() call before AppModule.provideAlarmDatabase runs. A null database throws
 * NullPointerException here rather than reaching the DAO factory that depends on it. The proxy
 * takes the two values directly and performs no check.
 */
package com.alroren.platform.di;

import android.content.Context;

import com.alroren.platform.model.AlarmsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideAlarmDatabaseFactory implements Factory<AlarmsDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Executor> executorProvider;

  public AppModule_ProvideAlarmDatabaseFactory(
      AppModule module, Provider<Context> contextProvider, Provider<Executor> executorProvider) {
    // The providers are only stored here; a null one would fail only when get() runs.
    this.module = module;
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public AlarmsDatabase get() {
    return Preconditions.checkNotNull(
        module.provideAlarmDatabase(contextProvider.get(), executorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmsDatabase> create(
      AppModule module, Provider<Context> contextProvider, Provider<Executor> executorProvider) {
    return new AppModule_ProvideAlarmDatabaseFactory(module, contextProvider, executorProvider);
  }

  /** Proxies {@link AppModule#provideAlarmDatabase(Context, Executor)}. */
  public static AlarmsDatabase proxyProvideAlarmDatabase(
      AppModule instance, Context context, Executor executor) {
    return instance.provideAlarmDatabase(context, executor);
  }
}
