/*
 * Contributes LoginFragment's injector: the binding below puts the LoginFragmentSubcomponent
 * builder into the map of fragment injector factories under the LoginFragment class key.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.login.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindLoginFragment.LoginFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindLoginFragment {
  private FragmentBuilderModule_BindLoginFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(LoginFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
