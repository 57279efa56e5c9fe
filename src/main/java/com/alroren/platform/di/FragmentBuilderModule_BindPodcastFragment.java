/*
 * Adds PodcastFragment to the fragments that can inject themselves, binding the builder of
 * PodcastFragmentSubcomponent as the injector factory stored under the PodcastFragment key.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.podcasthome.PodcastFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindPodcastFragment.PodcastFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindPodcastFragment {
  /**
   * Blocks instantiation; Dagger reads the abstract declarations and never needs an instance.
   */
  private FragmentBuilderModule_BindPodcastFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PodcastFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PodcastFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface PodcastFragmentSubcomponent extends AndroidInjector<PodcastFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PodcastFragment> {}
  }
}
