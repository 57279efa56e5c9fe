/*
 * Dagger factory for SplashViewModel, which takes no dependencies: create returns one shared
 * factory, and each get or newSplashViewModel call builds a fresh view model.
 */
package com.alroren.platform;

import dagger.internal.Factory;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private static final SplashViewModel_Factory INSTANCE = new SplashViewModel_Factory();

  @Override
  public SplashViewModel get() {
    return new SplashViewModel();
  }

  public static Factory<SplashViewModel> create() {
    return INSTANCE;
  }

  public static SplashViewModel newSplashViewModel() {
    return new SplashViewModel();
  }
}
