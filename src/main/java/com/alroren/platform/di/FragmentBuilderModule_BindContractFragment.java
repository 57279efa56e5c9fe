/*
 * Registers the injector for ContactFragment; the module and method names say Contract, but the
 * subcomponent, the map key and the injected type are all ContactFragment. The builder bound here
 * creates a fresh subcomponent for each injection request.
 */
package com.alroren.platform.di;

import android.support.v4.app.Fragment;

import com.alroren.platform.contact.ContactFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilderModule_BindContractFragment.ContactFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BindContractFragment
{
  private FragmentBuilderModule_BindContractFragment()
  {
  }

  /**
   * FragmentKey uses the class literal, so the entry matches only ContactFragment itself, not
   * classes that extend it.
   */
  @Binds
  @IntoMap
  @FragmentKey(ContactFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ContactFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ContactFragmentSubcomponent extends AndroidInjector<ContactFragment>
  {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactFragment>
    {
    }
  }
}
