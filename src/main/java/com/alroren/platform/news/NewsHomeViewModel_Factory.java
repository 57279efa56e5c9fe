/*
 * Creates NewsHomeViewModel instances for injection, taking a FeedRepo from the provider on each
 * get call; create wraps the constructor, and newNewsHomeViewModel builds one from a repository
 * passed in directly.
 */
package com.alroren.platform.news;

import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsHomeViewModel_Factory implements Factory<NewsHomeViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public NewsHomeViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public NewsHomeViewModel get() {
    return new NewsHomeViewModel(feedRepoProvider.get());
  }

  public static Factory<NewsHomeViewModel> create(Provider<FeedRepo> feedRepoProvider) {
    return new NewsHomeViewModel_Factory(feedRepoProvider);
  }

  public static NewsHomeViewModel newNewsHomeViewModel(FeedRepo feedRepo) {
    return new NewsHomeViewModel(feedRepo);
  }
}
