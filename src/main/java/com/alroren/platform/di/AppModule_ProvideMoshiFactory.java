/*
 * Supplies the Moshi instance that AppModule.provideMoshi builds; get checks the result for null,
 * while the static proxy calls the module without that check.
 */
package com.alroren.platform.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final AppModule module;

  public AppModule_ProvideMoshiFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // A null from provideMoshi fails here with this message instead of reaching callers.
    return Preconditions.checkNotNull(
        module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(AppModule module) {
    return new AppModule_ProvideMoshiFactory(module);
  }

  /** Proxies {@link AppModule#provideMoshi()}. */
  public static Moshi proxyProvideMoshi(AppModule instance) {
    return instance.provideMoshi();
  }
}
