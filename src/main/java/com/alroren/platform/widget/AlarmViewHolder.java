/*
 * Binds a list row for an alarm, setting the view model variable on the binding before the base
 * class binds the model itself.
 */
package com.alroren.platform.widget;

import android.databinding.ViewDataBinding;

import com.alroren.platform.BR;
import com.alroren.platform.alarm.AlarmViewModel;

public class AlarmViewHolder extends BaseViewHolder {
    public AlarmViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding, null);
    }

    public void bind(Object model, AlarmViewModel viewModel) {
        binding.setVariable(BR.viewModel, viewModel);
        super.bind(model);
    }
}
