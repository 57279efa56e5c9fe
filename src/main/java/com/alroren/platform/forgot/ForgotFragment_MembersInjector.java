/*
 * Fills the injected fields of a ForgotFragment that already exists instead of creating one.
 * injectMembers takes one value from each of five providers and writes them in a fixed order,
 * starting with the child fragment injector of the DaggerFragment base class.
 * ForgotFragment_Factory reuses the public static per-field setters, which work only because the
 * target fields are package-private in the same package.
 */
package com.alroren.platform.forgot;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ForgotFragment_MembersInjector implements MembersInjector<ForgotFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ForgotViewModel> mViewModelProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  public ForgotFragment_MembersInjector(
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

  public static MembersInjector<ForgotFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ForgotViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider) {
    return new ForgotFragment_MembersInjector(childFragmentInjectorProvider, mViewModelProvider, mConfigProvider, mViewModelFactoryProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(ForgotFragment instance) {
    // The base class's injector is set before the fragment's own fields; each call asks all five
    // providers again and overwrites earlier values.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  public static void injectMViewModel(ForgotFragment instance, ForgotViewModel mViewModel) {
    // A plain assignment with no null check; ForgotFragment later overwrites this field in
    // onActivityCreated.
    instance.mViewModel = mViewModel;
  }

  public static void injectMConfig(ForgotFragment instance, AppConfigRepository mConfig) {
    // mConfig must be set before onCreateView, which reads the header image URL and the button
    // color from it.
    instance.mConfig = mConfig;
  }

  public static void injectMViewModelFactory(ForgotFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMPicasso(ForgotFragment instance, Picasso mPicasso) {
    // onCreateView uses mPicasso to load the header image, so it must be set before the view is
    // created.
    instance.mPicasso = mPicasso;
  }
}
