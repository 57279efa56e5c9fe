/*
 * Assigns FeedRepo's webService and mAppConfigRepo fields in one of two ways. injectMembers takes
 * them from its two stored providers, while FeedRepo_Factory.get() calls the static methods
 * directly after construction. Because the static methods write the fields directly, those fields
 * must stay visible to this package.
 */
package com.alroren.platform.repo;

import com.alroren.platform.network.WebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedRepo_MembersInjector implements MembersInjector<FeedRepo> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<AppConfigRepository> mAppConfigRepoProvider;

  public FeedRepo_MembersInjector(
      Provider<WebService> webServiceProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    this.webServiceProvider = webServiceProvider;
    this.mAppConfigRepoProvider = mAppConfigRepoProvider;
  }

  public static MembersInjector<FeedRepo> create(
      Provider<WebService> webServiceProvider,
      Provider<AppConfigRepository> mAppConfigRepoProvider) {
    return new FeedRepo_MembersInjector(webServiceProvider, mAppConfigRepoProvider);
  }

  @Override
  public void injectMembers(FeedRepo instance) {
    injectWebService(instance, webServiceProvider.get());
    injectMAppConfigRepo(instance, mAppConfigRepoProvider.get());
  }

  /**
   * Plain assignment with no check: a null argument leaves the field null, and a second call
   * overwrites the earlier value.
   */
  public static void injectWebService(FeedRepo instance, WebService webService) {
    instance.webService = webService;
  }

  public static void injectMAppConfigRepo(FeedRepo instance, AppConfigRepository mAppConfigRepo) {
    instance.mAppConfigRepo = mAppConfigRepo;
  }
}
