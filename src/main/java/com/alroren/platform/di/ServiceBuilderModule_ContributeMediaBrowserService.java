/*
 * Binds the injector factory for MediaBrowserService into the map keyed by service class.
 * Injecting that service looks up its class in the map, takes the subcomponent builder and builds
 * an injector for that one service instance.
 */
package com.alroren.platform.di;

import android.app.Service;

import com.alroren.platform.auto.MediaBrowserService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector subcomponent for MediaBrowserService in the service injector map.
 */
@Module(subcomponents = ServiceBuilderModule_ContributeMediaBrowserService.MediaBrowserServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributeMediaBrowserService {
  /**
   * The class is abstract and only declares bindings; the private constructor also stops it being
   * subclassed from outside.
   */
  private ServiceBuilderModule_ContributeMediaBrowserService() {}

  @Binds
  @IntoMap
  @ServiceKey(MediaBrowserService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MediaBrowserServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface MediaBrowserServiceSubcomponent extends AndroidInjector<MediaBrowserService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MediaBrowserService> {}
  }
}
