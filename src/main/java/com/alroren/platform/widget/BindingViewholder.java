/*
 * Plain RecyclerView holder that keeps the data binding its row view was inflated with.
 */
package com.alroren.platform.widget;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView holder over a data binding; the row view is the binding's root.
 */
public class BindingViewholder extends RecyclerView.ViewHolder {
    private final ViewDataBinding mBinding;

    public BindingViewholder(ViewDataBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    /**
     * Typed loosely, so callers cast to the concrete binding class of their layout.
     */
    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
