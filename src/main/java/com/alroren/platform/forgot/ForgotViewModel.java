/*
 * Holds an injected AuthenticationManager and passes the entered email string, unchanged, to its
 * forgotPassword method.
 */
package com.alroren.platform.forgot;

import android.arch.lifecycle.ViewModel;

import com.alroren.platform.manager.AuthenticationManager;

import javax.inject.Inject;

public class ForgotViewModel extends ViewModel {

    @Inject
    AuthenticationManager mManager;

    @Inject
    ForgotViewModel() {

    }

    public void forgotPass(String s) {
        mManager.forgotPassword(s);
    }
}
