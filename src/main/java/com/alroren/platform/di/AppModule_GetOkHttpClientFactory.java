/*
 * Dagger factory for the OkHttpClient. Each get call takes a Cache from its provider and passes it
 * to AppModule.getOkHttpClient. create wraps a module and a provider, and proxyGetOkHttpClient
 * calls the module method directly.
 */
package com.alroren.platform.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class AppModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<Cache> cacheProvider;

  public AppModule_GetOkHttpClientFactory(AppModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null from the module method throws here with this message instead of reaching an injection
    // site.
    return Preconditions.checkNotNull(
        module.getOkHttpClient(cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module, Provider<Cache> cacheProvider) {
    return new AppModule_GetOkHttpClientFactory(module, cacheProvider);
  }

  /** Proxies {@link AppModule#getOkHttpClient(Cache)}. */
  public static OkHttpClient proxyGetOkHttpClient(AppModule instance, Cache cache) {
    return instance.getOkHttpClient(cache);
  }
}
