/*
 * Observes the shared selected position and sets the binding's unselected variable. It is true
 * when some row is selected and it is not this one, and false when nothing is selected.
 */
package com.alroren.platform.widget;

import android.arch.lifecycle.Observer;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import com.android.databinding.library.baseAdapters.BR;

public class UnselectableBindingViewHolder extends BindingViewholder implements Observer<Integer> {

    public UnselectableBindingViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    @Override
    public void onChanged(@Nullable Integer position) {
        getBinding().setVariable(BR.unselected, position != null && position != getAdapterPosition());
    }
}
