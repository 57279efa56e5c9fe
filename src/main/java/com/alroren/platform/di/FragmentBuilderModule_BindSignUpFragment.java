/*
 * Lets SignUpFragment be injected: SignUpFragmentSubcomponent is declared as a child subcomponent
 * and its builder is bound, as an AndroidInjector factory, into the map keyed by fragment class.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.signup.SignUpFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindSignUpFragment.SignUpFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSignUpFragment {
  private FragmentBuilderModule_BindSignUpFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SignUpFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SignUpFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    /**
     * Abstract with no members of its own; the seed-and-build steps come from
     * AndroidInjector.Builder.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignUpFragment> {}
  }
}
