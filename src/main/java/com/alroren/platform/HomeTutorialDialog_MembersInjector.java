/*
 * Fills the injectable fields of a HomeTutorialDialog from four providers that are kept from
 * construction onward. injectMembers takes one value from each provider per call. It hands the
 * child fragment injector to DaggerAppCompatDialogFragment_MembersInjector and assigns the other
 * three through this class's static setters.
 */
package com.alroren.platform;

import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.PreferencesManager;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeTutorialDialog_MembersInjector implements MembersInjector<HomeTutorialDialog> {
  /**
   * Supplies the injector that the dialog's base class uses for fragments nested inside it.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  public HomeTutorialDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<PreferencesManager> mPrefsProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  /**
   * Same as the constructor; the providers are only stored here, and no value is taken until
   * injectMembers runs.
   */
  public static MembersInjector<HomeTutorialDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<PreferencesManager> mPrefsProvider) {
    return new HomeTutorialDialog_MembersInjector(childFragmentInjectorProvider, mAppConfigRepoProvider, mPicassoProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(HomeTutorialDialog instance) {
    // The base class field is set before the dialog's own fields. Each provider's get() is called
    // once per injection, so whether two dialogs share an object depends on how that provider is
    // scoped.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  /**
   * The static setters assign a field directly, so the field must be visible from this package;
   * the factory-style code can call them without building an injector.
   */
  public static void injectMAppConfigRepo(HomeTutorialDialog instance,
      AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMPicasso(HomeTutorialDialog instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMPrefs(HomeTutorialDialog instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
