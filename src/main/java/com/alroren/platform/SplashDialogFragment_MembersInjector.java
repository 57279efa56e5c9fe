/*
 * Fills the dependency fields of a SplashDialogFragment from seven Provider objects held by one
 * injector instance. The constructor or the static create method stores the providers unchanged.
 * injectMembers first sets the child fragment injector through
 * DaggerAppCompatDialogFragment_MembersInjector, then calls get() on the remaining providers and
 * assigns each result to the matching field. Each field also has a public static setter for
 * one-off use. The view model set here is temporary, as the fragment replaces it in
 * onActivityCreated.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class SplashDialogFragment_MembersInjector
    implements MembersInjector<SplashDialogFragment> {
  /**
   * Supplies the injector for child fragments, which is stored on the
   * DaggerAppCompatDialogFragment base class rather than on the splash fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  /**
   * Whatever this provider gives is overwritten in onActivityCreated by the ViewModelProviders
   * instance, so the fragment only uses it before that point.
   */
  private final Provider<SplashViewModel> mViewModelProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<AuthenticationManager> mAuthProvider;

  /**
   * Only stores the seven providers; no provider is queried until injectMembers runs.
   */
  public SplashDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<SplashViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<AuthenticationManager> mAuthProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mAuthProvider = mAuthProvider;
  }

  /**
   * Static factory that passes the providers, in the same order, to the constructor.
   */
  public static MembersInjector<SplashDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<SplashViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<AuthenticationManager> mAuthProvider) {
    return new SplashDialogFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mViewModelProvider,
        mPrefsProvider,
        mPicassoProvider,
        mAppConfigRepoProvider,
        mAuthProvider);
  }

  /**
   * Calls get() on every provider on each run, with scoping decided by the bindings. A provider
   * that throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(SplashDialogFragment instance) {
    // The base-class child injector is set first, before the fragment's own fields.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // Must complete before onActivityCreated, which reads mViewModelFactory and overwrites
    // mViewModel.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMAuth(instance, mAuthProvider.get());
  }

  /**
   * Assigns the field directly, which only works because the fragment's field is reachable from
   * this package. Null is accepted.
   */
  public static void injectMViewModelFactory(
      SplashDialogFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Sets the same field that onActivityCreated later overwrites with the ViewModelProviders
   * result.
   */
  public static void injectMViewModel(
      SplashDialogFragment instance, SplashViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMPrefs(
      SplashDialogFragment instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectMPicasso(SplashDialogFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMAppConfigRepo(
      SplashDialogFragment instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  /**
   * Like the other setters, this overwrites any earlier value and performs no checks.
   */
  public static void injectMAuth(
      SplashDialogFragment instance, AuthenticationManager mAuth) {
    instance.mAuth = mAuth;
  }
}
