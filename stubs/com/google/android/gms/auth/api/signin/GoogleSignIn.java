/*
 * Stand-in for Google Sign-In's entry point (com.google.android.gms.auth.api.signin.GoogleSignIn).
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        // The context is ignored here.
        return new GoogleSignInClient(options);
    }
}
