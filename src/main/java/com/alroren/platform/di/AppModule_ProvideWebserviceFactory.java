/*
 * Builds the WebService binding from two dependencies: an OkHttpClient and a
 * MoshiConverterFactory, each taken from its own provider and passed to
 * AppModule.provideWebservice. The factory adds nothing beyond that delegation and a null check,
 * so every get() call queries both providers and runs the module method again.
 */
package com.alroren.platform.di;

import com.alroren.platform.network.WebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AppModule_ProvideWebserviceFactory implements Factory<WebService> {
  private final AppModule module;

  /**
   * HTTP client handed to the module; the same provider type is used elsewhere in the module to
   * build the Picasso instance.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

  public AppModule_ProvideWebserviceFactory(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.moshiConverterFactoryProvider = moshiConverterFactoryProvider;
  }

  @Override
  public WebService get() {
    // Arguments are evaluated left to right, the client first and then the converter factory, so
    // an exception from either provider leaves the module method uncalled; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWebservice(okHttpClientProvider.get(), moshiConverterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebService> create(
      AppModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MoshiConverterFactory> moshiConverterFactoryProvider) {
    // Equivalent to calling the constructor; the result is simply typed as Factory of WebService.
    return new AppModule_ProvideWebserviceFactory(module, okHttpClientProvider, moshiConverterFactoryProvider);
  }

  /** Proxies {@link AppModule#provideWebservice(OkHttpClient, MoshiConverterFactory)}. */
  public static WebService proxyProvideWebservice(AppModule instance, OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory) {
    return instance.provideWebservice(okHttpClient, moshiConverterFactory);
  }
}
