/*
 * Produces ProfileFragment instances for Dagger. get() builds the fragment with its no-argument
 * constructor, then fills in the child fragment injector that DaggerFragment declares and the
 * fragment's five @Inject fields from their providers. Each dependency is fetched on every get()
 * call, so the fragment receives whatever each provider hands out at that moment. create() and the
 * constructor only store the providers.
 */
package com.alroren.platform.profile;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileFragment_Factory implements Factory<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ProfileViewModel> mViewModelProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  private final Provider<AuthenticationManager> mAuthManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public ProfileFragment_Factory(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProfileViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mConfigProvider = mConfigProvider;
    this.mAuthManagerProvider = mAuthManagerProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  @Override
  public ProfileFragment get() {
    ProfileFragment instance = new ProfileFragment();
    // The child fragment injector is a DaggerFragment field, so it is set through the base class's
    // own members injector rather than ProfileFragment's.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // This view model is the one onCreateView reads; onActivityCreated later overwrites the field
    // with the instance from ViewModelProviders.
    ProfileFragment_MembersInjector.injectMViewModel(instance, mViewModelProvider.get());
    ProfileFragment_MembersInjector.injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    ProfileFragment_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    ProfileFragment_MembersInjector.injectMAuthManager(instance, mAuthManagerProvider.get());
    ProfileFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    return instance;
  }

  public static Factory<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProfileViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new ProfileFragment_Factory(
        childFragmentInjectorProvider,
        mViewModelProvider,
        mViewModelFactoryProvider,
        mConfigProvider,
        mAuthManagerProvider,
        mPicassoProvider);
  }

  /**
   * Proxies {@link ProfileFragment#ProfileFragment()}.
   */
  public static ProfileFragment newProfileFragment() {
    // Returns a fragment with no fields injected, so every @Inject field stays null until an
    // injector runs.
    return new ProfileFragment();
  }
}
