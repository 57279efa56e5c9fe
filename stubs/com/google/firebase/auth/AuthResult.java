/*
 * Stand-in for Firebase Authentication's sign-in result (com.google.firebase.auth.AuthResult).
 */
package com.google.firebase.auth;

public interface AuthResult {
    /**
     * The SDK's also has getAdditionalUserInfo.
     */
    FirebaseUser getUser();
}
