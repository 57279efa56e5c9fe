/*
 * Sets PodcastViewModel's three @Inject fields (feed repository, content DAO and download manager)
 * on an instance that already exists. injectMembers asks each provider for a value and assigns it
 * through a static setter. The factory calls the same static setters right after construction. The
 * setters write package-private fields, which they can reach only because this class shares the
 * view model's package.
 */
package com.alroren.platform.podcasthome;

import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.repo.FeedRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastViewModel_MembersInjector implements MembersInjector<PodcastViewModel> {
  private final Provider<FeedRepo> mFeedRepoProvider;

  private final Provider<PodcastContentDao> mDaoProvider;

  private final Provider<DownloadManager> mDownloadMgrProvider;

  public PodcastViewModel_MembersInjector(
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<PodcastContentDao> mDaoProvider,
      Provider<DownloadManager> mDownloadMgrProvider) {
    this.mFeedRepoProvider = mFeedRepoProvider;
    this.mDaoProvider = mDaoProvider;
    this.mDownloadMgrProvider = mDownloadMgrProvider;
  }

  public static MembersInjector<PodcastViewModel> create(
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<PodcastContentDao> mDaoProvider,
      Provider<DownloadManager> mDownloadMgrProvider) {
    return new PodcastViewModel_MembersInjector(
        mFeedRepoProvider, mDaoProvider, mDownloadMgrProvider);
  }

  /**
   * Assigns in a fixed order: feed repository, then content DAO, then download manager. If a
   * provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(PodcastViewModel instance) {
    injectMFeedRepo(instance, mFeedRepoProvider.get());
    injectMDao(instance, mDaoProvider.get());
    injectMDownloadMgr(instance, mDownloadMgrProvider.get());
  }

  public static void injectMFeedRepo(PodcastViewModel instance, FeedRepo mFeedRepo) {
    instance.mFeedRepo = mFeedRepo;
  }

  public static void injectMDao(PodcastViewModel instance, PodcastContentDao mDao) {
    instance.mDao = mDao;
  }

  public static void injectMDownloadMgr(PodcastViewModel instance, DownloadManager mDownloadMgr) {
    instance.mDownloadMgr = mDownloadMgr;
  }
}
