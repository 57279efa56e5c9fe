/*
 * Dagger factory that builds a PodcastRecyclerViewAdapter from six providers: two click listeners,
 * a PodcastViewModel, the PodcastSection being shown, a DownloadManager and the app configuration
 * repository. get calls each provider once, in constructor order, and returns a new adapter every
 * time, so two adapters share a dependency only if its provider returns the same instance. create
 * wraps the providers without calling them, and newPodcastRecyclerViewAdapter lets callers outside
 * the package reach the package-private constructor. The field order, the create parameters and
 * the constructor arguments all line up, so adding a dependency means changing all of them
 * together.
 */
package com.alroren.platform.podcasthome;

import com.alroren.platform.manager.DownloadManager;
import com.alroren.platform.model.PodcastSection;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastRecyclerViewAdapter_Factory implements Factory<PodcastRecyclerViewAdapter> {
  /**
   * Supplies the episode listener that receives play, download and delete-request clicks.
   */
  private final Provider<PodcastViewModel.OnPodcastEpisodeInteractionListener> listenerProvider;

  /**
   * Supplies the second listener, which becomes the adapter's whole-row click listener.
   */
  private final Provider<PodcastFragment.OnEpisodeParentInteractionListener> anotherListenerProvider;

  private final Provider<PodcastViewModel> podcastViewModelProvider;

  private final Provider<PodcastSection> podcastSectionProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<AppConfigRepository> configRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public PodcastRecyclerViewAdapter_Factory(
      Provider<PodcastViewModel.OnPodcastEpisodeInteractionListener> listenerProvider,
      Provider<PodcastFragment.OnEpisodeParentInteractionListener> anotherListenerProvider,
      Provider<PodcastViewModel> podcastViewModelProvider,
      Provider<PodcastSection> podcastSectionProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AppConfigRepository> configRepositoryProvider) {
    this.listenerProvider = listenerProvider;
    this.anotherListenerProvider = anotherListenerProvider;
    this.podcastViewModelProvider = podcastViewModelProvider;
    this.podcastSectionProvider = podcastSectionProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PodcastRecyclerViewAdapter get() {
    // Arguments are taken in the same order as the adapter's constructor parameters: episode
    // listener, row listener, view model, section, download manager, repository.
    return newPodcastRecyclerViewAdapter(listenerProvider.get(), anotherListenerProvider.get(), podcastViewModelProvider.get(), podcastSectionProvider.get(), downloadManagerProvider.get(), configRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory.
   */
  public static Factory<PodcastRecyclerViewAdapter> create(
      Provider<PodcastViewModel.OnPodcastEpisodeInteractionListener> listenerProvider,
      Provider<PodcastFragment.OnEpisodeParentInteractionListener> anotherListenerProvider,
      Provider<PodcastViewModel> podcastViewModelProvider,
      Provider<PodcastSection> podcastSectionProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<AppConfigRepository> configRepositoryProvider) {
    return new PodcastRecyclerViewAdapter_Factory(listenerProvider, anotherListenerProvider, podcastViewModelProvider, podcastSectionProvider, downloadManagerProvider, configRepositoryProvider);
  }

  /**
   * Builds an adapter straight from values, skipping the providers; each value is stored unchanged
   * by the constructor.
   */
  public static PodcastRecyclerViewAdapter newPodcastRecyclerViewAdapter(
      PodcastViewModel.OnPodcastEpisodeInteractionListener listener,
      PodcastFragment.OnEpisodeParentInteractionListener listener2,
      PodcastViewModel podcastViewModel,
      PodcastSection podcast,
      DownloadManager downloadMgr,
      AppConfigRepository appConfigRepo) {
    return new PodcastRecyclerViewAdapter(listener, listener2, podcastViewModel, podcast, downloadMgr, appConfigRepo);
  }
}
