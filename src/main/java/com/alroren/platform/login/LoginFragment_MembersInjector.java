/*
 * Fills the @Inject fields of a LoginFragment that already exists, such as one the framework
 * recreates through its no-argument constructor. injectMembers resolves each of its eight
 * providers once and writes the result into the fragment, starting with DaggerFragment's child
 * fragment injector. The static inject methods each write one field and are also called by
 * LoginFragment_Factory. They assign package-private fields directly, so LoginFragment's injected
 * fields cannot be made private without breaking this class.
 */
package com.alroren.platform.login;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.MainActivity;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Held unresolved until injectMembers runs, so one injector can fill many fragments and query
   * the providers again for each one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<LoginViewModel> mViewModelProvider;
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
  private final Provider<AuthenticationManager> mAuthManagerProvider;
  private final Provider<WebService> mWebServiceProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<MainActivity> mMainActivityProvider;
  private final Provider<AppConfigRepository> mAppConfigProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<MainActivity> mMainActivityProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mWebServiceProvider = mWebServiceProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mMainActivityProvider = mMainActivityProvider;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  /**
   * Static entry point taking the same eight providers; equivalent to the constructor.
   */
  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<MainActivity> mMainActivityProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new LoginFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelProvider,
        mViewModelFactoryProvider,
        mAuthManagerProvider,
        mWebServiceProvider,
        mPicassoProvider,
        mMainActivityProvider,
        mAppConfigProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The superclass field is set first, then the subclass fields in declaration order; every
    // field is set before injectMembers returns.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Overwrites any existing value, so calling injectMembers again on the same fragment simply
    // replaces each field.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMWebService(instance, mWebServiceProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMMainActivity(instance, mMainActivityProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
  }

  /**
   * Direct field write with no check, so a null from a provider leaves the field null.
   */
  public static void injectMViewModel(LoginFragment instance, LoginViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMViewModelFactory(
      LoginFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAuthManager(LoginFragment instance, AuthenticationManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMWebService(LoginFragment instance, WebService mWebService) {
    instance.mWebService = mWebService;
  }

  public static void injectMPicasso(LoginFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMMainActivity(LoginFragment instance, MainActivity mMainActivity) {
    instance.mMainActivity = mMainActivity;
  }

  /**
   * Like the other setters, this is a static helper shared with LoginFragment_Factory so both
   * paths write fields the same way.
   */
  public static void injectMAppConfig(
      LoginFragment instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }
}
