/*
 * Fills the injected fields of an AlrorenApplication from seven providers given at construction. A
 * call to injectMembers takes one value from each provider and hands the five dispatching
 * injectors to DaggerApplication_MembersInjector. It then runs that class's marking step and
 * finally sets the application's own appComponent and appConfigRepository fields. The static
 * inject methods let a caller set a single field without building the injector.
 */
package com.alroren.platform;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.alroren.platform.di.AppComponent;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AlrorenApplication_MembersInjector implements MembersInjector<AlrorenApplication> {
  /**
   * The providers are kept instead of their values, so every injectMembers call makes a fresh
   * get(); whether that returns a shared instance depends on the provider.
   */
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  private final Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider;

  private final Provider<AppComponent> appComponentProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public AlrorenApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.contentProviderInjectorProvider = contentProviderInjectorProvider;
    this.appComponentProvider = appComponentProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  /**
   * Same as calling the constructor. Each of the seven providers has a distinct parameterized
   * type, so a misordered argument fails to compile instead of injecting the wrong value.
   */
  public static MembersInjector<AlrorenApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjectorProvider,
      Provider<AppComponent> appComponentProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new AlrorenApplication_MembersInjector(activityInjectorProvider, broadcastReceiverInjectorProvider, fragmentInjectorProvider, serviceInjectorProvider, contentProviderInjectorProvider, appComponentProvider, appConfigRepositoryProvider);
  }

  @Override
  public void injectMembers(AlrorenApplication instance) {
    // These five go through DaggerApplication_MembersInjector because it owns the base-class
    // fields; AlrorenApplication does not assign them itself.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjectorProvider.get());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjectorProvider.get());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjectorProvider.get());
    // The base-class marking step follows all five base injectors and precedes the two subclass
    // fields.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    injectAppComponent(instance, appComponentProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, which works only because appComponent is not private and shares
   * this package; no null check is made.
   */
  public static void injectAppComponent(AlrorenApplication instance, AppComponent appComponent) {
    instance.appComponent = appComponent;
  }

  public static void injectAppConfigRepository(AlrorenApplication instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
