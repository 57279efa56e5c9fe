/*
 * Dagger factory for the Context. get asks applicationProvider for the application and passes it
 * to AppModule.provideContext. create builds the factory, and proxyProvideContext calls the module
 * method without a provider.
 */
package com.alroren.platform.di;

import android.content.Context;

import com.alroren.platform.AlrorenApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<AlrorenApplication> applicationProvider;

  public AppModule_ProvideContextFactory(
      AppModule module, Provider<AlrorenApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Each call gets the application and calls provideContext anew, keeping no result; a null
    // return throws with this message.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(
      AppModule module, Provider<AlrorenApplication> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideContext(AlrorenApplication)}. */
  public static Context proxyProvideContext(AppModule instance, AlrorenApplication application) {
    // Skips the null check that get applies.
    return instance.provideContext(application);
  }
}
