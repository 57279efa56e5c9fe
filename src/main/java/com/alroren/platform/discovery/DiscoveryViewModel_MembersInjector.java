/*
 * Sets the package-private mAuthMgr and mAppConfig fields of a DiscoveryViewModel that already
 * exists. injectMembers reads one value from each provider, and DiscoveryViewModel_Factory also
 * calls the static setters directly.
 */
package com.alroren.platform.discovery;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryViewModel_MembersInjector
    implements MembersInjector<DiscoveryViewModel> {
  private final Provider<AuthenticationManager> mAuthMgrProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  public DiscoveryViewModel_MembersInjector(Provider<AuthenticationManager> mAuthMgrProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    this.mAuthMgrProvider = mAuthMgrProvider;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  public static MembersInjector<DiscoveryViewModel> create(
      Provider<AuthenticationManager> mAuthMgrProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new DiscoveryViewModel_MembersInjector(mAuthMgrProvider, mAppConfigProvider);
  }

  @Override
  public void injectMembers(DiscoveryViewModel instance) {
    // Each call reads the providers again, so injecting twice overwrites both fields.
    injectMAuthMgr(instance, mAuthMgrProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
  }

  public static void injectMAuthMgr(DiscoveryViewModel instance,
      AuthenticationManager mAuthMgr) {
    // A plain field write with no null check that replaces any earlier value.
    instance.mAuthMgr = mAuthMgr;
  }

  public static void injectMAppConfig(DiscoveryViewModel instance,
      AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }
}
