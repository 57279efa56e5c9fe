/*
 * Binds the AlarmFragmentSubcomponent builder into the map of support-fragment injector factories
 * under the AlarmFragment key. When an AlarmFragment asks to be injected, that builder creates the
 * subcomponent that fills the fragment's fields.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.alarm.AlarmFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindAlarmFragment.AlarmFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindAlarmFragment
{
  private FragmentBuilderModule_BindAlarmFragment()
  {
  }

  /**
   * Binds is used because the builder already is an AndroidInjector.Factory, so no provider method
   * is needed.
   */
  @Binds
  @IntoMap
  @FragmentKey(AlarmFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AlarmFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AlarmFragmentSubcomponent extends AndroidInjector<AlarmFragment>
  {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlarmFragment>
    {
    }
  }
}
