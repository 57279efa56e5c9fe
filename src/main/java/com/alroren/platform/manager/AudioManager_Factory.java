/*
 * Builds AudioManager instances for dagger from providers of Context and PreferencesManager.
 */
package com.alroren.platform.manager;

import android.content.Context;

import com.alroren.platform.util.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioManager_Factory implements Factory<AudioManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public AudioManager_Factory(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public AudioManager get() {
    // Each get call builds a new instance from values fetched from the providers at that moment.
    return new AudioManager(contextProvider.get(), preferencesManagerProvider.get());
  }

  public static Factory<AudioManager> create(
      Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new AudioManager_Factory(contextProvider, preferencesManagerProvider);
  }

  /**
   * Builds from the given values directly, without providers. It is in the same package, so it can
   * reach the package-private constructor.
   */
  public static AudioManager newAudioManager(Context context,
      PreferencesManager preferencesManager) {
    return new AudioManager(context, preferencesManager);
  }
}
