// Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo, which is not served here.
// Only the member this app calls: the settings in force when the info was taken.
package com.google.firebase.remoteconfig;

/**
 * No fetch time or fetch status, unlike Remote Config's.
 */
public class FirebaseRemoteConfigInfo {
    private final FirebaseRemoteConfigSettings mConfigSettings;

    FirebaseRemoteConfigInfo(FirebaseRemoteConfigSettings configSettings) {
        mConfigSettings = configSettings;
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return mConfigSettings;
    }
}
