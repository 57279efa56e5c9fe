/*
 * Merges the home screen's feed sections into one observable list and hands out a cached child
 * view model for each section. The constructor subscribes a MediatorLiveData to five section lists
 * and a loading flag from FeedRepo. Each emission stores the latest value and calls
 * updateSectionList, which publishes the merged list only while loading is false. The provider and
 * repository fields are injected after the constructor returns, so they can be used only once
 * injection is done. The remaining methods pass refresh, delete, reorder and filter requests to
 * FeedRepo.
 */
package com.alroren.platform;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.databinding.Observable;
import android.support.v4.util.ArrayMap;

import com.alroren.platform.ad.AdHomeViewModel;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.model.AdSection;
import com.alroren.platform.model.BaseItem;
import com.alroren.platform.model.HomeFeedSection;
import com.alroren.platform.model.NewsSection;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.model.StreamSection;
import com.alroren.platform.model.UtilitiesSection;
import com.alroren.platform.news.NewsHomeViewModel;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.FeedRepo;
import com.alroren.platform.stream.StreamHomeViewModel;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;
import com.alroren.platform.widget.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class HomeViewModel extends BaseViewModel<HomeViewModel> {

  /**
   * Maps section id to the child view model built for it; entries are only added, never removed,
   * while this view model lives.
   */
  private final ArrayMap<String, BaseViewModel<?>> sectionViewModels = new ArrayMap<>();

  /**
   * Holds the latest value from each FeedRepo source; each stays null until its source first
   * emits, and updateSectionList skips null lists.
   */
  private List<NewsSection> mNewsSections;
  private List<PodcastSection> mPodcastSections;
  private List<StreamSection> mStreamSections;
  private List<UtilitiesSection> mUtilitiesSections;
  private List<AdSection> mAdSections;

  /**
   * Stays false until the loading source emits; a null emission also counts as not loading.
   */
  private boolean mLastLoadingStatus;

  /**
   * The same instance must be passed to add in the constructor and remove in onCleared, so it is
   * held in a final field.
   */
  private final Observable.OnPropertyChangedCallback mOnPropertyChangedCallback =
      new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

        }
      };

  /**
   * Set by field injection after the constructor, so the constructor and its source callbacks must
   * not depend on these fields.
   */
  @Inject Provider<NewsHomeViewModel> mNewsHomeViewModelProvider;
  @Inject Provider<PodcastHomeViewModel> mPodcastHomeViewModelProvider;
  @Inject Provider<StreamHomeViewModel> mStreamHomeViewModelProvider;
  @Inject Provider<UtilitiesHomeViewModel> mUtilitiesHomeViewModelProvider;
  @Inject Provider<AdHomeViewModel> mAdHomeViewModelProvider;
  @Inject AuthenticationManager mAuthenticationManager;
  @Inject AppConfigRepository mAppConfigRepository;

  private final MediatorLiveData<List<BaseItem>> sectionListLiveData;
  private final FeedRepo mFeedRepo;

  @Inject HomeViewModel(FeedRepo feedRepo) {
    mModel = this;
    mFeedRepo = feedRepo;
    mFeedRepo.addOnPropertyChangedCallback(mOnPropertyChangedCallback);

    sectionListLiveData = new MediatorLiveData<>();
    // MediatorLiveData forwards source emissions only while it has an active observer, so these
    // fields update only while something observes getAllSections.
    sectionListLiveData.addSource(feedRepo.getAllNews(), sections -> {
      mNewsSections = sections;
      updateSectionList();
    });
    sectionListLiveData.addSource(feedRepo.getAllPodcasts(), sections -> {
      mPodcastSections = sections;
      updateSectionList();
    });
    sectionListLiveData.addSource(feedRepo.getAllStreams(), sections -> {
      mStreamSections = sections;
      updateSectionList();
    });
    sectionListLiveData.addSource(feedRepo.getAllUtilities(), sections -> {
      mUtilitiesSections = sections;
      updateSectionList();
    });
    sectionListLiveData.addSource(feedRepo.getAllAds(), sections -> {
      mAdSections = sections;
      updateSectionList();
    });
    // Every other source callback reads this flag, so a section emission that arrives during
    // loading is stored but not published.
    sectionListLiveData.addSource(feedRepo.getIsLoadingAllFeeds(), isLoading -> {
      mLastLoadingStatus = Boolean.TRUE.equals(isLoading);
      updateSectionList();
    });
  }

  /**
   * Concatenates the lists in a fixed order: news, podcasts, streams, utilities, then ads.
   * Example: news holds 2 sections, podcasts holds 1, the rest are null and loading is false, so a
   * 3-item list is published with the news sections first. While loading is true, each emission is
   * stored but nothing is published; when loading turns false, one combined list appears.
   */
  private void updateSectionList() {
    if (!mLastLoadingStatus) {
      List<BaseItem> sections = new ArrayList<>();
      if (mNewsSections != null) {
        sections.addAll(mNewsSections);
      }
      if (mPodcastSections != null) {
        sections.addAll(mPodcastSections);
      }
      if (mStreamSections != null) {
        sections.addAll(mStreamSections);
      }
      if (mUtilitiesSections != null) {
        sections.addAll(mUtilitiesSections);
      }
      if (mAdSections != null) {
        sections.addAll(mAdSections);
      }
      // A new list is built on each call, so observers never see a list that is later changed.
      // setValue must run on the main thread, where LiveData delivers these callbacks.
      sectionListLiveData.setValue(sections);
    }
  }

  @Override public void resume() {

  }

  /**
   * Returns FeedRepo's LiveData itself, so the same loading source that gates updateSectionList
   * drives the refresh indicator.
   */
  public LiveData<Boolean> isRefreshing() {
    return mFeedRepo.getIsLoadingAllFeeds();
  }

  LiveData<Boolean> isLoggedIn() {
    return mAuthenticationManager.getIsLoggedIn();
  }

  LiveData<List<BaseItem>> getAllSections() {
    return sectionListLiveData;
  }

  public int getButtonColor() {
    return mAppConfigRepository.getButtonColorInt();
  }

  /**
   * Looks up the cache by section id, or builds a child view model from the item type: 0 gives
   * news, 3 podcast, 2 stream, 6 utilities, 1 ad. The cast must match the section's class or it
   * throws ClassCastException. For any other type the result is null and nothing is cached, so
   * each later call tries again.
   */
  public BaseViewModel<?> getSectionViewModel(BaseItem section) {
    BaseViewModel<?> sectionViewModel = sectionViewModels.get(section.getId());
    if (sectionViewModel == null) {
      switch (section.getItemType()) {
        case 0:
          NewsHomeViewModel newsHomeViewModel = mNewsHomeViewModelProvider.get();
          newsHomeViewModel.setNewsSection((NewsSection) section);
          sectionViewModel = newsHomeViewModel;
          break;
        case 3:
          PodcastHomeViewModel podcastHomeViewModel = mPodcastHomeViewModelProvider.get();
          podcastHomeViewModel.setPodcastSection((PodcastSection) section);
          sectionViewModel = podcastHomeViewModel;
          break;
        case 2:
          StreamHomeViewModel streamHomeViewModel = mStreamHomeViewModelProvider.get();
          streamHomeViewModel.setStreamSection((StreamSection) section);
          sectionViewModel = streamHomeViewModel;
          break;
        case 6:
          UtilitiesHomeViewModel utilitiesHomeViewModel = mUtilitiesHomeViewModelProvider.get();
          utilitiesHomeViewModel.setUtilitiesSection((UtilitiesSection) section);
          sectionViewModel = utilitiesHomeViewModel;
          break;
        case 1:
          AdHomeViewModel adHomeViewModel = mAdHomeViewModelProvider.get();
          adHomeViewModel.setAdSection((AdSection) section);
          sectionViewModel = adHomeViewModel;
          break;
      }
      // Only non-null results are stored, so a section with an unknown type never fills the cache
      // with null.
      if (sectionViewModel != null) {
        this.sectionViewModels.put(section.getId(), sectionViewModel);
      }
    }

    return sectionViewModel;
  }

  /**
   * Starts a load only if loading is not already true; a null value, before the first emission,
   * counts as idle, so a refresh is requested.
   */
  void requestSwipeRefresh() {
    if (!Boolean.TRUE.equals(isRefreshing().getValue())) {
      mFeedRepo.initializeMainFeed(true);
    }
  }

  public void removeHomeFeedSection(BaseItem section) {
    // The channel name and token are read at call time, so whatever the current login state is
    // gets used.
    mFeedRepo.deleteFromHome(mAppConfigRepository.getChannelName(), section,
        mAuthenticationManager.getFirebaseAuthenticationToken());
  }

  public void publishHomeFeedChanges(List<HomeFeedSection> homeFeedSections) {
    mFeedRepo.updateHomeFeedOrder(homeFeedSections);
  }

  /**
   * Unregisters the callback added in the constructor so FeedRepo stops holding a reference to
   * this view model.
   */
  @Override protected void onCleared() {
    mFeedRepo.removeOnPropertyChangedCallback(mOnPropertyChangedCallback);
  }

  public void clearDiscoveryFilters() {
    mFeedRepo.clearFilterSelected();
  }
}
