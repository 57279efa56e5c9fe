package com.alroren.platform.signup;

import android.arch.lifecycle.ViewModel;

import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;

import javax.inject.Inject;

/**
 * Forwards the demographics form to the authentication manager along with the configured channel
 * name.
 */
public class MoreInfoViewModel extends ViewModel {

    @SuppressWarnings("unused")
    @Inject
    AuthenticationManager mManager;
    @SuppressWarnings("unused")
    @Inject
    AppConfigRepository mConfig;

    @SuppressWarnings("unused")
    @Inject
    MoreInfoViewModel(){}

    /**
     * @param email Email of the account
     * @param zip User zip code
     * @param birth MM/dd/yyyy
     * @param female TRUE if female, FALSE if male, NULL if unspecified
     */
    public void saveUserData(String email, String zip, String birth, Boolean female) {
        // The channel name is read at call time, so it reflects the configuration current when the
        // user submits.
        mManager.socialRegister(email, zip, birth, female, mConfig.getChannelName());
    }

}
