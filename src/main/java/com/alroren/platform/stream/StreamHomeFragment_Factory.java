/*
 * Builds a fully injected StreamHomeFragment for Dagger. get() calls the no-argument constructor,
 * sets the child-fragment injector through Dagger's DaggerFragment_MembersInjector, and then sets
 * the view model factory, Picasso and the config repository. Each get() returns a new fragment and
 * asks every provider again, so the providers' own scoping decides whether these dependencies are
 * shared between fragments. The field writes go through StreamHomeFragment_MembersInjector's
 * static methods, so both classes fill the same fields in the same order.
 */
package com.alroren.platform.stream;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamHomeFragment_Factory implements Factory<StreamHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public StreamHomeFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
  }

  @Override
  public StreamHomeFragment get() {
    StreamHomeFragment instance = newStreamHomeFragment();
    // The base class's injector field is set before this class's own fields, matching
    // StreamHomeFragment_MembersInjector.injectMembers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    StreamHomeFragment_MembersInjector.injectMViewModelFactory(
        instance, mViewModelFactoryProvider.get());
    StreamHomeFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    StreamHomeFragment_MembersInjector.injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    return instance;
  }

  public static Factory<StreamHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new StreamHomeFragment_Factory(childFragmentInjectorProvider, mViewModelFactoryProvider, mPicassoProvider, mAppConfigRepoProvider);
  }

  /**
   * Returns a fragment with no dependencies set; get() fills them in afterwards.
   */
  public static StreamHomeFragment newStreamHomeFragment() {
    return new StreamHomeFragment();
  }
}
