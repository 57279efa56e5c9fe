/*
 * Assigns MoreInfoViewModel's mManager and mConfig, which saveUserData uses to register the user
 * together with the configured channel name. injectMembers resolves both providers and sets
 * mManager before mConfig, while MoreInfoViewModel_Factory calls the static methods directly
 * instead.
 */
package com.alroren.platform.signup;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInfoViewModel_MembersInjector implements MembersInjector<MoreInfoViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  public MoreInfoViewModel_MembersInjector(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mConfigProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mConfigProvider = mConfigProvider;
  }

  public static MembersInjector<MoreInfoViewModel> create(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mConfigProvider) {
    return new MoreInfoViewModel_MembersInjector(mManagerProvider, mConfigProvider);
  }

  @Override
  public void injectMembers(MoreInfoViewModel instance) {
    injectMManager(instance, mManagerProvider.get());
    injectMConfig(instance, mConfigProvider.get());
  }

  /**
   * Writes the package-private field directly, so a second call overwrites the earlier manager.
   */
  public static void injectMManager(MoreInfoViewModel instance, AuthenticationManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMConfig(MoreInfoViewModel instance, AppConfigRepository mConfig) {
    instance.mConfig = mConfig;
  }
}
