/*
 * Registers an injector for HomeFragment: the module attaches HomeFragmentSubcomponent to
 * whichever component includes it, and binds that subcomponent's builder into the map of fragment
 * injector factories keyed by fragment class.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindHomeFragment {
  /**
   * Private so the module is never instantiated; it only carries abstract binding declarations.
   */
  private FragmentBuilderModule_BindHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
