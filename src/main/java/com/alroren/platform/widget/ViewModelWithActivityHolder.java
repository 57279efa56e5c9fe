package com.alroren.platform.widget;

import android.arch.lifecycle.ViewModel;
import android.support.annotation.Nullable;

/**
 * Abstract class designed to make it easy to control your single activity model
 */

public abstract class ViewModelWithActivityHolder<T extends BaseRouter>
        extends
        ViewModel {

    protected ActivityHolder<T> mActivityHolder;

    /**
     * The holder can be replaced at any time; getRouter reads whatever holder is current.
     */
    public void setActivityHolder(final ActivityHolder<T> activityHolder) {
        mActivityHolder = activityHolder;
    }

    @Nullable
    protected T getRouter() {
        // Returns null until a holder is set.
        return mActivityHolder != null ? mActivityHolder.getRouter() : null;
    }
}
