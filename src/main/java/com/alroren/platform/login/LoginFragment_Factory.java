/*
 * Creates a LoginFragment and fills its injected fields from providers, so each get() call returns
 * a new fragment. The parent DaggerFragment's child fragment injector is set first, then
 * LoginFragment's own fields through LoginFragment_MembersInjector's static setters. Those setters
 * write package-private fields, so this class must stay in the same package as LoginFragment.
 * Whether the dependencies themselves are shared between fragments depends on the providers, not
 * on this class.
 */
package com.alroren.platform.login;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.MainActivity;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragment_Factory implements Factory<LoginFragment> {
  /**
   * The constructor stores the providers without resolving them; each is queried only when get()
   * builds a fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
  private final Provider<LoginViewModel> mViewModelProvider;
  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;
  private final Provider<AuthenticationManager> mAuthManagerProvider;
  private final Provider<WebService> mWebServiceProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<MainActivity> mMainActivityProvider;
  private final Provider<AppConfigRepository> mAppConfigProvider;

  public LoginFragment_Factory(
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

  @Override
  public LoginFragment get() {
    // Construct first, then inject: the no-argument constructor does nothing, so every injected
    // field stays null until the setters below run.
    LoginFragment instance = newLoginFragment();
    // The parent-class field is set before LoginFragment's own, the same order injectMembers uses
    // in LoginFragment_MembersInjector.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // Each provider is queried once per fragment built, in the order the fields are declared.
    LoginFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    LoginFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    LoginFragment_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    LoginFragment_MembersInjector.injectMWebService(instance, mWebServiceProvider.get());
    LoginFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    LoginFragment_MembersInjector.injectMMainActivity(instance, mMainActivityProvider.get());
    LoginFragment_MembersInjector.injectMAppConfig(instance, mAppConfigProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same eight providers and is equivalent to calling the
   * constructor.
   */
  public static Factory<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<LoginViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<MainActivity> mMainActivityProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new LoginFragment_Factory(
        childFragmentInjectorProvider,
        mViewModelProvider,
        mViewModelFactoryProvider,
        mAuthManagerProvider,
        mWebServiceProvider,
        mPicassoProvider,
        mMainActivityProvider,
        mAppConfigProvider);
  }

  /**
   * Bare construction with no injection; use get() when the injected fields are needed.
   */
  public static LoginFragment newLoginFragment() {
    return new LoginFragment();
  }
}
