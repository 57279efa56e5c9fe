/*
 * Obtains the AlarmDao through AppModule.provideAlarmDao from the AlarmsDatabase that its provider
 * resolves. Unlike the AppDatabase DAOs it depends on the separate alarms database, so that
 * database must be bound in the graph. The proxy method lets callers skip both the provider and
 * the null check.
 */
package com.alroren.platform.di;

import com.alroren.platform.model.AlarmDao;
import com.alroren.platform.model.AlarmsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAlarmDaoFactory implements Factory<AlarmDao> {
  private final AppModule module;

  private final Provider<AlarmsDatabase> dbProvider;

  public AppModule_ProvideAlarmDaoFactory(AppModule module, Provider<AlarmsDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public AlarmDao get() {
    // Fails fast on a null DAO.
    return Preconditions.checkNotNull(
        module.provideAlarmDao(dbProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmDao> create(AppModule module, Provider<AlarmsDatabase> dbProvider) {
    return new AppModule_ProvideAlarmDaoFactory(module, dbProvider);
  }

  /** Proxies {@link AppModule#provideAlarmDao(AlarmsDatabase)}. */
  public static AlarmDao proxyProvideAlarmDao(AppModule instance, AlarmsDatabase db) {
    return instance.provideAlarmDao(db);
  }
}
