// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which is not
// served here. It has only the members this app calls; the events it is given are kept in memory,
// in order, so they can be read back.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    private final List<Pair<String, Bundle>> mEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /**
     * One instance per process, whatever context is passed.
     */
    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /**
     * Keeps the event name with a copy of its parameters.
     */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        synchronized (mEvents) {
            // Neither the name nor the parameters are checked. The SDK drops events with invalid
            // or reserved names, which this list keeps.
            mEvents.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        }
    }

    /**
     * The events logged so far, oldest first: name and parameters.
     */
    @NonNull
    public List<Pair<String, Bundle>> getLoggedEvents() {
        synchronized (mEvents) {
            return new ArrayList<>(mEvents);
        }
    }
}
