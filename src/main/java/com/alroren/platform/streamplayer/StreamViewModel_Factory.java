/*
 * Builds StreamViewModel instances, taking an audio manager and a feed repository from the
 * providers on every get call. newStreamViewModel builds one directly from values passed in.
 */
package com.alroren.platform.streamplayer;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamViewModel_Factory implements Factory<StreamViewModel> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  public StreamViewModel_Factory(
      Provider<AudioManager> audioManagerProvider, Provider<FeedRepo> feedRepoProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.feedRepoProvider = feedRepoProvider;
  }

  @Override
  public StreamViewModel get() {
    // Each call returns a new model, so any reuse across configuration changes depends on the
    // caller's ViewModel store.
    return new StreamViewModel(audioManagerProvider.get(), feedRepoProvider.get());
  }

  public static Factory<StreamViewModel> create(
      Provider<AudioManager> audioManagerProvider, Provider<FeedRepo> feedRepoProvider) {
    return new StreamViewModel_Factory(audioManagerProvider, feedRepoProvider);
  }

  /** Proxies {@link StreamViewModel#StreamViewModel} */
  public static StreamViewModel newStreamViewModel(AudioManager audioManager, FeedRepo feedRepo) {
    return new StreamViewModel(audioManager, feedRepo);
  }
}
