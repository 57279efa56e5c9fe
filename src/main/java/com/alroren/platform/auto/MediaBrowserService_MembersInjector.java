/*
 * Dagger members injector for MediaBrowserService. create wraps the constructor, and injectMembers
 * calls the three static setters in turn, passing each the current value of its provider. The
 * service calls AndroidInjection.inject at the start of onCreate, which is what sets these fields
 * before they are read.
 */
package com.alroren.platform.auto;

import com.alroren.platform.manager.AudioManager;
import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.repo.FeedRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the download manager, audio manager and feed repository fields on a MediaBrowserService, fetching each from
 * its provider on every injectMembers call.
 */
public final class MediaBrowserService_MembersInjector implements MembersInjector<MediaBrowserService> {
  /**
   * Each provider is only stored here and is asked for a value only when injectMembers runs, not
   * at construction.
   */
  private final Provider<DownloadManager> _downloadManagerProvider;

  private final Provider<AudioManager> mAudioManagerProvider;

  private final Provider<FeedRepo> mFeedRepoProvider;

  public MediaBrowserService_MembersInjector(
      Provider<DownloadManager> _downloadManagerProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<FeedRepo> mFeedRepoProvider) {
    this._downloadManagerProvider = _downloadManagerProvider;
    this.mAudioManagerProvider = mAudioManagerProvider;
    this.mFeedRepoProvider = mFeedRepoProvider;
  }

  public static MembersInjector<MediaBrowserService> create(
      Provider<DownloadManager> _downloadManagerProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<FeedRepo> mFeedRepoProvider) {
    return new MediaBrowserService_MembersInjector(_downloadManagerProvider, mAudioManagerProvider, mFeedRepoProvider);
  }

  /**
   * All fields are set before the service uses them in onCreate.
   */
  @Override
  public void injectMembers(MediaBrowserService instance) {
    inject_downloadManager(instance, _downloadManagerProvider.get());
    injectMAudioManager(instance, mAudioManagerProvider.get());
    injectMFeedRepo(instance, mFeedRepoProvider.get());
  }

  /**
   * The static setters write straight into the service's package-private fields, so this class
   * must share its package. They can also be called on their own with ready instances.
   */
  public static void inject_downloadManager(
      MediaBrowserService instance, DownloadManager _downloadManager) {
    instance._downloadManager = _downloadManager;
  }

  public static void injectMAudioManager(
      MediaBrowserService instance, AudioManager mAudioManager) {
    instance.mAudioManager = mAudioManager;
  }

  public static void injectMFeedRepo(MediaBrowserService instance, FeedRepo mFeedRepo) {
    instance.mFeedRepo = mFeedRepo;
  }
}
