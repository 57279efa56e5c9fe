/*
 * Stand-in for Firebase Authentication's Facebook provider (com.google.firebase.auth.FacebookAuthProvider).
 */
package com.google.firebase.auth;

public class FacebookAuthProvider {

    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
