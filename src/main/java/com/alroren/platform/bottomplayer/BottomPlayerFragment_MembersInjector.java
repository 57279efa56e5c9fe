/*
 * Fills the injected fields of BottomPlayerFragment from providers. injectMembers first sets the
 * child fragment injector held by the DaggerFragment base class, then the audio manager, the view
 * model factory and the app config, calling each provider's get once per injection. The static
 * inject methods assign the fields directly, so those fields in BottomPlayerFragment cannot be
 * private. The constructor and create only store the providers, so nothing is fetched before
 * injectMembers runs.
 */
package com.alroren.platform.bottomplayer;

import android.support.v4.app.Fragment;

import com.alroren.platform.di.ViewModelFactory;
import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BottomPlayerFragment_MembersInjector
		implements MembersInjector<BottomPlayerFragment>
{
	private final Provider<DispatchingAndroidInjector<Fragment>>
			childFragmentInjectorProvider;
	private final Provider<AudioManager> mAudioManagerProvider;
	private final Provider<ViewModelFactory> mViewModelFactoryProvider;
	private final Provider<AppConfigRepository> mAppConfigProvider;

	public BottomPlayerFragment_MembersInjector(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
			Provider<AudioManager> mAudioManagerProvider,
			Provider<ViewModelFactory> mViewModelFactoryProvider,
			Provider<AppConfigRepository> mAppConfigProvider) {
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
		this.mAudioManagerProvider = mAudioManagerProvider;
		this.mViewModelFactoryProvider = mViewModelFactoryProvider;
		this.mAppConfigProvider = mAppConfigProvider;
	}

	/**
	 * Equivalent to the constructor: each call builds a new injector over the same four providers.
	 */
	public static MembersInjector<BottomPlayerFragment> create(
			Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
			Provider<AudioManager> mAudioManagerProvider,
			Provider<ViewModelFactory> mViewModelFactoryProvider,
			Provider<AppConfigRepository> mAppConfigProvider) {
		return new BottomPlayerFragment_MembersInjector(
				childFragmentInjectorProvider,
				mAudioManagerProvider,
				mViewModelFactoryProvider,
				mAppConfigProvider);
	}

	/**
	 * The fragment's onActivityCreated reads mViewModelFactory and mAppConfig, so this must finish
	 * before that callback runs.
	 */
	@Override
	public void injectMembers(BottomPlayerFragment instance) {
		DaggerFragment_MembersInjector.injectChildFragmentInjector(
				instance, childFragmentInjectorProvider.get());
		injectMAudioManager(instance, mAudioManagerProvider.get());
		injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
		injectMAppConfig(instance, mAppConfigProvider.get());
	}

	public static void injectMAudioManager(
			BottomPlayerFragment instance, AudioManager mAudioManager) {
		instance.mAudioManager = mAudioManager;
	}

	public static void injectMViewModelFactory(
			BottomPlayerFragment instance, ViewModelFactory mViewModelFactory) {
		instance.mViewModelFactory = mViewModelFactory;
	}

	public static void injectMAppConfig(
			BottomPlayerFragment instance, AppConfigRepository mAppConfig) {
		instance.mAppConfig = mAppConfig;
	}
}
