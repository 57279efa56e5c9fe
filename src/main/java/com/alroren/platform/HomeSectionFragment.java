/*
 * Base for home section fragments; compareTo orders them ascending by the sort order each subclass
 * supplies.
 */
package com.alroren.platform;

import android.support.annotation.NonNull;

import dagger.android.support.DaggerFragment;

public abstract class HomeSectionFragment extends DaggerFragment implements Comparable<HomeSectionFragment> {

    @Override
    public int compareTo(@NonNull HomeSectionFragment another) {
        return this.getSortOrder() - another.getSortOrder();
    }

    protected abstract int getSortOrder();

}
