/*
 * Fills a HomeFragment's injected fields from providers. It holds one provider per dependency, and
 * injectMembers calls get on each one and assigns the result. The child fragment injector is set
 * first through DaggerFragment's own injector, then the fragment's six fields in a fixed order.
 * Each static inject method sets a single field, so a field can be assigned on its own. These
 * methods write the package-level fields directly, which requires this class to sit in the same
 * package as HomeFragment.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Supplies the child fragment injector that DaggerFragment uses for fragments nested inside this
   * one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<FeedRepo> mFeedRepoProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<AuthenticationManager> mAuthProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AuthenticationManager> mAuthProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mFeedRepoProvider = mFeedRepoProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mAuthProvider = mAuthProvider;
  }

  /**
   * Equivalent to calling the constructor with the same providers in the same order.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<AuthenticationManager> mAuthProvider) {
    return new HomeFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mFeedRepoProvider,
        mPicassoProvider,
        mAppConfigRepoProvider,
        mPrefsProvider,
        mAuthProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The inherited DaggerFragment field is set before the fragment's own fields, through the
    // parent class's injector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Each provider is asked for its value at injection time, not when this injector is built.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMFeedRepo(instance, mFeedRepoProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMAuth(instance, mAuthProvider.get());
  }

  public static void injectMViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMFeedRepo(HomeFragment instance, FeedRepo mFeedRepo) {
    instance.mFeedRepo = mFeedRepo;
  }

  public static void injectMPicasso(HomeFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMAppConfigRepo(HomeFragment instance,
      AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMPrefs(HomeFragment instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMAuth(HomeFragment instance,
      AuthenticationManager mAuth) {
    instance.mAuth = mAuth;
  }
}
