/*
 * Fills a SignUpFragment's injected fields from a fixed set of providers. The constructor and
 * create take the same nine providers in the same order and store one per field. injectMembers
 * first sets the child fragment injector through DaggerFragment_MembersInjector, then calls get()
 * on each remaining provider and passes the result to the matching static inject method. Those
 * static methods assign the fragment's package-private fields directly, which works only because
 * both classes share a package; renaming a field or making it private breaks them.
 */
package com.alroren.platform.signup;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.MainActivity;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  /**
   * Supplies the injector that DaggerFragment uses for child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SignUpViewModel> mViewModelProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AuthenticationManager> mAuthManagerProvider;

  private final Provider<WebService> mWebServiceProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<FeedRepo> mFeedRepoProvider;

  private final Provider<MainActivity> mMainActivityProvider;

  private final Provider<AppConfigRepository> mAppConfigProvider;

  /**
   * Argument order must match create and its callers; each provider is kept unresolved until
   * injectMembers runs.
   */
  public SignUpFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SignUpViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<MainActivity> mMainActivityProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mWebServiceProvider = mWebServiceProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mFeedRepoProvider = mFeedRepoProvider;
    this.mMainActivityProvider = mMainActivityProvider;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  /**
   * Same parameters as the constructor; it adds nothing beyond construction.
   */
  public static MembersInjector<SignUpFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SignUpViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<WebService> mWebServiceProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<MainActivity> mMainActivityProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new SignUpFragment_MembersInjector(childFragmentInjectorProvider, mViewModelProvider, mViewModelFactoryProvider, mAuthManagerProvider, mWebServiceProvider, mPicassoProvider, mFeedRepoProvider, mMainActivityProvider, mAppConfigProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // The base class field comes first, then the subclass fields; get() is called again on every
    // injectMembers call, so whether the fragment gets a new or shared object depends on each
    // provider's scope.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // This value is later replaced in SignUpFragment.onActivityCreated by the ViewModelProviders
    // instance.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMWebService(instance, mWebServiceProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMFeedRepo(instance, mFeedRepoProvider.get());
    injectMMainActivity(instance, mMainActivityProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
  }

  /**
   * Each static inject method writes one field with no null check, so a null from a provider
   * reaches the fragment unchanged.
   */
  public static void injectMViewModel(SignUpFragment instance, SignUpViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMViewModelFactory(SignUpFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMAuthManager(SignUpFragment instance,
      AuthenticationManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  public static void injectMWebService(SignUpFragment instance, WebService mWebService) {
    instance.mWebService = mWebService;
  }

  public static void injectMPicasso(SignUpFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMFeedRepo(SignUpFragment instance, FeedRepo mFeedRepo) {
    instance.mFeedRepo = mFeedRepo;
  }

  public static void injectMMainActivity(SignUpFragment instance, MainActivity mMainActivity) {
    instance.mMainActivity = mMainActivity;
  }

  public static void injectMAppConfig(SignUpFragment instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }
}
