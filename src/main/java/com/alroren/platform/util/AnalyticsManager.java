/*
 * A single-instance injectable analytics object; its constructor takes the app Context and keeps
 * none of it.
 */
package com.alroren.platform.util;

import android.content.Context;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Analytics hook handed to the alarm repository; it records nothing of its own.
 */
@Singleton
public class AnalyticsManager {
    @Inject
    public AnalyticsManager(Context context) {
    }
}
