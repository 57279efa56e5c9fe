/*
 * Builds AdSyncViewModel objects and takes the AudioManager from the provider each time get is
 * called. create wraps a provider in a new factory, and newAdSyncViewModel builds a view model
 * directly from a given AudioManager.
 */
package com.alroren.platform.ad;

import com.alroren.platform.manager.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdSyncViewModel_Factory implements Factory<AdSyncViewModel> {
  private final Provider<AudioManager> audioManagerProvider;

  public AdSyncViewModel_Factory(Provider<AudioManager> audioManagerProvider) {
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AdSyncViewModel get() {
    return new AdSyncViewModel(audioManagerProvider.get());
  }

  public static Factory<AdSyncViewModel> create(Provider<AudioManager> audioManagerProvider) {
    return new AdSyncViewModel_Factory(audioManagerProvider);
  }

  public static AdSyncViewModel newAdSyncViewModel(AudioManager audioManager) {
    return new AdSyncViewModel(audioManager);
  }
}
