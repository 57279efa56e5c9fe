/*
 * Fills mManager and mAppConfigRepository on an existing LoginViewModel, resolving each provider
 * once per injectMembers call. Its static setters are also used by LoginViewModel_Factory.
 */
package com.alroren.platform.login;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;
  private final Provider<AppConfigRepository> mAppConfigRepositoryProvider;

  public LoginViewModel_MembersInjector(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mAppConfigRepositoryProvider = mAppConfigRepositoryProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    return new LoginViewModel_MembersInjector(mManagerProvider, mAppConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginViewModel instance) {
    // The manager is set before the repository; neither setter reads the other field, so the order
    // has no effect.
    injectMManager(instance, mManagerProvider.get());
    injectMAppConfigRepository(instance, mAppConfigRepositoryProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must share LoginViewModel's package.
   */
  public static void injectMManager(LoginViewModel instance, AuthenticationManager mManager) {
    instance.mManager = mManager;
  }

  public static void injectMAppConfigRepository(
      LoginViewModel instance, AppConfigRepository mAppConfigRepository) {
    instance.mAppConfigRepository = mAppConfigRepository;
  }
}
