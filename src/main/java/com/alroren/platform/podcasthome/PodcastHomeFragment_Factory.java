/*
 * Dagger factory that builds a PodcastHomeFragment and fills its injected fields in a single get
 * call. It holds one Provider for each dependency and, on each get, creates the fragment with its
 * no-argument constructor. It then injects the child fragment injector through
 * DaggerFragment_MembersInjector and sets the view model factory, Picasso and configuration
 * repository through PodcastHomeFragment_MembersInjector. Each get returns a new fragment and
 * calls every provider once, so the fragment's dependencies are only as shared as the providers
 * make them.
 */
package com.alroren.platform.podcasthome;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastHomeFragment_Factory implements Factory<PodcastHomeFragment> {
  /**
   * Provider for the child-fragment injector that the DaggerFragment base class expects; it is
   * consumed by DaggerFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public PodcastHomeFragment_Factory(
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
  public PodcastHomeFragment get() {
    // The fragment is built first and its fields are set afterwards, so the constructor itself
    // cannot use any injected member.
    PodcastHomeFragment instance = newPodcastHomeFragment();
    // The base-class field is injected before the subclass fields, matching the order used in
    // PodcastHomeFragment_MembersInjector.injectMembers.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    PodcastHomeFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    PodcastHomeFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PodcastHomeFragment_MembersInjector.injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the four providers in a new factory without calling any of them
   * yet.
   */
  public static Factory<PodcastHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new PodcastHomeFragment_Factory(childFragmentInjectorProvider, mViewModelFactoryProvider, mPicassoProvider, mAppConfigRepoProvider);
  }

  /**
   * Builds a bare fragment with no injected fields and no arguments, so a caller that uses it
   * alone must inject the fields itself.
   */
  public static PodcastHomeFragment newPodcastHomeFragment() {
    return new PodcastHomeFragment();
  }
}
