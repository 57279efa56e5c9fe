/*
 * Provides a FragmentManager by asking one MainActivityModule for it on every get(), with no
 * caching of its own.
 */
package com.alroren.platform.di;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_GetInjectedSupportFragmentManagerFactory implements Factory<FragmentManager> {
  private final MainActivityModule module;

  public MainActivityModule_GetInjectedSupportFragmentManagerFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    // A null from the module fails here with a NullPointerException carrying this message, since
    // the provides method is not marked @Nullable.
    return Preconditions.checkNotNull(module.getInjectedSupportFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentManager> create(MainActivityModule module) {
    return new MainActivityModule_GetInjectedSupportFragmentManagerFactory(module);
  }
}
