/*
 * Wraps the app's default SharedPreferences behind typed get and put helpers, shared as one
 * injected instance.
 */
package com.alroren.platform.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app's stored flags and values, kept in the default shared preferences.
 */
@Singleton
public class PreferencesManager {
    private final SharedPreferences mPrefs;

    @Inject
    public PreferencesManager(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * For what the helpers do not cover, such as registering change listeners.
     */
    public SharedPreferences getSharedPreferences() {
        return mPrefs;
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value but a failed write is not reported.
        mPrefs.edit().putBoolean(key, value).apply();
    }

    /**
     * False when the key was never written.
     */
    public boolean getBoolean(String key) {
        return mPrefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        // A null value removes the key, after which getString returns null again.
        mPrefs.edit().putString(key, value).apply();
    }

    /**
     * Null when the key was never written.
     */
    public String getString(String key) {
        return mPrefs.getString(key, null);
    }
}
