/*
 * Builds a fully wired HomeViewModel on each get(). It calls the constructor with a FeedRepo, then
 * fills the remaining fields through HomeViewModel_MembersInjector's static setters. The five
 * child view model providers are passed on as providers, so children are created only when
 * getSectionViewModel needs them. AuthenticationManager and AppConfigRepository are taken from
 * their providers once per get().
 */
package com.alroren.platform;

import com.alroren.platform.ad.AdHomeViewModel;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Only the FeedRepo goes through the constructor; the other seven providers feed field
   * injection.
   */
  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<NewsHomeViewModel> mNewsHomeViewModelProvider;

  private final Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider;

  private final Provider<StreamHomeViewModel> mStreamHomeViewModelProvider;

  private final Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider;

  private final Provider<AdHomeViewModel> mAdHomeViewModelProvider;

  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  private final Provider<AppConfigRepository> mAppConfigRepositoryProvider;

  /**
   * Stores the providers and takes no values yet; this costs nothing until get() is called.
   */
  public HomeViewModel_Factory(
      Provider<FeedRepo> feedRepoProvider,
      Provider<NewsHomeViewModel> mNewsHomeViewModelProvider,
      Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider,
      Provider<StreamHomeViewModel> mStreamHomeViewModelProvider,
      Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider,
      Provider<AdHomeViewModel> mAdHomeViewModelProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    this.feedRepoProvider = feedRepoProvider;
    this.mNewsHomeViewModelProvider = mNewsHomeViewModelProvider;
    this.mPodcastHomeViewModelProvider = mPodcastHomeViewModelProvider;
    this.mStreamHomeViewModelProvider = mStreamHomeViewModelProvider;
    this.mUtilitiesHomeViewModelProvider = mUtilitiesHomeViewModelProvider;
    this.mAdHomeViewModelProvider = mAdHomeViewModelProvider;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    this.mAppConfigRepositoryProvider = mAppConfigRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The constructor runs first and already subscribes to FeedRepo's LiveData, so anything it
    // does before the setters below run cannot rely on the injected fields.
    HomeViewModel instance = newHomeViewModel(feedRepoProvider.get());
    // The provider itself is stored, not a value, so each section asks it for a child view model
    // later.
    HomeViewModel_MembersInjector.injectMNewsHomeViewModelProvider(instance, mNewsHomeViewModelProvider);
    HomeViewModel_MembersInjector.injectMPodcastHomeViewModelProvider(instance, mPodcastHomeViewModelProvider);
    HomeViewModel_MembersInjector.injectMStreamHomeViewModelProvider(instance, mStreamHomeViewModelProvider);
    HomeViewModel_MembersInjector.injectMUtilitiesHomeViewModelProvider(instance, mUtilitiesHomeViewModelProvider);
    HomeViewModel_MembersInjector.injectMAdHomeViewModelProvider(instance, mAdHomeViewModelProvider);
    // These two are taken from their providers here, so every HomeViewModel built by this factory
    // holds whatever its provider returns at that moment.
    HomeViewModel_MembersInjector.injectMAuthenticationManager(instance, mAuthenticationManagerProvider.get());
    HomeViewModel_MembersInjector.injectMAppConfigRepository(instance, mAppConfigRepositoryProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; it gives callers a single static entry point for building the
   * factory.
   */
  public static Factory<HomeViewModel> create(
      Provider<FeedRepo> feedRepoProvider,
      Provider<NewsHomeViewModel> mNewsHomeViewModelProvider,
      Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider,
      Provider<StreamHomeViewModel> mStreamHomeViewModelProvider,
      Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider,
      Provider<AdHomeViewModel> mAdHomeViewModelProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    return new HomeViewModel_Factory(feedRepoProvider, mNewsHomeViewModelProvider, mPodcastHomeViewModelProvider, mStreamHomeViewModelProvider, mUtilitiesHomeViewModelProvider, mAdHomeViewModelProvider, mAuthenticationManagerProvider, mAppConfigRepositoryProvider);
  }

  /**
   * Reaches HomeViewModel's package-private constructor, which is why this factory sits in the
   * same package.
   */
  public static HomeViewModel newHomeViewModel(FeedRepo feedRepo) {
    return new HomeViewModel(feedRepo);
  }
}
