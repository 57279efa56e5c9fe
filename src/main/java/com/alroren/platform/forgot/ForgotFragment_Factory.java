/*
 * Creates a new ForgotFragment on each get() and fills its five dependencies. It first sets the
 * child fragment injector held by the DaggerFragment base class, then the fragment's own view
 * model factory, view model, config and Picasso fields through the static setters of
 * ForgotFragment_MembersInjector. The constructor and create only store the providers; nothing is
 * requested from them until get() runs.
 */
package com.alroren.platform.forgot;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotFragment_Factory implements Factory<ForgotFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ForgotViewModel> mViewModelProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  public ForgotFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ForgotViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mConfigProvider = mConfigProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public ForgotFragment get() {
    ForgotFragment instance = new ForgotFragment();
    // The base class field is set first, in the same order that
    // ForgotFragment_MembersInjector.injectMembers uses.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // The view model is set here, but ForgotFragment replaces it in onActivityCreated with the one
    // from ViewModelProviders.
    ForgotFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    ForgotFragment_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    ForgotFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    ForgotFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    return instance;
  }

  public static Factory<ForgotFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ForgotViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider) {
    return new ForgotFragment_Factory(childFragmentInjectorProvider, mViewModelProvider, mConfigProvider, mViewModelFactoryProvider, mPicassoProvider);
  }

  /** Proxies {@link ForgotFragment#ForgotFragment()}. */
  public static ForgotFragment newForgotFragment() {
    // Returns a bare fragment whose injected fields stay null until something injects them, for
    // example DaggerFragment's own injection when the fragment attaches.
    return new ForgotFragment();
  }
}
