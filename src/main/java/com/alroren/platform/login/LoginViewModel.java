/*
 * Turns the login screen's actions into AuthenticationManager calls and adds the configured
 * channel name to the email, Facebook and Twitter logins; Google sign-in and logout take no
 * channel. Both dependencies are field-injected and stay null until injection fills them.
 */
package com.alroren.platform.login;

import com.alroren.platform.MainRouter;
import com.alroren.platform.manager.AuthenticationManager;
import com.alroren.platform.repo.AppConfigRepository;
import com.alroren.platform.widget.ViewModelWithActivityHolder;

import javax.inject.Inject;

public class LoginViewModel extends ViewModelWithActivityHolder<MainRouter> {

    @Inject AuthenticationManager mManager;

    @Inject AppConfigRepository mAppConfigRepository;

    /**
     * Package-private, so only code in this package, such as LoginViewModel_Factory, can construct
     * it.
     */
    @Inject
    LoginViewModel() { }


    public void emailLogin(final String email, final String password) {
        mManager.login(email, password, mAppConfigRepository.getChannelName());
    }

    public void logout() {
        mManager.logOut();
    }

    public void facebookLogin() {
        mManager.facebookLogin(mAppConfigRepository.getChannelName());
    }

    public void twitterLogin() {
        mManager.twitterLogin(mAppConfigRepository.getChannelName());
    }

    public void googleLogin() {
        mManager.googleSignIn();
    }
}
