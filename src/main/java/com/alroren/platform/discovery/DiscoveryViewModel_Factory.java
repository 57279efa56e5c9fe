/*
 * Builds a DiscoveryViewModel by passing a FeedRepo to its constructor, then sets the
 * AuthenticationManager and AppConfigRepository fields through the static setters of
 * DiscoveryViewModel_MembersInjector. Each get() call creates a new view model and asks each
 * provider again.
 */
package com.alroren.platform.discovery;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryViewModel_Factory implements Factory<DiscoveryViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<AuthenticationManager> mAuthMgrProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  public DiscoveryViewModel_Factory(Provider<FeedRepo> feedRepoProvider,
      Provider<AuthenticationManager> mAuthMgrProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.mAuthMgrProvider = mAuthMgrProvider;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  @Override
  public DiscoveryViewModel get() {
    // The constructor must run before the field setters, and mAuthMgr and mAppConfig stay null
    // until both setters have run.
    DiscoveryViewModel instance = new DiscoveryViewModel(feedRepoProvider.get());
    DiscoveryViewModel_MembersInjector.injectMAuthMgr(instance, mAuthMgrProvider.get());
    DiscoveryViewModel_MembersInjector.injectMAppConfig(instance, mAppConfigProvider.get());
    return instance;
  }

  public static Factory<DiscoveryViewModel> create(Provider<FeedRepo> feedRepoProvider,
      Provider<AuthenticationManager> mAuthMgrProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new DiscoveryViewModel_Factory(feedRepoProvider, mAuthMgrProvider, mAppConfigProvider);
  }

  /** Proxies {@link DiscoveryViewModel#DiscoveryViewModel(FeedRepo)}. */
  public static DiscoveryViewModel newDiscoveryViewModel(FeedRepo feedRepo) {
    // Returns an instance without field injection, so mAuthMgr and mAppConfig stay null.
    return new DiscoveryViewModel(feedRepo);
  }
}
