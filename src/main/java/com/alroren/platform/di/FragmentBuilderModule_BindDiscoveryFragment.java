/*
 * Binds the DiscoveryFragment injector: the DiscoveryFragmentSubcomponent builder is placed in the
 * fragment injector map under the DiscoveryFragment class key. That key is distinct from the
 * entries for DiscoverySingleFragment and DiscoveryDescriptionDialogFragment, so each of the three
 * is looked up separately.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.discovery.DiscoveryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindDiscoveryFragment.DiscoveryFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDiscoveryFragment
{
  private FragmentBuilderModule_BindDiscoveryFragment()
  {
  }

  @Binds
  @IntoMap
  @FragmentKey(DiscoveryFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiscoveryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DiscoveryFragmentSubcomponent extends AndroidInjector<DiscoveryFragment>
  {
    /**
     * The seed and build steps come from AndroidInjector.Builder; the seed is the
     * DiscoveryFragment being injected.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoveryFragment>
    {
    }
  }
}
