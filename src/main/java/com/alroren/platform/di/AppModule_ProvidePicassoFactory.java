/*
 * Exposes AppModule.providePicasso to Dagger as a Factory of Picasso. Each get() call takes a
 * Context and an OkHttpClient from their providers, passes both to the module and rejects a null
 * result. The static create and proxy methods reach the same module method without an instance of
 * this class, or without going through providers at all.
 */
package com.alroren.platform.di;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidePicassoFactory implements Factory<Picasso> {
  /**
   * Module whose providePicasso builds the value; the same instance serves every get() call, so
   * any state it holds is shared between them.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvidePicassoFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Picasso get() {
    // Both providers are queried again on every call, the Context first and then the client; a
    // null from the module becomes a NullPointerException carrying this message instead of
    // reaching an injection site.
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvidePicassoFactory(module, contextProvider, okHttpClientProvider);
  }

  /** Proxies {@link AppModule#providePicasso(Context, OkHttpClient)}. */
  public static Picasso proxyProvidePicasso(AppModule instance, Context context, OkHttpClient okHttpClient) {
    return instance.providePicasso(context, okHttpClient);
  }
}
