/*
 * Builds SignUpViewModel instances by resolving an AuthenticationManager from the stored provider
 * each time get is called.
 */
package com.alroren.platform.signup;

import com.alroren.platform.manager.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<AuthenticationManager> managerProvider;

  public SignUpViewModel_Factory(Provider<AuthenticationManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public SignUpViewModel get() {
    // Every call constructs a new view model; only whether the manager is shared depends on the
    // provider's scope.
    return new SignUpViewModel(managerProvider.get());
  }

  public static Factory<SignUpViewModel> create(Provider<AuthenticationManager> managerProvider) {
    return new SignUpViewModel_Factory(managerProvider);
  }

  /**
   * Proxies the {@link SignUpViewModel} constructor.
   */
  public static SignUpViewModel newSignUpViewModel(AuthenticationManager manager) {
    // Same construction without a provider, for callers that already hold a manager.
    return new SignUpViewModel(manager);
  }
}
