/*
 * Creates a new ForgotViewModel on each get() with its no-argument constructor, then sets mManager
 * through ForgotViewModel_MembersInjector.
 */
package com.alroren.platform.forgot;

import com.alroren.platform.manager.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotViewModel_Factory implements Factory<ForgotViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;

  public ForgotViewModel_Factory(Provider<AuthenticationManager> mManagerProvider) {
    this.mManagerProvider = mManagerProvider;
  }

  @Override
  public ForgotViewModel get() {
    // The constructor is package-private, so only code in this package can build the view model
    // this way.
    ForgotViewModel instance = new ForgotViewModel();
    ForgotViewModel_MembersInjector.injectMManager(instance, mManagerProvider.get());
    return instance;
  }

  public static Factory<ForgotViewModel> create(Provider<AuthenticationManager> mManagerProvider) {
    return new ForgotViewModel_Factory(mManagerProvider);
  }

  /** Proxies {@link ForgotViewModel#ForgotViewModel()}. */
  public static ForgotViewModel newForgotViewModel() {
    // Skips field injection, so mManager stays null until it is injected.
    return new ForgotViewModel();
  }
}
