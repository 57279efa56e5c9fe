/*
 * Dagger factory that builds a new PodcastHomeViewModel on each get, passing it the FeedRepo taken
 * from its provider.
 */
package com.alroren.platform.podcasthome;

import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastHomeViewModel_Factory implements Factory<PodcastHomeViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  public PodcastHomeViewModel_Factory(Provider<FeedRepo> feedRepoProvider) {
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public PodcastHomeViewModel get() {
    // The provider is called once per get, so each view model gets whatever FeedRepo instance the
    // provider returns at that moment.
    return newPodcastHomeViewModel(feedRepoProvider.get());
  }

  public static Factory<PodcastHomeViewModel> create(Provider<FeedRepo> feedRepoProvider) {
    return new PodcastHomeViewModel_Factory(feedRepoProvider);
  }

  /**
   * Public static so callers outside the package can reach the package-private constructor.
   */
  public static PodcastHomeViewModel newPodcastHomeViewModel(FeedRepo feedRepo) {
    return new PodcastHomeViewModel(feedRepo);
  }
}
