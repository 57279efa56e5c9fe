/*
 * Dagger members injector that fills the injected fields of a PodcastHomeFragment that already
 * exists, for example one the framework recreated. injectMembers pulls one value from each of its
 * four providers, injects the child fragment injector through DaggerFragment_MembersInjector, and
 * then sets the fragment's own fields. The static inject methods assign fields directly, which
 * works because those fields are package-private in the same package, and
 * PodcastHomeFragment_Factory calls them as well. Nothing here checks for null; whatever a
 * provider returns is stored.
 */
package com.alroren.platform.podcasthome;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * The static setters are public so that PodcastHomeFragment_Factory can reuse them; this
 * annotation silences the inspection that would suggest narrowing their access.
 */
@SuppressWarnings("WeakerAccess")
public final class PodcastHomeFragment_MembersInjector implements MembersInjector<PodcastHomeFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public PodcastHomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
  }

  /**
   * Creates an injector over the given providers; no provider is called until injectMembers runs.
   */
  public static MembersInjector<PodcastHomeFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new PodcastHomeFragment_MembersInjector(childFragmentInjectorProvider, mViewModelFactoryProvider, mPicassoProvider, mAppConfigRepoProvider);
  }

  @Override
  public void injectMembers(PodcastHomeFragment instance) {
    // The base class's field is set first, then the three fields declared on PodcastHomeFragment.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
  }

  /**
   * Writes straight into the package-private field, so it works only while the field stays
   * non-private and in this package.
   */
  public static void injectMViewModelFactory(PodcastHomeFragment instance,
      ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  /**
   * The same direct assignment as above, for the Picasso instance the fragment later passes to its
   * adapter.
   */
  public static void injectMPicasso(PodcastHomeFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  /**
   * Stores the repository that setColors reads and that the adapter receives.
   */
  public static void injectMAppConfigRepo(PodcastHomeFragment instance,
      AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }
}
