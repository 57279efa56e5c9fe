/*
 * Wires PodcastHomeFragment into fragment injection by declaring its subcomponent under the
 * including component and adding that subcomponent's builder to the map of injector factories,
 * keyed by the PodcastHomeFragment class.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.podcasthome.PodcastHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindPodcastHomeFragment.PodcastHomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindPodcastHomeFragment {
  private FragmentBuilderModule_BindPodcastHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(PodcastHomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(PodcastHomeFragmentSubcomponent.Builder builder);

  /**
   * A fresh subcomponent is built per injection request, seeded with the fragment being injected.
   */
  @Subcomponent
  public interface PodcastHomeFragmentSubcomponent extends AndroidInjector<PodcastHomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PodcastHomeFragment> {}
  }
}
