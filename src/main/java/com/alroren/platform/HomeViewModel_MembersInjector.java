/*
 * Assigns HomeViewModel's seven injected fields on an instance that already exists. injectMembers
 * passes the five child view model providers through unchanged. It takes one value each from the
 * AuthenticationManager and AppConfigRepository providers. The static setters do each assignment,
 * and HomeViewModel_Factory calls them directly after the constructor, so both paths set the same
 * fields.
 */
package com.alroren.platform;

import com.alroren.platform.ad.AdHomeViewModel;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  /**
   * Stored for the target to call later; this class never calls get() on these five.
   */
  private final Provider<NewsHomeViewModel> mNewsHomeViewModelProvider;

  private final Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider;

  private final Provider<StreamHomeViewModel> mStreamHomeViewModelProvider;

  private final Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider;

  private final Provider<AdHomeViewModel> mAdHomeViewModelProvider;

  private final Provider<AuthenticationManager> mAuthenticationManagerProvider;

  private final Provider<AppConfigRepository> mAppConfigRepositoryProvider;

  /**
   * Holds the seven providers; the FeedRepo is not among them because HomeViewModel receives it
   * through its constructor.
   */
  public HomeViewModel_MembersInjector(
      Provider<NewsHomeViewModel> mNewsHomeViewModelProvider,
      Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider,
      Provider<StreamHomeViewModel> mStreamHomeViewModelProvider,
      Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider,
      Provider<AdHomeViewModel> mAdHomeViewModelProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    this.mNewsHomeViewModelProvider = mNewsHomeViewModelProvider;
    this.mPodcastHomeViewModelProvider = mPodcastHomeViewModelProvider;
    this.mStreamHomeViewModelProvider = mStreamHomeViewModelProvider;
    this.mUtilitiesHomeViewModelProvider = mUtilitiesHomeViewModelProvider;
    this.mAdHomeViewModelProvider = mAdHomeViewModelProvider;
    this.mAuthenticationManagerProvider = mAuthenticationManagerProvider;
    this.mAppConfigRepositoryProvider = mAppConfigRepositoryProvider;
  }

  /**
   * Same as the constructor; no provider is read until injectMembers runs.
   */
  public static MembersInjector<HomeViewModel> create(
      Provider<NewsHomeViewModel> mNewsHomeViewModelProvider,
      Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider,
      Provider<StreamHomeViewModel> mStreamHomeViewModelProvider,
      Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider,
      Provider<AdHomeViewModel> mAdHomeViewModelProvider,
      Provider<AuthenticationManager> mAuthenticationManagerProvider,
      Provider<AppConfigRepository> mAppConfigRepositoryProvider) {
    return new HomeViewModel_MembersInjector(mNewsHomeViewModelProvider, mPodcastHomeViewModelProvider, mStreamHomeViewModelProvider, mUtilitiesHomeViewModelProvider, mAdHomeViewModelProvider, mAuthenticationManagerProvider, mAppConfigRepositoryProvider);
  }

  /**
   * Must run after the constructor and before getSectionViewModel, isLoggedIn, getButtonColor or
   * removeHomeFeedSection, since those read the fields set here. Calling it again replaces all
   * seven fields.
   */
  @Override
  public void injectMembers(HomeViewModel instance) {
    injectMNewsHomeViewModelProvider(instance, mNewsHomeViewModelProvider);
    injectMPodcastHomeViewModelProvider(instance, mPodcastHomeViewModelProvider);
    injectMStreamHomeViewModelProvider(instance, mStreamHomeViewModelProvider);
    injectMUtilitiesHomeViewModelProvider(instance, mUtilitiesHomeViewModelProvider);
    injectMAdHomeViewModelProvider(instance, mAdHomeViewModelProvider);
    // Resolved once per injection, so the view model keeps this instance from then on instead of
    // asking again.
    injectMAuthenticationManager(instance, mAuthenticationManagerProvider.get());
    injectMAppConfigRepository(instance, mAppConfigRepositoryProvider.get());
  }

  /**
   * Each setter writes one field with no checks, so passing null leaves that field null until it
   * is set again. The fields are package-private, which is why these setters live in the same
   * package.
   */
  public static void injectMNewsHomeViewModelProvider(HomeViewModel instance,
      Provider<NewsHomeViewModel> mNewsHomeViewModelProvider) {
    instance.mNewsHomeViewModelProvider = mNewsHomeViewModelProvider;
  }

  public static void injectMPodcastHomeViewModelProvider(HomeViewModel instance,
      Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider) {
    instance.mPodcastHomeViewModelProvider = mPodcastHomeViewModelProvider;
  }

  public static void injectMStreamHomeViewModelProvider(HomeViewModel instance,
      Provider<StreamHomeViewModel> mStreamHomeViewModelProvider) {
    instance.mStreamHomeViewModelProvider = mStreamHomeViewModelProvider;
  }

  public static void injectMUtilitiesHomeViewModelProvider(HomeViewModel instance,
      Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider) {
    instance.mUtilitiesHomeViewModelProvider = mUtilitiesHomeViewModelProvider;
  }

  public static void injectMAdHomeViewModelProvider(HomeViewModel instance,
      Provider<AdHomeViewModel> mAdHomeViewModelProvider) {
    instance.mAdHomeViewModelProvider = mAdHomeViewModelProvider;
  }

  /**
   * getIsLoggedIn and the authentication token used when deleting a section both come from this
   * instance.
   */
  public static void injectMAuthenticationManager(HomeViewModel instance,
      AuthenticationManager mAuthenticationManager) {
    instance.mAuthenticationManager = mAuthenticationManager;
  }

  /**
   * Supplies the button color and the channel name used when removing a section from the home
   * feed.
   */
  public static void injectMAppConfigRepository(HomeViewModel instance,
      AppConfigRepository mAppConfigRepository) {
    instance.mAppConfigRepository = mAppConfigRepository;
  }
}
