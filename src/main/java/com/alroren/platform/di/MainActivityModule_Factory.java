/*
 * Creates MainActivityModule instances on demand from a provider of MainActivity.
 */
package com.alroren.platform.di;

import com.alroren.platform.MainActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityModule_Factory implements Factory<MainActivityModule> {
  private final Provider<MainActivity> mainActivityProvider;

  public MainActivityModule_Factory(Provider<MainActivity> mainActivityProvider) {
    this.mainActivityProvider = mainActivityProvider;
  }

  @Override
  public MainActivityModule get() {
    // No caching here: every get() builds a new module around whatever activity the provider
    // returns at that moment.
    return new MainActivityModule(mainActivityProvider.get());
  }

  /**
   * create just wraps the provider; nothing is fetched until get().
   */
  public static Factory<MainActivityModule> create(Provider<MainActivity> mainActivityProvider) {
    return new MainActivityModule_Factory(mainActivityProvider);
  }
}
