/*
 * Stand-in for the Twitter Kit user session (com.twitter.sdk.android.core.TwitterSession).
 */
package com.twitter.sdk.android.core;

/**
 * Lacks Twitter Kit's user id and name.
 */
public class TwitterSession {

    private final TwitterAuthToken mAuthToken;

    public TwitterSession(TwitterAuthToken authToken) {
        mAuthToken = authToken;
    }

    public TwitterAuthToken getAuthToken() {
        return mAuthToken;
    }
}
