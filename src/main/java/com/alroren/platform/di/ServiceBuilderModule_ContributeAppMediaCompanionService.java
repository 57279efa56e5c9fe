/*
 * Registers AppMediaCompanionService for injection: AppMediaCompanionServiceSubcomponent is
 * declared under the including component, and its builder is mapped, as an AndroidInjector
 * factory, under the service's class in the Service-keyed map.
 */
package com.alroren.platform.di;

import android.app.Service;

import com.alroren.platform.AppMediaCompanionService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ServiceBuilderModule_ContributeAppMediaCompanionService.AppMediaCompanionServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributeAppMediaCompanionService {
  private ServiceBuilderModule_ContributeAppMediaCompanionService() {}

  @Binds
  @IntoMap
  @ServiceKey(AppMediaCompanionService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(AppMediaCompanionServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface AppMediaCompanionServiceSubcomponent extends AndroidInjector<AppMediaCompanionService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppMediaCompanionService> {}
  }
}
