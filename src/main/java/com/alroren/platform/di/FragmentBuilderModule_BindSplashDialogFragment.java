/*
 * Registers SplashDialogFragment for injection, adding the builder of
 * SplashDialogFragmentSubcomponent to the fragment injector factory map under the
 * SplashDialogFragment class key, and declaring that subcomponent under the including component.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.SplashDialogFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindSplashDialogFragment.SplashDialogFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindSplashDialogFragment {
  private FragmentBuilderModule_BindSplashDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(SplashDialogFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SplashDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SplashDialogFragmentSubcomponent extends AndroidInjector<SplashDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashDialogFragment> {}
  }
}
