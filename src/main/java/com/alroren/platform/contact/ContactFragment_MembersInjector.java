/*
 * Dagger's members injector for ContactFragment keeps one Provider per injected field. In
 * injectMembers it takes a value from each provider and assigns it straight to the matching
 * package-private field.
 */
package com.alroren.platform.contact;

import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.repo.ContactRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<AppConfigRepository> mConfigProvider;

  private final Provider<ViewModelProvider.Factory> mViewModelFactoryProvider;

  private final Provider<ContactRepository> mContactRepoProvider;

  public ContactFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<ContactRepository> mContactRepoProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.mConfigProvider = mConfigProvider;
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
    this.mContactRepoProvider = mContactRepoProvider;
  }

  /**
   * create builds a new injector over the given providers; each injectMembers call then asks them
   * for current values.
   */
  public static MembersInjector<ContactFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<AppConfigRepository> mConfigProvider,
      Provider<ViewModelProvider.Factory> mViewModelFactoryProvider,
      Provider<ContactRepository> mContactRepoProvider) {
    return new ContactFragment_MembersInjector(
        childFragmentInjectorProvider, mConfigProvider, mViewModelFactoryProvider, mContactRepoProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // DaggerFragment's own child fragment injector is set first, then this class's fields in
    // declaration order.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
    injectMContactRepo(instance, mContactRepoProvider.get());
  }

  /**
   * These write the fields directly, which works only because this class shares the fragment's
   * package.
   */
  public static void injectMConfig(ContactFragment instance, AppConfigRepository mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMViewModelFactory(
      ContactFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }

  public static void injectMContactRepo(ContactFragment instance, ContactRepository mContactRepo) {
    instance.mContactRepo = mContactRepo;
  }
}
