/*
 * Sets the authentication manager on an existing ProfileViewModel: injectMembers fetches it from
 * the provider, and ProfileViewModel_Factory calls the same static injectMManager.
 */
package com.alroren.platform.profile;

import com.alroren.platform.manager.AuthenticationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileViewModel_MembersInjector implements MembersInjector<ProfileViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;

  public ProfileViewModel_MembersInjector(Provider<AuthenticationManager> mManagerProvider) {
    this.mManagerProvider = mManagerProvider;
  }

  public static MembersInjector<ProfileViewModel> create(
      Provider<AuthenticationManager> mManagerProvider) {
    return new ProfileViewModel_MembersInjector(mManagerProvider);
  }

  @Override
  public void injectMembers(ProfileViewModel instance) {
    injectMManager(instance, mManagerProvider.get());
  }

  /**
   * Writes the package-private field directly, so the view model's email lookup and sign-out go to
   * whatever manager is passed here.
   */
  public static void injectMManager(ProfileViewModel instance,
      AuthenticationManager mManager) {
    instance.mManager = mManager;
  }
}
