/*
 * Fills in a ProfileFragment's injectable fields after construction: the child fragment injector
 * declared on DaggerFragment, plus the view model, view model factory, app configuration,
 * authentication manager and Picasso instance. injectMembers requests one value from each provider
 * and assigns it. ProfileFragment_Factory also calls the static inject methods directly. The
 * fields are package-private, which these setters can reach only because they share the fragment's
 * package.
 */
package com.alroren.platform.profile;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ProfileViewModel> mViewModelProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  private final Provider<AuthenticationManager> mAuthManagerProvider;

  private final Provider<Picasso> mPicassoProvider;

  public ProfileFragment_MembersInjector(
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

  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ProfileViewModel> mViewModelProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<AuthenticationManager> mAuthManagerProvider,
      Provider<Picasso> mPicassoProvider) {
    return new ProfileFragment_MembersInjector(
        childFragmentInjectorProvider,
        mViewModelProvider,
        mViewModelFactoryProvider,
        mConfigProvider,
        mAuthManagerProvider,
        mPicassoProvider);
  }

  /**
   * Must run before onCreateView, which dereferences mPicasso, mConfig and mViewModel. The
   * base-class field is set first, then the fragment's own fields.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMViewModel(instance, mViewModelProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMAuthManager(instance, mAuthManagerProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Sets only the initial view model; onActivityCreated later replaces it with the instance
   * ViewModelProviders keeps for the fragment.
   */
  public static void injectMViewModel(ProfileFragment instance, ProfileViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  /**
   * This factory is what onActivityCreated passes to ViewModelProviders to obtain the bound view
   * model.
   */
  public static void injectMViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * Supplies the header image URL and the sign-out button color that onCreateView reads.
   */
  public static void injectMConfig(ProfileFragment instance, AppConfigRepository mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMAuthManager(ProfileFragment instance,
      AuthenticationManager mAuthManager) {
    instance.mAuthManager = mAuthManager;
  }

  /**
   * Picasso loads the configured header image into the binding's placeholder view.
   */
  public static void injectMPicasso(ProfileFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
