/*
 * Dagger factory that builds an AppConfigRepository from a provided Context; each get() constructs
 * a new instance, which also starts a new remote config fetch.
 */
package com.alroren.platform.repo;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigRepository_Factory implements Factory<AppConfigRepository> {
  private final Provider<Context> contextProvider;

  public AppConfigRepository_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigRepository get() {  
    return new AppConfigRepository(contextProvider.get());
  }

  public static Factory<AppConfigRepository> create(Provider<Context> contextProvider) {  
    return new AppConfigRepository_Factory(contextProvider);
  }
}
