/*
 * Builds BottomViewModel instances from three providers. On every call, get fetches an audio
 * manager, an app config and a feed repository from the providers and constructs a new view model.
 * newBottomViewModel builds one from ready instances without using providers.
 */
package com.alroren.platform.bottomplayer;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomViewModel_Factory implements Factory<BottomViewModel> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  public BottomViewModel_Factory(
      Provider<AudioManager> audioManagerProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FeedRepo> feedRepoProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public BottomViewModel get() {
    // Arguments go in the constructor's order: audio manager, app config, feed repository.
    return new BottomViewModel(
        audioManagerProvider.get(), appConfigProvider.get(), feedRepoProvider.get());
  }

  /**
   * Returns a new factory over the given providers; nothing is fetched until get is called.
   */
  public static Factory<BottomViewModel> create(
      Provider<AudioManager> audioManagerProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FeedRepo> feedRepoProvider) {
    return new BottomViewModel_Factory(audioManagerProvider, appConfigProvider, feedRepoProvider);
  }

  public static BottomViewModel newBottomViewModel(
      AudioManager audioManager, AppConfigRepository appConfig, FeedRepo feedRepo) {
    return new BottomViewModel(audioManager, appConfig, feedRepo);
  }
}
