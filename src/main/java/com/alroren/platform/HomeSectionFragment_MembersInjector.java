/*
 * Injects HomeSectionFragment's only dependency, the child fragment injector it inherits from
 * DaggerFragment, by delegating to DaggerFragment's injector. The provider is stored at
 * construction and queried only when injectMembers runs.
 */
package com.alroren.platform;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeSectionFragment_MembersInjector implements MembersInjector<HomeSectionFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public HomeSectionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<HomeSectionFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new HomeSectionFragment_MembersInjector(childFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(HomeSectionFragment instance) {
    // The abstract class adds no injected fields of its own, so this single call is all that
    // injection does.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }
}
