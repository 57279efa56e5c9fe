/*
 * Stand-in for Google Sign-In's client (com.google.android.gms.auth.api.signin.GoogleSignInClient).
 * There is no Google account service here: the device holds one stand-in Google account, which
 * silentSignIn always finds. Its ID token is "google-standin-account@<server client id>"; the
 * Firebase Auth stand-in turns it into the same app user each time.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    static final String STANDIN_ACCOUNT = "google-standin-account";

    private final GoogleSignInOptions mOptions;

    GoogleSignInClient(GoogleSignInOptions options) {
        mOptions = options;
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        String idToken = mOptions.mServerClientId == null ? null : STANDIN_ACCOUNT + "@" + mOptions.mServerClientId;
        // Never fails, whereas the SDK's task fails with ApiException when no account is signed
        // in.
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }
}
