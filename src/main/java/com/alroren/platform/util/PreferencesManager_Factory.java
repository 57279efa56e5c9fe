/*
 * Builds PreferencesManager instances for Dagger from a Context provider.
 */
package com.alroren.platform.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public PreferencesManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    // Constructs a new PreferencesManager on every call, reading the Context from the provider
    // each time; this class caches nothing.
    return new PreferencesManager(contextProvider.get());
  }

  public static Factory<PreferencesManager> create(Provider<Context> contextProvider) {
    return new PreferencesManager_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context without a provider.
   */
  public static PreferencesManager newPreferencesManager(Context context) {
    return new PreferencesManager(context);
  }
}
