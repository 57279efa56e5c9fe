/*
 * Fills the injected fields of the utilities home fragment from four providers. injectMembers asks
 * each provider for a value on every call and writes the values in a fixed order: the child
 * fragment injector through the DaggerFragment injector, then the view-model factory, the config
 * repository and Picasso. The static inject methods assign the fields directly, which works only
 * because those fields are not private and sit in this package.
 */
package com.alroren.platform.utilities;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so a provider that is not scoped yields a fresh object for
 * each fragment injected.
 */
public final class UtilitiesHomeFragment_MembersInjector implements MembersInjector<UtilitiesHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<Picasso> mPicassoProvider;

  public UtilitiesHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<Picasso> mPicassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  /**
   * Returns a new injector on each call, storing the four providers as given with no null check.
   */
  public static MembersInjector<UtilitiesHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<Picasso> mPicassoProvider) {  
      return new UtilitiesHomeFragment_MembersInjector(childFragmentInjectorProvider, mViewModelFactoryProvider, mAppConfigRepoProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(UtilitiesHomeFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Callable on its own to set just this one field without touching the others.
   */
  public static void injectMViewModelFactory(
      UtilitiesHomeFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAppConfigRepo(
      UtilitiesHomeFragment instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMPicasso(UtilitiesHomeFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
