/*
 * Builds PodcastViewModel instances for Dagger. Each get() asks every provider for a value. It
 * passes the audio manager, podcast DAO and executor to the constructor, then sets the feed
 * repository, content DAO and download manager through the members injector's static setters.
 * Because those three fields are set only after the constructor returns, nothing the constructor
 * does can rely on them.
 */
package com.alroren.platform.podcasthome;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastContentDao;
import com.alroren.platform.model.PodcastDao;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Holds one provider per dependency: three for constructor arguments and three for injected
 * fields.
 */
public final class PodcastViewModel_Factory implements Factory<PodcastViewModel> {
  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<PodcastDao> podcastDaoProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<FeedRepo> mFeedRepoProvider;

  private final Provider<PodcastContentDao> mDaoProvider;

  private final Provider<DownloadManager> mDownloadMgrProvider;

  public PodcastViewModel_Factory(
      Provider<AudioManager> audioManagerProvider,
      Provider<PodcastDao> podcastDaoProvider,
      Provider<Executor> executorProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<PodcastContentDao> mDaoProvider,
      Provider<DownloadManager> mDownloadMgrProvider) {
    this.audioManagerProvider = audioManagerProvider;
    this.podcastDaoProvider = podcastDaoProvider;
    this.executorProvider = executorProvider;
    this.mFeedRepoProvider = mFeedRepoProvider;
    this.mDaoProvider = mDaoProvider;
    this.mDownloadMgrProvider = mDownloadMgrProvider;
  }

  @Override
  public PodcastViewModel get() {
    PodcastViewModel instance = new PodcastViewModel(
        audioManagerProvider.get(), podcastDaoProvider.get(), executorProvider.get());
    // The setters run after construction, so the constructor's work of resuming the audio manager
    // and wiring the position source runs while these fields are still null.
    PodcastViewModel_MembersInjector.injectMFeedRepo(instance, mFeedRepoProvider.get());
    PodcastViewModel_MembersInjector.injectMDao(instance, mDaoProvider.get());
    PodcastViewModel_MembersInjector.injectMDownloadMgr(instance, mDownloadMgrProvider.get());
    return instance;
  }

  /**
   * Only stores the providers, so no dependency is fetched until get() is called.
   */
  public static Factory<PodcastViewModel> create(
      Provider<AudioManager> audioManagerProvider,
      Provider<PodcastDao> podcastDaoProvider,
      Provider<Executor> executorProvider,
      Provider<FeedRepo> mFeedRepoProvider,
      Provider<PodcastContentDao> mDaoProvider,
      Provider<DownloadManager> mDownloadMgrProvider) {
    return new PodcastViewModel_Factory(
        audioManagerProvider,
        podcastDaoProvider,
        executorProvider,
        mFeedRepoProvider,
        mDaoProvider,
        mDownloadMgrProvider);
  }

  /**
   * Proxies {@link PodcastViewModel#PodcastViewModel(AudioManager, PodcastDao, Executor)}.
   */
  public static PodcastViewModel newPodcastViewModel(
      AudioManager audioMgr, PodcastDao podcastDao, Executor exec) {
    // Calls the constructor alone, so the returned view model has a null feed repository, content
    // DAO and download manager until an injector sets them.
    return new PodcastViewModel(audioMgr, podcastDao, exec);
  }
}
