/*
 * Dagger members injector for `DiscoveryFragment`, filling ten dependencies: the child fragment
 * injector from the dagger-android base class and nine fields the fragment declares. The
 * constructor and `create` only store providers. Each `injectMembers` call resolves every provider
 * once and assigns its value through a static setter that writes the fragment's field directly.
 * These setters need the fields to be non-private and the injector to live in the same package as
 * the fragment.
 */
package com.alroren.platform.discovery;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.MainViewModel;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.network.WebService;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  /**
   * Handed to `DaggerFragment_MembersInjector`, because this fragment extends the plain
   * `DaggerFragment` base rather than the dialog base.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  /**
   * Both this field and the factory are injected, mirroring the dialog fragment, so the fragment
   * receives a direct instance as well as the means to fetch a lifecycle-held one.
   */
  private final Provider<DiscoveryViewModel> mViewModelProvider;

  /**
   * `MainViewModel` is injected as a plain dependency here, not looked up through the factory by
   * this class.
   */
  private final Provider<MainViewModel> mMainViewModelProvider;

  /**
   * Named after the fragment's field `webService`, which lacks the `m` prefix; the setter below is
   * `injectWebService` for the same reason.
   */
  private final Provider<WebService> webServiceProvider;

  private final Provider<AuthenticationManager> mAuthMgrProvider;

  private final Provider<FeedRepo> mFeedRepoProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Named after the fragment's field `mAppConfig`, unlike the dialog's `mAppConfigRepo`, though
   * both receive an `AppConfigRepository`.
   */
  private final Provider<AppConfigRepository> mAppConfigProvider;

  /**
   * Stores the ten providers and resolves none of them yet. Because all parameters are `Provider`
   * types, a swap between two of the same type would only surface at runtime.
   */
  public DiscoveryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DiscoveryViewModel> mViewModelProvider,
      Provider<MainViewModel> mMainViewModelProvider,
      Provider<WebService> webServiceProvider,
      Provider<AuthenticationManager> mAuthMgrProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mMainViewModelProvider = mMainViewModelProvider;
    this.webServiceProvider = webServiceProvider;
    this.mAuthMgrProvider = mAuthMgrProvider;
    this.mFeedRepoProvider = mFeedRepoProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigProvider = mAppConfigProvider;
  }

  /**
   * Static factory with the constructor's parameter order, for callers that only need the
   * `MembersInjector` interface.
   */
  public static MembersInjector<DiscoveryFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DiscoveryViewModel> mViewModelProvider,
      Provider<MainViewModel> mMainViewModelProvider,
      Provider<WebService> webServiceProvider,
      Provider<AuthenticationManager> mAuthMgrProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigProvider) {
    return new DiscoveryFragment_MembersInjector(childFragmentInjectorProvider, mViewModelFactoryProvider, mViewModelProvider, mMainViewModelProvider, webServiceProvider, mAuthMgrProvider, mFeedRepoProvider, mPrefsProvider, mPicassoProvider, mAppConfigProvider);
  }

  /**
   * Assignments are independent field writes, so their order does not affect the result; each
   * provider's `get()` runs exactly once per call.
   */
  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // Sets the base class's child injector before the fragment's own fields.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // Takes one value from the view model provider per injection, so injecting a fragment again
    // may assign a different instance.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMMainViewModel(instance, mMainViewModelProvider.get());
    injectWebService(instance, webServiceProvider.get());
    injectMAuthMgr(instance, mAuthMgrProvider.get());
    injectMFeedRepo(instance, mFeedRepoProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAppConfig(instance, mAppConfigProvider.get());
  }

  public static void injectMViewModelFactory(DiscoveryFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMViewModel(DiscoveryFragment instance, DiscoveryViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMMainViewModel(DiscoveryFragment instance,
      MainViewModel mMainViewModel) {
    instance.mMainViewModel = mMainViewModel;
  }

  /**
   * Direct field write with no checks; a null from the provider is stored as is.
   */
  public static void injectWebService(DiscoveryFragment instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectMAuthMgr(DiscoveryFragment instance, AuthenticationManager mAuthMgr) {
    instance.mAuthMgr = mAuthMgr;
  }

  public static void injectMFeedRepo(DiscoveryFragment instance, FeedRepo mFeedRepo) {
    instance.mFeedRepo = mFeedRepo;
  }

  public static void injectMPrefs(DiscoveryFragment instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMPicasso(DiscoveryFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  /**
   * Last assignment in `injectMembers`; every field has been set by the time this returns.
   */
  public static void injectMAppConfig(DiscoveryFragment instance, AppConfigRepository mAppConfig) {
    instance.mAppConfig = mAppConfig;
  }
}
