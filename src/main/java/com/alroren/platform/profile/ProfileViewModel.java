package com.alroren.platform.profile;

import android.arch.lifecycle.ViewModel;

import com.alroren.platform.manager.AuthenticationManager;

import javax.inject.Inject;

/**
 * ViewModel exposing the signed-in user's email address and sign-out.
 */
public class ProfileViewModel extends ViewModel {

    /**
     * Assigned after construction, so no method may be called before injection completes.
     */
    @Inject
    AuthenticationManager mManager;

    /**
     * Constructor for this ViewModel class, as required by Dagger implementation.
     */
    @Inject
    ProfileViewModel() {

    }

    /**
     * Returns the email address the user logged in with.
     *
     * @return The user email address
     */
    public String getUserEmail() {
        // Delegates to the authentication manager; the result is whatever address it currently
        // holds.
        return mManager.getEmailAddress();
    }

    /**
     * Calls the AuthenticationManager to sign the user out.
     */
    public void userSignOut() {
        mManager.logOut();
    }
}
