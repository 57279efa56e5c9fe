/*
 * Fills MoreInfoFragment's injected fields from seven providers. The first is the child fragment
 * injector inherited from DaggerFragment, followed by the view model, view model factory,
 * authentication manager, app config, web service and Picasso. injectMembers resolves each
 * provider once per call and assigns the fields in that fixed order, and the static inject methods
 * can also set a single field from a ready value. DaggerFragment runs injection from its onAttach,
 * so these fields are in place before the fragment's onCreate and onActivityCreated read them.
 */
package com.alroren.platform.signup;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MoreInfoFragment_MembersInjector implements MembersInjector<MoreInfoFragment> {
  /**
   * This field belongs to the DaggerFragment superclass, so it is set through
   * DaggerFragment_MembersInjector and not through a method of this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MoreInfoViewModel> mViewModelProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AuthenticationManager> mAuthManagerProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  private final Provider<WebService> mWebServiceProvider;

  private final Provider<Picasso> mPicassoProvider;

  public MoreInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MoreInfoViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mAppConfigProvider = mAppConfigProvider;
    this.mWebServiceProvider = mWebServiceProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  public static MembersInjector<MoreInfoFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MoreInfoViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<AppConfigRepository> mAppConfigProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider) {
    return new MoreInfoFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelProvider,
        mViewModelFactoryProvider,
        mAuthManagerProvider,
        mAppConfigProvider,
        mWebServiceProvider,
        mPicassoProvider);
  }

  @Override
  public void injectMembers(MoreInfoFragment instance) {
    // Sets the inherited child fragment injector before any of the fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    // This value is held only until onActivityCreated replaces it with the instance obtained from
    // ViewModelProviders.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
    injectMWebService(instance, mWebServiceProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Each static inject method assigns a package-private field of MoreInfoFragment directly, so
   * those fields must not become private; a null argument is stored as given.
   */
  public static void injectMViewModel(MoreInfoFragment instance, MoreInfoViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMViewModelFactory(
      MoreInfoFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAuthManager(
      MoreInfoFragment instance, AuthenticationManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMAppConfig(MoreInfoFragment instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }

  public static void injectMWebService(MoreInfoFragment instance, WebService mWebService) {
    instance.mWebService = mWebService;
  }

  public static void injectMPicasso(MoreInfoFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
