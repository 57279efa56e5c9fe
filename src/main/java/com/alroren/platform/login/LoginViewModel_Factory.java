/*
 * Builds a new LoginViewModel on each get() call and fills its manager and config repository from
 * providers through LoginViewModel_MembersInjector's static setters. The providers are stored by
 * the constructor and resolved only inside get().
 */
package com.alroren.platform.login;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;
  private final Provider<AppConfigRepository> mAppConfigRepositoryProvider;

  public LoginViewModel_Factory(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mAppConfigRepositoryProvider = mAppConfigRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Calls the package-private constructor, so this factory must stay in the login package.
    LoginViewModel instance = newLoginViewModel();
    LoginViewModel_MembersInjector.injectMManager(instance, mManagerProvider.get());
    LoginViewModel_MembersInjector.injectMAppConfigRepository(
        instance, mAppConfigRepositoryProvider.get());
    return instance;
  }

  public static Factory<LoginViewModel> create(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    return new LoginViewModel_Factory(mManagerProvider, mAppConfigRepositoryProvider);
  }

  /**
   * Returns an uninjected view model whose manager and repository stay null.
   */
  public static LoginViewModel newLoginViewModel() {
    return new LoginViewModel();
  }
}
