/*
 * Stand-in for Firebase Authentication's error (com.google.firebase.auth.FirebaseAuthException):
 * a failed sign-in, account creation or password reset of the FirebaseAuth stand-in.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    /**
     * No error code, unlike Firebase's class.
     */
    public FirebaseAuthException(String message) {
        super(message);
    }
}
