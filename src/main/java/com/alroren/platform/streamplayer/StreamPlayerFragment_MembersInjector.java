/*
 * Fills the injected fields of a StreamPlayerFragment from four providers: the child fragment
 * injector that the DaggerFragment base needs, the audio manager, the app configuration and the
 * view model factory. injectMembers asks each provider for a value at call time and assigns it
 * directly, which is why those fragment fields cannot be private. Each static inject method sets a
 * single field and can also be used on its own.
 */
package com.alroren.platform.streamplayer;

import android.support.v4.app.Fragment;

import com.alroren.platform.di.ViewModelFactory;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StreamPlayerFragment_MembersInjector
    implements MembersInjector<StreamPlayerFragment> {
  /**
   * Providers are kept instead of values, so each injected fragment receives whatever a provider
   * returns at the moment of injection.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;

  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public StreamPlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mAudioManagerProvider = mAudioManagerProvider;
    this.mAppConfigProvider = mAppConfigProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  public static MembersInjector<StreamPlayerFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new StreamPlayerFragment_MembersInjector(
        childFragmentInjectorProvider, mAudioManagerProvider, mAppConfigProvider, mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StreamPlayerFragment instance) {
    // The base class's child fragment injector is set first, then this class's own three fields.
    // get() is called again for every fragment, so any sharing of instances is up to the
    // providers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMAudioManager(instance, mAudioManagerProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  public static void injectMAudioManager(StreamPlayerFragment instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }

  public static void injectMAppConfig(StreamPlayerFragment instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }

  public static void injectMViewModelFactory(StreamPlayerFragment instance, ViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
