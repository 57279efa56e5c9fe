/*
 * Stand-in for the Facebook SDK's access token (com.facebook.AccessToken): the token the LoginManager
 * stand-in gives its one stand-in account.
 */
package com.facebook;

public class AccessToken {

    private final String mToken;

    /**
     * The SDK's constructor also takes app id, user id, permissions and dates.
     */
    public AccessToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
