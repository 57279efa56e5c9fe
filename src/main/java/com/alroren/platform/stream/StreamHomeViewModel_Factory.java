/*
 * Dagger factory that creates a new StreamHomeViewModel on every get(), taking FeedRepo from its
 * provider at that moment. The constructor is package-private, so construction goes through
 * newStreamHomeViewModel within the same package.
 */
package com.alroren.platform.stream;

import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamHomeViewModel_Factory implements Factory<StreamHomeViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public StreamHomeViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public StreamHomeViewModel get() {
    return newStreamHomeViewModel(feedRepoProvider.get());
  }

  public static Factory<StreamHomeViewModel> create(Provider<FeedRepo> feedRepoProvider) {
    return new StreamHomeViewModel_Factory(feedRepoProvider);
  }

  public static StreamHomeViewModel newStreamHomeViewModel(FeedRepo feedRepo) {
    return new StreamHomeViewModel(feedRepo);
  }
}
