/*
 * Makes ForgotFragment injectable through dagger.android; the module carries the Forget spelling,
 * while the subcomponent and map key use ForgotFragment. Its builder is bound into the
 * support-fragment injector map, so the fragment's class leads to this subcomponent.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.forgot.ForgotFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindForgetFragment.ForgotFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindForgetFragment
{
  private FragmentBuilderModule_BindForgetFragment()
  {
  }

  @Binds
  @IntoMap
  @FragmentKey(ForgotFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ForgotFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ForgotFragmentSubcomponent extends AndroidInjector<ForgotFragment>
  {
    /**
     * The builder has no members of its own; the seed and build steps come from
     * AndroidInjector.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotFragment>
    {
    }
  }
}
