/*
 * Registers NewsHomeFragment for member injection: its subcomponent is declared as a child of the
 * including component, and its builder is bound into the fragment-class-keyed factory map.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.news.NewsHomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindNewsHomeFragment.NewsHomeFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindNewsHomeFragment {
  private FragmentBuilderModule_BindNewsHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(NewsHomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(NewsHomeFragmentSubcomponent.Builder builder);

  /**
   * Adds nothing to AndroidInjector, so it just injects the members of a NewsHomeFragment
   * instance.
   */
  @Subcomponent
  public interface NewsHomeFragmentSubcomponent extends AndroidInjector<NewsHomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsHomeFragment> {}
  }
}
