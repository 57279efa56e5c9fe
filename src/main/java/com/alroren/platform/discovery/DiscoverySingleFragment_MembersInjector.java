/*
 * Fills the @Inject fields of DiscoverySingleFragment from Dagger providers. injectMembers calls
 * each provider once per call, in a fixed order. The child fragment injector goes first through
 * DaggerFragment's own injector, then the view-model factory, view model, app config, Picasso and
 * authentication manager. The static inject methods write the fragment's fields directly, so those
 * fields must stay non-private and in this package. The constructor only stores the providers, and
 * nothing is resolved until injectMembers runs.
 */
package com.alroren.platform.discovery;

import android.arch.lifecycle.ViewModelProvider.Factory;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DiscoverySingleFragment_MembersInjector implements MembersInjector<DiscoverySingleFragment> {
  /**
   * Each get() may return a new or a shared value, depending on how the binding is scoped in the
   * Dagger graph.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<Factory> mViewModelFactoryProvider;

  private final Provider<DiscoveryViewModel> mViewModelProvider;

  private final Provider<AppConfigRepository> mAppMgrProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AuthenticationManager> mAuthMgrProvider;

  public DiscoverySingleFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Factory> mViewModelFactoryProvider,
      Provider<DiscoveryViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mAppMgrProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AuthenticationManager> mAuthMgrProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mAppMgrProvider = mAppMgrProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAuthMgrProvider = mAuthMgrProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static MembersInjector<DiscoverySingleFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Factory> mViewModelFactoryProvider,
      Provider<DiscoveryViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mAppMgrProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AuthenticationManager> mAuthMgrProvider) {
    return new DiscoverySingleFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelFactoryProvider,
        mViewModelProvider,
        mAppMgrProvider,
        mPicassoProvider,
        mAuthMgrProvider);
  }

  /**
   * The view model set here is later replaced in onActivityCreated by the fragment-scoped
   * instance.
   */
  @Override
  public void injectMembers(DiscoverySingleFragment instance) {
    // This field belongs to DaggerFragment, so its own injector helper sets it.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
    injectMAppMgr(instance, mAppMgrProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAuthMgr(instance, mAuthMgrProvider.get());
  }

  public static void injectMViewModelFactory(
      DiscoverySingleFragment instance, Factory mViewModelFactory) {
    // Writes the field directly. That compiles only while mViewModelFactory is visible from this
    // package.
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMViewModel(
      DiscoverySingleFragment instance, DiscoveryViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMAppMgr(
      DiscoverySingleFragment instance, AppConfigRepository mAppMgr) {
    instance.mAppMgr = mAppMgr;
  }

  public static void injectMPicasso(DiscoverySingleFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMAuthMgr(
      DiscoverySingleFragment instance, AuthenticationManager mAuthMgr) {
    instance.mAuthMgr = mAuthMgr;
  }
}
