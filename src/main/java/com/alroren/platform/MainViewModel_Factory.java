/*
 * Builds MainViewModel objects from two Provider objects, one for FeedRepo and one for
 * AppConfigRepository.
 */
package com.alroren.platform;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public MainViewModel_Factory(
      Provider<FeedRepo> feedRepoProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  /**
   * Returns a new MainViewModel on every call, built from whatever each provider returns at that
   * moment.
   */
  @Override
  public MainViewModel get() {
    return new MainViewModel(
        feedRepoProvider.get(), appConfigRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<MainViewModel> create(
      Provider<FeedRepo> feedRepoProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new MainViewModel_Factory(feedRepoProvider, appConfigRepositoryProvider);
  }

  /** Proxies {@link MainViewModel#MainViewModel} */
  public static MainViewModel newMainViewModel(
      FeedRepo feedRepo, AppConfigRepository appConfigRepository) {
    // Skips the providers and passes the given repositories directly, so callers can build one
    // without a Factory.
    return new MainViewModel(feedRepo, appConfigRepository);
  }
}
