/*
 * Registers an injector for AdSyncFragment. The AdSyncFragmentSubcomponent builder is bound into
 * the fragment injector map under the AdSyncFragment class key. dagger.android finds the builder
 * by the fragment's class and uses it to inject that fragment's members.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.ad.AdSyncFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindAdSyncFragment.AdSyncFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindAdSyncFragment
{
  /**
   * The private constructor stops anyone from instantiating or subclassing the abstract module
   * outside this class.
   */
  private FragmentBuilderModule_BindAdSyncFragment()
  {
  }

  @Binds
  @IntoMap
  @FragmentKey(AdSyncFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AdSyncFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AdSyncFragmentSubcomponent extends AndroidInjector<AdSyncFragment>
  {
    /**
     * Stays empty because AndroidInjector.Builder already declares the seed and build steps, with
     * the fragment instance as the seed.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdSyncFragment>
    {
    }
  }
}
