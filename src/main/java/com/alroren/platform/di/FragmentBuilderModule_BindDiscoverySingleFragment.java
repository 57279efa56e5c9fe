/*
 * Registers the injector factory for DiscoverySingleFragment by binding its subcomponent builder
 * into the map under the DiscoverySingleFragment class. When injection runs for that fragment, the
 * builder is looked up by the fragment's class and a new subcomponent is built to supply its
 * fields.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.discovery.DiscoverySingleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindDiscoverySingleFragment.DiscoverySingleFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDiscoverySingleFragment
{
  private FragmentBuilderModule_BindDiscoverySingleFragment()
  {
  }

  /**
   * IntoMap combined with FragmentKey adds one entry to the shared map; a second binding with the
   * same key would fail graph construction.
   */
  @Binds
  @IntoMap
  @FragmentKey(DiscoverySingleFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiscoverySingleFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DiscoverySingleFragmentSubcomponent extends AndroidInjector<DiscoverySingleFragment>
  {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoverySingleFragment>
    {
    }
  }
}
