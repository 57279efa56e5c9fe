/*
 * Sets the package-private mManager field of an existing ForgotViewModel; injectMembers reads the
 * provider once per call, and ForgotViewModel_Factory reuses the static setter.
 */
package com.alroren.platform.forgot;

import com.alroren.platform.manager.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotViewModel_MembersInjector implements MembersInjector<ForgotViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;

  public ForgotViewModel_MembersInjector(Provider<AuthenticationManager> mManagerProvider) {
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<ForgotViewModel> create(
      Provider<AuthenticationManager> mManagerProvider) {
    return new ForgotViewModel_MembersInjector(mManagerProvider);
  }

  @Override
  public void injectMembers(ForgotViewModel instance) {
    injectMManager(instance, mManagerProvider.get());
  }

  public static void injectMManager(ForgotViewModel instance,
      AuthenticationManager mManager) {
    // Overwrites any earlier value with no null check, so injecting twice keeps the second
    // manager.
    instance.mManager = mManager;
  }
}
