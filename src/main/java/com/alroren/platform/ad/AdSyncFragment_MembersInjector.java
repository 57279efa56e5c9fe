/*
 * Fills AdSyncFragment's @Inject fields from three providers captured at construction.
 * injectMembers first sets the child fragment injector that the DaggerFragment base class needs,
 * then the view model factory and the app config repository. Each static inject method assigns one
 * field and can be called alone. Both fields must be set before onActivityCreated, which uses them
 * at once.
 */
package com.alroren.platform.ad;

import android.support.v4.app.Fragment;

import com.alroren.platform.di.ViewModelFactory;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AdSyncFragment_MembersInjector implements MembersInjector<AdSyncFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AdSyncFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  public static MembersInjector<AdSyncFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AdSyncFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider, appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(AdSyncFragment instance) {
    // Whether get() returns a new or shared instance depends on each provider's scope, not on this
    // class.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  public static void injectViewModelFactory(
      AdSyncFragment instance, ViewModelFactory viewModelFactory) {
    // Assigned directly because the field is package-private.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppConfigRepository(
      AdSyncFragment instance, AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
