/*
 * Provides the Executor returned by AppModule.provideHttpExecutor; it needs no other dependency,
 * so the factory holds only the module. A null executor throws NullPointerException in get(),
 * while the proxy returns whatever the module gives.
 */
package com.alroren.platform.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class AppModule_ProvideHttpExecutorFactory implements Factory<Executor> {
  private final AppModule module;

  public AppModule_ProvideHttpExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return Preconditions.checkNotNull(
        module.provideHttpExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Executor> create(AppModule module) {
    return new AppModule_ProvideHttpExecutorFactory(module);
  }

  /** Proxies {@link AppModule#provideHttpExecutor()}. */
  public static Executor proxyProvideHttpExecutor(AppModule instance) {
    return instance.provideHttpExecutor();
  }
}
