/*
 * Lets DiscoveryDescriptionDialogFragment take part in dagger.android injection. A subcomponent
 * dedicated to that dialog is declared, and its builder is bound into the support-fragment
 * injector map under the dialog's class. The dialog is keyed as a support Fragment like the
 * others, which places it in the same map and lookup path as ordinary fragments.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.discovery.DiscoveryDescriptionDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment.DiscoveryDescriptionDialogFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment
{
  /**
   * The private constructor keeps the module from being instantiated outside this class; Dagger
   * only reads its annotations.
   */
  private FragmentBuilderModule_BindDiscoveryDescriptionDialogFragment()
  {
  }

  @Binds
  @IntoMap
  @FragmentKey(DiscoveryDescriptionDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DiscoveryDescriptionDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface DiscoveryDescriptionDialogFragmentSubcomponent extends AndroidInjector<DiscoveryDescriptionDialogFragment>
  {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DiscoveryDescriptionDialogFragment>
    {
    }
  }
}
