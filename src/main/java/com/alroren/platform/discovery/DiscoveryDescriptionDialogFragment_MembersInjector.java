/*
 * Dagger members injector for the description dialog's `@Inject` fields. It holds one `Provider`
 * per dependency, and every `injectMembers` call takes one value from each provider and writes it
 * into the fragment. Whether the value is new or shared depends on the scope of its binding. The
 * child fragment injector goes through the dagger-android base class injector, and the other
 * fields go through static setters that write package-private fields directly, which is why this
 * class sits in the fragment's package.
 */
package com.alroren.platform.discovery;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DiscoveryDescriptionDialogFragment_MembersInjector implements MembersInjector<DiscoveryDescriptionDialogFragment> {
  /**
   * Supplies the dispatching injector that the `DaggerAppCompatDialogFragment` base class uses to
   * inject its child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  /**
   * Provides the view model set into the field; the fragment later overwrites that field with the
   * lifecycle-held instance.
   */
  private final Provider<DiscoveryViewModel> mViewModelProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Only stores the providers; no dependency is resolved until `injectMembers` runs.
   */
  public DiscoveryDescriptionDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DiscoveryViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<Picasso> mPicassoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mPrefsProvider = mPrefsProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; callers must pass providers
   * in this order because several share the `Provider` type.
   */
  public static MembersInjector<DiscoveryDescriptionDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<DiscoveryViewModel> mViewModelProvider,
      Provider<PreferencesManager> mPrefsProvider,
      Provider<Picasso> mPicassoProvider) {
    return new DiscoveryDescriptionDialogFragment_MembersInjector(childFragmentInjectorProvider, mAppConfigRepoProvider, mViewModelFactoryProvider, mViewModelProvider, mPrefsProvider, mPicassoProvider);
  }

  /**
   * Each provider's `get()` is called once per injection. The base class field is set first, then
   * the five fields declared in the dialog itself.
   */
  @Override
  public void injectMembers(DiscoveryDescriptionDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    // The value set here is replaced in the fragment's `onActivityCreated` by the instance from
    // `ViewModelProviders`.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Each static setter is a plain field write with no checks, so a null from a provider ends up in
   * the field unchanged.
   */
  public static void injectMAppConfigRepo(DiscoveryDescriptionDialogFragment instance,
      AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMViewModelFactory(DiscoveryDescriptionDialogFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMViewModel(DiscoveryDescriptionDialogFragment instance,
      DiscoveryViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMPrefs(DiscoveryDescriptionDialogFragment instance,
      PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }

  /**
   * The setter's name follows the field name, so renaming the field in the fragment changes this
   * method's name.
   */
  public static void injectMPicasso(DiscoveryDescriptionDialogFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
