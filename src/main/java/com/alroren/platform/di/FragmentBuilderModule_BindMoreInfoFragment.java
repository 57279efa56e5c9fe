/*
 * Makes MoreInfoFragment injectable by declaring MoreInfoFragmentSubcomponent under the including
 * component and mapping the fragment class to that subcomponent's builder as an injector factory.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.signup.MoreInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindMoreInfoFragment.MoreInfoFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindMoreInfoFragment {
  private FragmentBuilderModule_BindMoreInfoFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(MoreInfoFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MoreInfoFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MoreInfoFragmentSubcomponent extends AndroidInjector<MoreInfoFragment> {
    /**
     * The inherited Builder takes the fragment instance as a seed, so the subcomponent can supply
     * it to what it injects.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoreInfoFragment> {}
  }
}
