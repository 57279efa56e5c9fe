/*
 * Stand-in for the Facebook SDK's login flow (com.facebook.login.LoginManager). There is no Facebook
 * here: a login completes, on the main thread, as the one stand-in Facebook account, whose access
 * token is "facebook-standin-account". The Firebase Auth stand-in turns that token into the same
 * app user each time.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    static final String STANDIN_ACCOUNT_TOKEN = "facebook-standin-account";

    private static LoginManager sInstance;

    private FacebookCallback<LoginResult> mCallback;

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        // callbackManager is ignored, whereas the SDK delivers results through it.
        mCallback = callback;
    }

    /**
     * Ignores activity and permissions, and no login screen opens as it does in the SDK.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = mCallback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(new LoginResult(new AccessToken(STANDIN_ACCOUNT_TOKEN)));
            }
        });
    }

    public void logOut() {
        // The stand-in keeps no token between logins.
    }
}
