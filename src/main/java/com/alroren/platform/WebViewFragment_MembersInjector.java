/*
 * Fills WebViewFragment's @Inject fields from four providers captured by the constructor or
 * create. injectMembers takes one instance from each provider and assigns it. It starts with the
 * child fragment injector that the DaggerFragment base class needs, then the view model factory,
 * the config repository and the authentication manager. Each static inject method assigns one
 * field and can be called on its own. Injection must finish before onActivityCreated, which uses
 * mViewModelFactory and mAuthenticationManager at once.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  /**
   * Feeds the base class's child fragment injector, not a field declared in WebViewFragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  public WebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider) {
    return new WebViewFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mAppConfigRepoProvider,
        mAuthenticationManagerProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // get() is called on every injection, so whether instances are shared between fragments
    // depends on how each provider is scoped.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMAuthenticationManager(instance, mAuthenticationManagerProvider.get());
  }

  public static void injectMViewModelFactory(
      WebViewFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // A direct field write works because the field is package-private and this class is in the
    // same package.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAppConfigRepo(
      WebViewFragment instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMAuthenticationManager(
      WebViewFragment instance, AuthenticationManager mAuthenticationManager) {
    instance.mAuthenticationManager = mAuthenticationManager;
  }
}
