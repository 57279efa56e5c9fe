/*
 * Stand-in for a Google Sign-In account (com.google.android.gms.auth.api.signin.GoogleSignInAccount).
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String mIdToken;

    GoogleSignInAccount(String idToken) {
        mIdToken = idToken;
    }

    /** Null unless the options asked for an ID token. */
    public String getIdToken() {
        return mIdToken;
    }
}
