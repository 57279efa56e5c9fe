/*
 * Injects dependencies into an already constructed NewsHomeFragment. injectMembers takes one value
 * from each of the four providers and assigns them in order. The child fragment injector goes
 * through DaggerFragment_MembersInjector; the view model factory, Picasso and AppConfigRepository
 * are written straight into the fragment's package-visible fields. NewsHomeFragment_Factory calls
 * the same static inject methods, so both paths assign the fields the same way.
 */
package com.alroren.platform.news;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NewsHomeFragment_MembersInjector implements MembersInjector<NewsHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public NewsHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
  }

  public static MembersInjector<NewsHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new NewsHomeFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mPicassoProvider,
        mAppConfigRepoProvider);
  }

  /**
   * Must finish before onCreateView and onActivityCreated, which read mPicasso, mAppConfigRepo and
   * mViewModelFactory.
   */
  @Override
  public void injectMembers(NewsHomeFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
  }

  /**
   * Writing the field directly requires it to stay non-private, with this class in the same
   * package as the fragment.
   */
  public static void injectMViewModelFactory(
      NewsHomeFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMPicasso(NewsHomeFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMAppConfigRepo(
      NewsHomeFragment instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }
}
