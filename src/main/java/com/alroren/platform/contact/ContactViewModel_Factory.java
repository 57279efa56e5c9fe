/*
 * Dagger factory for ContactViewModel holds a Provider for each constructor argument; on every get
 * it takes a value from each and builds a new view model. create wraps the given providers in a
 * new factory. newContactViewModel calls the package-private constructor directly with ready
 * values, so code outside the package can build one too.
 */
package com.alroren.platform.contact;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.ContactRepository;
import com.alroren.platform.repo.FeedRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<FeedRepo> feedRepoProvider;

  private final Provider<ContactRepository> contactRepoProvider;

  public ContactViewModel_Factory(
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FeedRepo> feedRepoProvider,
      Provider<ContactRepository> contactRepoProvider) {
    this.appConfigProvider = appConfigProvider;
    this.feedRepoProvider = feedRepoProvider;
    this.contactRepoProvider = contactRepoProvider;
  }

  @Override
  public ContactViewModel get() {
    // Argument order matches the constructor: config, feed repository, contact repository.
    return new ContactViewModel(
        appConfigProvider.get(), feedRepoProvider.get(), contactRepoProvider.get());
  }

  public static Factory<ContactViewModel> create(
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FeedRepo> feedRepoProvider,
      Provider<ContactRepository> contactRepoProvider) {
    return new ContactViewModel_Factory(appConfigProvider, feedRepoProvider, contactRepoProvider);
  }

  /** Proxies {@link ContactViewModel#ContactViewModel} */
  public static ContactViewModel newContactViewModel(
      AppConfigRepository appConfig, FeedRepo feedRepo, ContactRepository contactRepo) {
    return new ContactViewModel(appConfig, feedRepo, contactRepo);
  }
}
