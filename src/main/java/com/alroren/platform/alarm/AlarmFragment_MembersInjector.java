/*
 * Fills AlarmFragment's injected fields from Dagger providers. The child fragment injector goes
 * through DaggerFragment's own injector, then the view model factory, the view model and the app
 * config are assigned, each taken from its provider on every injectMembers call.
 */
package com.alroren.platform.alarm;

import android.arch.lifecycle.ViewModelProvider.Factory;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AlarmFragment_MembersInjector implements MembersInjector<AlarmFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Factory> mViewModelFactoryProvider;

  private final Provider<AlarmViewModel> mViewModelProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  /**
   * Providers are stored without being resolved, so nothing is obtained until injectMembers runs.
   */
  public AlarmFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Factory> mViewModelFactoryProvider,
      Provider<AlarmViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  public static MembersInjector<AlarmFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Factory> mViewModelFactoryProvider,
      Provider<AlarmViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new AlarmFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mViewModelProvider,
        mAppConfigProvider);
  }

  @Override
  public void injectMembers(AlarmFragment instance) {
    // The base class's member is injected first, then this class's fields. The static helpers
    // write package-private fields directly, so this class must stay in AlarmFragment's package.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
  }

  /**
   * Each helper assigns one field with no null check, so a null from a provider is stored as it
   * is.
   */
  public static void injectMViewModelFactory(AlarmFragment instance, Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMViewModel(AlarmFragment instance, AlarmViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMAppConfig(AlarmFragment instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }
}
