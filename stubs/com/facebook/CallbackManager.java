/*
 * Stand-in for the Facebook SDK's callback manager (com.facebook.CallbackManager). The LoginManager
 * stand-in delivers its result straight to the registered callback, so this only names the
 * registration.
 */
package com.facebook;

/**
 * There is no onActivityResult, which the SDK's interface declares.
 */
public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() { };
        }
    }
}
