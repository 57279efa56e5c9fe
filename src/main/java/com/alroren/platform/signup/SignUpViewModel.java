/*
 * Thin view model that forwards registration data from SignUpFragment to
 * AuthenticationManager.register, passing each argument through unchanged and in the same order.
 */
package com.alroren.platform.signup;

import android.util.Log;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.widget.BaseViewModel;

import javax.inject.Inject;

/**
 * Sign up view model that has sign up methods
 */
public class SignUpViewModel extends BaseViewModel<SignUpViewModel> {

    private AuthenticationManager mManager;

    @Inject
    SignUpViewModel(AuthenticationManager manager) {
        this.mManager = manager;
    }



    /**
     * Logs a debug line, then delegates; a null isFemale is passed on as is.
     */
    public void emailRegister(String email, String password, String zip, String birth, Boolean isFemale, String publisherId){
        Log.d("sign", "in the email reg");
        mManager.register(email, password, zip, birth, isFemale, publisherId);
    }

    @Override
    public void resume() {

    }
}
