/*
 * Registers ProfileFragment's injector factory: the ProfileFragmentSubcomponent builder is mapped
 * under the ProfileFragment class in the fragment injector map of the component that includes this
 * module.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.profile.ProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindProfileFragment {
  private FragmentBuilderModule_BindProfileFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
