/*
 * Stand-in for Firebase Authentication's ID token result (com.google.firebase.auth.GetTokenResult).
 */
package com.google.firebase.auth;

/**
 * Holds no expiry or claims.
 */
public class GetTokenResult {

    private final String mToken;

    GetTokenResult(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
