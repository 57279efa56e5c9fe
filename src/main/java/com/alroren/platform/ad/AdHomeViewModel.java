/*
 * A view model that only holds an AdSection set by its caller; resume does nothing.
 */
package com.alroren.platform.ad;

import com.alroren.platform.model.AdSection;
import com.alroren.platform.widget.BaseViewModel;

import javax.inject.Inject;

public class AdHomeViewModel extends BaseViewModel<AdHomeViewModel> {

    /**
     * Null until setAdSection is called.
     */
    private AdSection mAdSection;

    @Inject
    AdHomeViewModel() {
        mModel = this;
    }

    public void resume() {
        // NO OP
    }

    public AdSection getAdSection() {
        return mAdSection;
    }

    public void setAdSection(AdSection adSection) {
        mAdSection = adSection;
    }
}
