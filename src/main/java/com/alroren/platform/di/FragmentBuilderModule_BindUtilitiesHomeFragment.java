/*
 * Registers UtilitiesHomeFragment so it can inject itself: its subcomponent is declared under the
 * including component, and that subcomponent's builder becomes the injector factory mapped to the
 * UtilitiesHomeFragment class.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.utilities.UtilitiesHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindUtilitiesHomeFragment.UtilitiesHomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindUtilitiesHomeFragment {
  private FragmentBuilderModule_BindUtilitiesHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(UtilitiesHomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UtilitiesHomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface UtilitiesHomeFragmentSubcomponent extends AndroidInjector<UtilitiesHomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UtilitiesHomeFragment> {}
  }
}
