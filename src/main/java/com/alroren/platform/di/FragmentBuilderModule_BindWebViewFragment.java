/*
 * Makes WebViewFragment injectable, mapping its class to the builder of
 * WebViewFragmentSubcomponent in the fragment injector factory map of the including component.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.WebViewFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuilderModule_BindWebViewFragment.WebViewFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindWebViewFragment {
  private FragmentBuilderModule_BindWebViewFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WebViewFragmentSubcomponent.Builder builder);

  /**
   * Each injection builds a new subcomponent seeded with the WebViewFragment instance, then fills
   * its injected members.
   */
  @Subcomponent
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewFragment> {}
  }
}
