/*
 * Declares a Dagger-built Android injector for MainActivity whose subcomponent also installs
 * FragmentBuilderModule.
 */
package com.alroren.platform.di;

import com.alroren.platform.MainActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class ActivityBuilderModule {

    @ContributesAndroidInjector(modules = FragmentBuilderModule.class)
    abstract MainActivity bindMainActivity();

}
