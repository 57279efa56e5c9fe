/*
 * Makes BottomPlayerFragment injectable through dagger.android. It declares a subcomponent for the
 * fragment and puts that subcomponent's builder into the injector factory map, keyed by the
 * BottomPlayerFragment class. The injection lookup then goes from the fragment's class to this
 * builder and on to a new subcomponent.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.bottomplayer.BottomPlayerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindBottomPlayerFragment.BottomPlayerFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindBottomPlayerFragment
{
  private FragmentBuilderModule_BindBottomPlayerFragment()
  {
  }

  @Binds
  @IntoMap
  @FragmentKey(BottomPlayerFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BottomPlayerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BottomPlayerFragmentSubcomponent extends AndroidInjector<BottomPlayerFragment>
  {
    /**
     * The inherited seed step receives the BottomPlayerFragment being injected; build then returns
     * the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BottomPlayerFragment>
    {
    }
  }
}
