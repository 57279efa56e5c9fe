/*
 * Adds a selected flag on top of the unselected flag from the parent class.
 */
package com.alroren.platform.widget;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.android.databinding.library.baseAdapters.BR;

public class SelectableBindingViewHolder extends UnselectableBindingViewHolder {

    public SelectableBindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void onChanged(@Nullable Integer position) {
        super.onChanged(position);
        // True only when the selection equals this row's current position. For example, with
        // selection 2 the row at 2 gets selected true and unselected false, while the others get
        // the reverse. Null clears both flags.
        getBinding().setVariable(BR.selected, position != null && position == getAdapterPosition());
    }
}
