/*
 * Holds one MainActivity and provides it, named "main_activity", along with that activity's
 * support FragmentManager.
 */
package com.alroren.platform.di;

import android.support.v4.app.FragmentManager;

import com.alroren.platform.MainActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

@Module
public class MainActivityModule {
    private final MainActivity mainActivity;

    @Inject
    public MainActivityModule(final MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
    @Provides
    @Named("main_activity")
    public MainActivity providesMainActivity() {
        return mainActivity;
    }

    @PerActivity
    @Provides
    public FragmentManager getInjectedSupportFragmentManager(){
        return mainActivity.getSupportFragmentManager();
    }
}
