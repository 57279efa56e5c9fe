/*
 * Lets HomeTutorialDialog receive injection by adding its subcomponent builder to the
 * fragment-keyed map of AndroidInjector factories.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.HomeTutorialDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindHomeTutorialDialogFragment.HomeTutorialDialogSubcomponent.class)
public abstract class FragmentBuilderModule_BindHomeTutorialDialogFragment {
  private FragmentBuilderModule_BindHomeTutorialDialogFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeTutorialDialog.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeTutorialDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface HomeTutorialDialogSubcomponent extends AndroidInjector<HomeTutorialDialog> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeTutorialDialog> {}
  }
}
