/*
 * Makes StreamHomeFragment injectable: the subcomponent named in the module annotation becomes a
 * child of the including component, and its builder is stored as the injector factory for the
 * StreamHomeFragment key.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.stream.StreamHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindStreamHomeFragment.StreamHomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindStreamHomeFragment {
  private FragmentBuilderModule_BindStreamHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(StreamHomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StreamHomeFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StreamHomeFragmentSubcomponent extends AndroidInjector<StreamHomeFragment> {
    /**
     * Being abstract with an empty body, the Builder relies on the inherited seedInstance and
     * build methods.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamHomeFragment> {}
  }
}
