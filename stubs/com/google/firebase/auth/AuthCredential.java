/*
 * Stand-in for Firebase Authentication's provider credential (com.google.firebase.auth.AuthCredential):
 * the provider's name and the token its sign-in stand-in gave.
 */
package com.google.firebase.auth;

public class AuthCredential {

    private final String mProvider;
    private final String mToken;

    AuthCredential(String provider, String token) {
        mProvider = provider;
        mToken = token;
    }

    /**
     * This is package-private here, whereas the SDK's getProvider is public.
     */
    String getProvider() {
        return mProvider;
    }

    String getToken() {
        return mToken;
    }
}
