/*
 * Supplies DownloadManager instances to Dagger by pulling a context and a Moshi instance from two
 * providers and calling the injectable constructor. Every get() constructs a new manager, so any
 * reuse of a single instance is up to whatever holds this factory.
 */
package com.alroren.platform.manager;

import android.content.Context;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadManager_Factory implements Factory<DownloadManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  public DownloadManager_Factory(
      Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DownloadManager get() {
    return new DownloadManager(contextProvider.get(), moshiProvider.get());
  }

  public static Factory<DownloadManager> create(
      Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider) {
    return new DownloadManager_Factory(contextProvider, moshiProvider);
  }
}
