/*
 * Supplies AlarmRepository instances to Dagger: get() pulls a context, executor and analytics
 * manager from the three providers and passes them to the repository's constructor. create is the
 * static entry point that wraps the providers in a new factory.
 */
package com.alroren.platform.repo;

import android.content.Context;

import com.alroren.platform.util.AnalyticsManager;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AlarmRepository_Factory implements Factory<AlarmRepository> {
  private final Provider<Context> contextProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AlarmRepository_Factory(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AlarmRepository get() {  
    // Each call constructs a new repository, resolving all three providers anew.
    return new AlarmRepository(contextProvider.get(), executorProvider.get(), analyticsManagerProvider.get());
  }

  public static Factory<AlarmRepository> create(Provider<Context> contextProvider, Provider<Executor> executorProvider, Provider<AnalyticsManager> analyticsManagerProvider) {  
    return new AlarmRepository_Factory(contextProvider, executorProvider, analyticsManagerProvider);
  }
}
