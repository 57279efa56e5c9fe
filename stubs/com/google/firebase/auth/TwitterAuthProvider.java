/*
 * Stand-in for Firebase Authentication's Twitter provider (com.google.firebase.auth.TwitterAuthProvider).
 * The secret only proves the token to the real service; the stand-in keys the account by the token.
 */
package com.google.firebase.auth;

public class TwitterAuthProvider {

    public static AuthCredential getCredential(String token, String secret) {
        return new AuthCredential("twitter.com", token);
    }
}
