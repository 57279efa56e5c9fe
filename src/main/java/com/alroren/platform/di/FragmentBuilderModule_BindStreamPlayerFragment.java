/*
 * Adds StreamPlayerFragment to fragment injection by binding StreamPlayerFragmentSubcomponent's
 * builder into the class-keyed map of AndroidInjector factories and attaching that subcomponent to
 * whichever component includes this module.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.streamplayer.StreamPlayerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindStreamPlayerFragment.StreamPlayerFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindStreamPlayerFragment {
  private FragmentBuilderModule_BindStreamPlayerFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(StreamPlayerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StreamPlayerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StreamPlayerFragmentSubcomponent extends AndroidInjector<StreamPlayerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamPlayerFragment> {}
  }
}
