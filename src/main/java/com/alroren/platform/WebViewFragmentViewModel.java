/*
 * A view model with no state of its own: the constructor points the inherited mModel at itself and
 * resume does nothing.
 */
package com.alroren.platform;

import com.alroren.platform.widget.BaseViewModel;

import javax.inject.Inject;

public class WebViewFragmentViewModel extends BaseViewModel<WebViewFragmentViewModel> {

    @Inject
    WebViewFragmentViewModel() {
        mModel = this;
    }

    @Override
    public void resume() {
        // NO OP
    }
}
