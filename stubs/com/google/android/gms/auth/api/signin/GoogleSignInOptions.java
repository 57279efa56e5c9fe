/*
 * Stand-in for Google Sign-In's options (com.google.android.gms.auth.api.signin.GoogleSignInOptions):
 * only whether an ID token is asked for, and for which server client id.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    /**
     * The SDK's default also requests the ID and basic profile. This one holds only a null client
     * id.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null);

    final String mServerClientId;

    private GoogleSignInOptions(String serverClientId) {
        mServerClientId = serverClientId;
    }

    public static final class Builder {
        private String mServerClientId;

        public Builder(GoogleSignInOptions options) {
            mServerClientId = options.mServerClientId;
        }

        public Builder requestIdToken(String serverClientId) {
            mServerClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mServerClientId);
        }
    }
}
