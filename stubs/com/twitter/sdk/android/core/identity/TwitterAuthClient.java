/*
 * Stand-in for the Twitter Kit sign-in flow (com.twitter.sdk.android.core.identity.TwitterAuthClient).
 * There is no Twitter here: authorize completes, on the main thread, as the one stand-in Twitter
 * account (token "twitter-standin-account"). The Firebase Auth stand-in turns that token into the
 * same app user each time.
 */
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    static final String STANDIN_ACCOUNT_TOKEN = "twitter-standin-account";
    static final String STANDIN_ACCOUNT_SECRET = "twitter-standin-secret";

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        // Needs no onActivityResult forwarding, unlike Twitter Kit, whose sign-in returns through
        // the activity's result.
        new Handler(Looper.getMainLooper()).post(() -> callback.success(new Result<>(
                new TwitterSession(new TwitterAuthToken(STANDIN_ACCOUNT_TOKEN, STANDIN_ACCOUNT_SECRET)))));
    }
}
