/*
 * Makes a new MoreInfoViewModel on every get(). The no-argument constructor runs first, and the
 * authentication manager and app config are then assigned through
 * MoreInfoViewModel_MembersInjector. saveUserData uses both fields, so an instance made by
 * newMoreInfoViewModel alone lacks what it needs.
 */
package com.alroren.platform.signup;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreInfoViewModel_Factory implements Factory<MoreInfoViewModel> {
  private final Provider<AuthenticationManager> mManagerProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  public MoreInfoViewModel_Factory(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mConfigProvider) {
    this.mManagerProvider = mManagerProvider;
    this.mConfigProvider = mConfigProvider;
  }

  @Override
  public MoreInfoViewModel get() {
    // The fields are set after construction, so the constructor cannot use them.
    MoreInfoViewModel instance = newMoreInfoViewModel();
    MoreInfoViewModel_MembersInjector.injectMManager(instance, mManagerProvider.get());
    MoreInfoViewModel_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    return instance;
  }

  public static Factory<MoreInfoViewModel> create(
      Provider<AuthenticationManager> mManagerProvider,
      Provider<AppConfigRepository> mConfigProvider) {
    return new MoreInfoViewModel_Factory(mManagerProvider, mConfigProvider);
  }

  public static MoreInfoViewModel newMoreInfoViewModel() {
    return new MoreInfoViewModel();
  }
}
