/*
 * Registers MainActivity with dagger.android by binding the MainActivitySubcomponent builder into
 * the activity injector-factory map under MainActivity's key. The subcomponent installs
 * FragmentBuilderModule, so the activity's fragments get their injectors from it.
 */
package com.alroren.platform.di;

import android.app.Activity;

import com.alroren.platform.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindMainActivity {
  /**
   * Private so nothing instantiates it; the module declares only abstract bindings.
   */
  private ActivityBuilderModule_BindMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FragmentBuilderModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
