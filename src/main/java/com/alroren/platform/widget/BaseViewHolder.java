/*
 * Generic RecyclerView holder that fills any bound row layout from one model object.
 */
package com.alroren.platform.widget;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.alroren.platform.BR;

/**
 * Holder over a data binding whose layout has an "item" variable; bind sets it and applies the
 * bindings at once, so the row is complete when it is laid out.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected so subclasses can reach the concrete binding's views.
     */
    protected final ViewDataBinding binding;

    /**
     * The second argument is passed as null by every caller and nothing reads it.
     */
    public BaseViewHolder(ViewDataBinding binding, Object unused) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Object model) {
        // setVariable returns false when the layout declares no item variable; that result is
        // ignored, so such a layout just stays unfilled.
        binding.setVariable(BR.item, model);
        binding.executePendingBindings();
    }
}
