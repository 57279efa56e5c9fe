/*
 * Fills PodcastFragment's @Inject fields from Dagger providers. The constructor and create store
 * one provider per dependency, and no provider is queried until injectMembers runs. injectMembers
 * first sets the child fragment injector of the DaggerFragment base class, then calls one static
 * setter per field with a value from that field's provider. The setters assign fields directly,
 * which works only because those fields are not private and share this package.
 */
package com.alroren.platform.podcasthome;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.util.StringFormatter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PodcastFragment_MembersInjector implements MembersInjector<PodcastFragment> {
  /**
   * Feeds the DaggerFragment base class, which uses it to inject child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<StringFormatter> mStringFormatterProvider;

  private final Provider<PodcastViewModel> mViewModelProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<DownloadManager> mDownloadMgrProvider;

  /**
   * Stores the providers only; each dependency is resolved later, when injectMembers calls get()
   * on its provider.
   */
  public PodcastFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringFormatter> mStringFormatterProvider,
      Provider<PodcastViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<DownloadManager> mDownloadMgrProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mStringFormatterProvider = mStringFormatterProvider;
    this.mViewModelProvider = mViewModelProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mAudioManagerProvider = mAudioManagerProvider;
    this.mDownloadMgrProvider = mDownloadMgrProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them straight
   * through.
   */
  public static MembersInjector<PodcastFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<StringFormatter> mStringFormatterProvider,
      Provider<PodcastViewModel> mViewModelProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<DownloadManager> mDownloadMgrProvider) {
    return new PodcastFragment_MembersInjector(
        childFragmentInjectorProvider,
        mStringFormatterProvider,
        mViewModelProvider,
        mAppConfigRepoProvider,
        mViewModelFactoryProvider,
        mPicassoProvider,
        mAudioManagerProvider,
        mDownloadMgrProvider);
  }

  @Override
  public void injectMembers(PodcastFragment instance) {
    // Base-class members are injected before the subclass fields, following Dagger's
    // superclass-first order.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMStringFormatter(instance, mStringFormatterProvider.get());
    // This value is the one the adapter receives; onActivityCreated later replaces the field with
    // a ViewModelProviders instance.
    injectMViewModel(instance, mViewModelProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMAudioManager(instance, mAudioManagerProvider.get());
    injectMDownloadMgr(instance, mDownloadMgrProvider.get());
  }

  /**
   * Each setter writes exactly one field and needs no other dependency, so setters can run alone
   * and in any order.
   */
  public static void injectMStringFormatter(
      PodcastFragment instance, StringFormatter mStringFormatter) {
    instance.mStringFormatter = mStringFormatter;
  }

  public static void injectMViewModel(PodcastFragment instance, PodcastViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectMAppConfigRepo(
      PodcastFragment instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }

  public static void injectMViewModelFactory(
      PodcastFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMPicasso(PodcastFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMAudioManager(PodcastFragment instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }

  public static void injectMDownloadMgr(PodcastFragment instance, DownloadManager mDownloadMgr) {
    instance.mDownloadMgr = mDownloadMgr;
  }
}
