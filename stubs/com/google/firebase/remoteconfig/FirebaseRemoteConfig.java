// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
// which is not served here. Only the members this app calls. Defaults come from an XML resource in
// the defaults format (<defaultsMap><entry><key/><value/></entry>...</defaultsMap>). There is no
// remote console behind this stand-in, so a fetch brings an empty set of remote values; it
// completes through a real gms Task, and activateFetched makes the fetched set current. Values
// not in the current set come from the defaults.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.support.annotation.NonNull;
import android.support.annotation.XmlRes;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    private static FirebaseRemoteConfig sInstance;

    private final Context mContext;
    private final Map<String, String> mDefaults = new HashMap<>();
    private Map<String, String> mActivated = new HashMap<>();
    /** The last fetched set not yet activated, or null. */
    private Map<String, String> mFetched;
    /** Time of the last fetch that reached the remote side, or -1. */
    private long mLastFetchMillis = -1;
    /**
     * Only getInfo hands this back; nothing here reads developer mode, which in Remote Config
     * lifts fetch throttling.
     */
    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig(Context context) {
        mContext = context;
    }

    /**
     * One instance per process, bound to the running application.
     */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            // Reaches the application through ActivityThread, whereas Remote Config takes it from
            // the default FirebaseApp.
            sInstance = new FirebaseRemoteConfig(currentApplication());
        }
        return sInstance;
    }

    public synchronized void setConfigSettings(@NonNull FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
    }

    @NonNull
    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(mSettings);
    }

    /**
     * Replaces the defaults with the entries of the given XML resource.
     */
    public void setDefaults(@XmlRes int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = mContext.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        defaults.put(key, value);
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "could not read defaults", e);
            return;
        } finally {
            parser.close();
        }
        synchronized (this) {
            mDefaults.clear();
            mDefaults.putAll(defaults);
        }
    }

    /**
     * Fetches the remote values unless the last fetch is younger than cacheExpirationSeconds, in
     * which case the task succeeds without a new fetch.
     */
    @NonNull
    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (mLastFetchMillis < 0 || now - mLastFetchMillis >= cacheExpirationSeconds * 1000) {
                // No values are published remotely for this app.
                mFetched = new HashMap<>();
                mLastFetchMillis = now;
            }
        }
        // Always succeeds and is already completed; Remote Config's fetch can fail, for instance
        // when throttled or without network.
        source.setResult(null);
        return source.getTask();
    }

    /**
     * Makes the last fetched values current; false when nothing was fetched since the last
     * activation.
     */
    public synchronized boolean activateFetched() {
        if (mFetched == null) {
            return false;
        }
        mActivated = mFetched;
        mFetched = null;
        return true;
    }

    /**
     * The activated value, else the default, else an empty string.
     */
    @NonNull
    public synchronized String getString(@NonNull String key) {
        String value = mActivated.get(key);
        if (value == null) {
            value = mDefaults.get(key);
        }
        return value != null ? value : "";
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
