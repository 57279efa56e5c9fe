/*
 * Injects dependencies into a StreamHomeFragment that already exists. injectMembers first sets the
 * child-fragment injector through Dagger's DaggerFragment_MembersInjector, then the view model
 * factory, Picasso and the app config repository, taking each from its provider on every call. The
 * static inject methods write the fragment's package-private fields directly, which is why this
 * class sits in the same package. StreamHomeFragment_Factory reuses those static methods right
 * after constructing a fragment. Calling injectMembers twice replaces all four values.
 */
package com.alroren.platform.stream;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StreamHomeFragment_MembersInjector implements MembersInjector<StreamHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public StreamHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
  }

  public static MembersInjector<StreamHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new StreamHomeFragment_MembersInjector(childFragmentInjectorProvider, mViewModelFactoryProvider, mPicassoProvider, mAppConfigRepoProvider);
  }

  @Override
  public void injectMembers(StreamHomeFragment instance) {
    // The base injector runs first, in the same order StreamHomeFragment_Factory.get uses.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
  }

  /**
   * Stores whatever the caller passes, null included, with no check.
   */
  public static void injectMViewModelFactory(StreamHomeFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMPicasso(StreamHomeFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMAppConfigRepo(StreamHomeFragment instance,
      AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }
}
