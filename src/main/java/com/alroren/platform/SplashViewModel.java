/*
 * Holds no state; its empty @Inject constructor lets the injector create it with no arguments.
 */
package com.alroren.platform;

import android.arch.lifecycle.ViewModel;

import javax.inject.Inject;

public class SplashViewModel extends ViewModel {
    @Inject
    SplashViewModel() { }
}
