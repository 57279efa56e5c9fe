/*
 * Application class whose Dagger graph is built by applicationInjector; DaggerApplication injects
 * the fields below from that graph during onCreate.
 */
package com.alroren.platform;

import android.content.Context;

import com.alroren.platform.di.AppComponent;
import com.alroren.platform.di.DaggerAppComponent;
import com.alroren.platform.repo.AppConfigRepository;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import javax.inject.Inject;

/**
 * Builds the app's Dagger graph at process start; injecting the application creates the
 * AppConfigRepository, which starts the remote config fetch.
 */
public class AlrorenApplication extends DaggerApplication {
    @Inject
    AppComponent appComponent;

    @Inject
    AppConfigRepository appConfigRepository;

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // DaggerApplication calls this and uses the component it returns to inject this
        // application.
        return DaggerAppComponent.builder().create(this);
    }

    /**
     * The graph, for classes the system creates outside it (the alarm receivers).
     */
    public static AppComponent getAppComponent(Context context) {
        // The cast needs the application context to be AlrorenApplication, and the field stays
        // null until the application's onCreate has run the injection.
        return ((AlrorenApplication) context.getApplicationContext()).appComponent;
    }

    public AppConfigRepository getAppConfigRepository() {
        return appConfigRepository;
    }
}
