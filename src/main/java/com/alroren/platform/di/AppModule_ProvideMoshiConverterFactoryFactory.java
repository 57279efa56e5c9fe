/*
 * Wraps a Moshi instance into a Retrofit MoshiConverterFactory through
 * AppModule.provideMoshiConverterFactory. get() first resolves Moshi from its provider, so the
 * converter uses the Moshi that the graph binds, and it fails with NullPointerException if the
 * module returns null. create pairs a module with a provider; the proxy takes a Moshi directly and
 * skips the check.
 */
package com.alroren.platform.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AppModule_ProvideMoshiConverterFactoryFactory
    implements Factory<MoshiConverterFactory> {
  private final AppModule module;

  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideMoshiConverterFactoryFactory(
      AppModule module, Provider<Moshi> moshiProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public MoshiConverterFactory get() {
    return Preconditions.checkNotNull(
        module.provideMoshiConverterFactory(moshiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoshiConverterFactory> create(
      AppModule module, Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideMoshiConverterFactoryFactory(module, moshiProvider);
  }

  /** Proxies {@link AppModule#provideMoshiConverterFactory(Moshi)}. */
  public static MoshiConverterFactory proxyProvideMoshiConverterFactory(
      AppModule instance, Moshi moshi) {
    return instance.provideMoshiConverterFactory(moshi);
  }
}
