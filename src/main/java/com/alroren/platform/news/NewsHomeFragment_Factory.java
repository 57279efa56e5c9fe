/*
 * Builds a NewsHomeFragment and fills in its dependencies from four providers. get creates the
 * instance with the no-argument constructor, sets the child fragment injector through
 * DaggerFragment_MembersInjector, then assigns the view model factory, Picasso and the config
 * repository through the static setters of NewsHomeFragment_MembersInjector. Each call to get asks
 * every provider again, so whether instances are shared depends on how the providers are scoped.
 * create is a static wrapper over the constructor.
 */
package com.alroren.platform.news;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsHomeFragment_Factory implements Factory<NewsHomeFragment> {
  /**
   * Supplies the injector for child fragments, a member the fragment inherits and
   * DaggerFragment_MembersInjector sets.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public NewsHomeFragment_Factory(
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
  public NewsHomeFragment get() {
    // Fields are assigned only after construction, so the fragment's constructor cannot use any of
    // them.
    NewsHomeFragment instance = new NewsHomeFragment();
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    NewsHomeFragment_MembersInjector.injectMViewModelFactory(
        instance, mViewModelFactoryProvider.get());
    NewsHomeFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    NewsHomeFragment_MembersInjector.injectMAppConfigRepo(
        instance, mAppConfigRepoProvider.get());
    return instance;
  }

  public static Factory<NewsHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new NewsHomeFragment_Factory(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mPicassoProvider,
        mAppConfigRepoProvider);
  }

  /**
   * Sets no fields, so the fragment's members must be injected before onCreateView and
   * onActivityCreated read them.
   */
  public static NewsHomeFragment newNewsHomeFragment() {
    return new NewsHomeFragment();
  }
}
