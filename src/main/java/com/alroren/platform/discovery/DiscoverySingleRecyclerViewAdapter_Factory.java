/*
 * Builds a DiscoverySingleRecyclerViewAdapter for Dagger. Each get() makes a new adapter from the
 * current Picasso and AppConfigRepository providers, and create wraps the two providers.
 */
package com.alroren.platform.discovery;

import com.alroren.platform.repo.AppConfigRepository;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoverySingleRecyclerViewAdapter_Factory implements Factory<DiscoverySingleRecyclerViewAdapter> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public DiscoverySingleRecyclerViewAdapter_Factory(
      Provider<Picasso> picassoProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.picassoProvider = picassoProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  /**
   * Not shared between calls. The fragment builds its own adapter with new rather than through
   * this factory.
   */
  @Override
  public DiscoverySingleRecyclerViewAdapter get() {
    return new DiscoverySingleRecyclerViewAdapter(picassoProvider.get(), appConfigRepositoryProvider.get());
  }

  public static Factory<DiscoverySingleRecyclerViewAdapter> create(
      Provider<Picasso> picassoProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new DiscoverySingleRecyclerViewAdapter_Factory(picassoProvider, appConfigRepositoryProvider);
  }
}
