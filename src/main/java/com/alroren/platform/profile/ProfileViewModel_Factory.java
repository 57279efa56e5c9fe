/*
 * Creates a ProfileViewModel for Dagger by calling its no-argument constructor and then setting
 * its authentication manager field from the provider, so each get() returns a view model whose
 * getUserEmail and userSignOut can reach that manager.
 */
package com.alroren.platform.profile;

import com.alroren.platform.manager.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;

  public ProfileViewModel_Factory(Provider<AuthenticationManager> mManagerProvider) {
    this.mManagerProvider = mManagerProvider;
  }

  @Override
  public ProfileViewModel get() {
    ProfileViewModel instance = new ProfileViewModel();
    ProfileViewModel_MembersInjector.injectMManager(instance, mManagerProvider.get());
    return instance;
  }

  public static Factory<ProfileViewModel> create(Provider<AuthenticationManager> mManagerProvider) {
    return new ProfileViewModel_Factory(mManagerProvider);
  }

  /**
   * Proxies {@link ProfileViewModel#ProfileViewModel()}.
   */
  public static ProfileViewModel newProfileViewModel() {
    // Sets no field, so the authentication manager stays null until an injector sets it.
    return new ProfileViewModel();
  }
}
