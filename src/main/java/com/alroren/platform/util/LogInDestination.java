/*
 * Post-login routing choice, with NONE as its only value.
 */
package com.alroren.platform.util;

/**
 * Where the app goes once the user has logged in; NONE means stay where the user is.
 */
public enum LogInDestination {
    NONE
}
