/*
 * Stand-in for Firebase Authentication's signed-in user (com.google.firebase.auth.FirebaseUser):
 * an account of the in-memory FirebaseAuth stand-in. Its ID token is "token:<uid>" (see FirebaseAuth).
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final String mUid;
    private final String mEmail;

    FirebaseUser(String uid, String email) {
        mUid = uid;
        mEmail = email;
    }

    public String getUid() {
        return mUid;
    }

    /** Null for an account made by a provider sign-in. */
    public String getEmail() {
        return mEmail;
    }

    /** The stand-in's tokens never expire, so a forced refresh gives the same value. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        // The task is already complete when returned; Firebase's forced refresh waits on a network
        // call.
        return Tasks.forResult(new GetTokenResult("token:" + mUid));
    }
}
