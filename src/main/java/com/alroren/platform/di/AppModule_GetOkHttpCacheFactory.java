/*
 * Supplies an OkHttp Cache by passing the Context from its provider into AppModule.getOkHttpCache.
 * get() resolves the context at call time and rejects a null result, create builds a factory for
 * the graph, and the proxy calls the module without that null check.
 */
package com.alroren.platform.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class AppModule_GetOkHttpCacheFactory implements Factory<Cache> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_GetOkHttpCacheFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.getOkHttpCache(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_GetOkHttpCacheFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#getOkHttpCache(Context)}. */
  public static Cache proxyGetOkHttpCache(AppModule instance, Context context) {
    return instance.getOkHttpCache(context);
  }
}
