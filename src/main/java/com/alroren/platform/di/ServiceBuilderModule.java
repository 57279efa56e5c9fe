package com.alroren.platform.di;

import com.alroren.platform.AppMediaCompanionService;
import com.alroren.platform.auto.MediaBrowserService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Binds the service sub-components within the app.
 */
@Module
public abstract class ServiceBuilderModule {
    /**
     * Generates a subcomponent and map entry so AppMediaCompanionService can inject itself.
     */
    @ContributesAndroidInjector
    abstract AppMediaCompanionService contributeAppMediaCompanionService();

    /**
     * Generates a subcomponent and map entry so the car and voice browser service can inject itself.
     */
    @ContributesAndroidInjector
    abstract MediaBrowserService contributeMediaBrowserService();
}
