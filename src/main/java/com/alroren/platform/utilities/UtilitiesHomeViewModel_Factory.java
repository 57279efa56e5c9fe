/*
 * Builds UtilitiesHomeViewModel instances for injection, taking the feed repository from a
 * provider. get makes a new view model with a fresh provider lookup on every call;
 * newUtilitiesHomeViewModel builds one from a repository passed in directly, skipping the
 * provider.
 */
package com.alroren.platform.utilities;

import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilitiesHomeViewModel_Factory implements Factory<UtilitiesHomeViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public UtilitiesHomeViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
      
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public UtilitiesHomeViewModel get() {
    return new UtilitiesHomeViewModel(feedRepoProvider.get());
  }

  public static Factory<UtilitiesHomeViewModel> create(Provider<FeedRepo> feedRepoProvider) {
    return new UtilitiesHomeViewModel_Factory(feedRepoProvider);
  }

  /** Proxies {@link UtilitiesHomeViewModel#UtilitiesHomeViewModel} */
  public static UtilitiesHomeViewModel newUtilitiesHomeViewModel(FeedRepo repo) {
    return new UtilitiesHomeViewModel(repo);
  }
}
