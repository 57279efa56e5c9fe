/*
 * Binds the dialog_alarm layout, a ScrollView holding one NestedTimePicker found by id. It has no
 * variables and observes nothing, so its dirty mask only goes from all bits set to 1 and then to 0
 * once a bind pass runs. The picker is exposed as a public field, and nothing here reads or writes
 * its time.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.alroren.platform.R;
import com.alroren.platform.widget.NestedTimePicker;

@SuppressWarnings("ALL")
public class DialogAlarmBinding extends ViewDataBinding {
    @NonNull
    public final NestedTimePicker timeAlarmDialog;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        // No includes; the picker is the only view mapped by id, at slot 1, with the root at slot
        // 0.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.time_alarm_dialog, 1);
    }

    public DialogAlarmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        final Object[] bindings = mapBindings(bindingComponent, root, 2, DialogAlarmBinding.sIncludes, DialogAlarmBinding.sViewsWithIds);
        (this.mboundView0 = (ScrollView)bindings[0]).setTag(null);
        this.timeAlarmDialog = (NestedTimePicker)bindings[1];
        // The root tag was cleared when stored; setRootTag attaches this binding to the root.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough since there is nothing finer to track; hasPendingBindings stays
            // true until a bind pass clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Returns true for every id and stores nothing, so any variable set on this binding is
     * accepted and ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the mask under the lock; there are no expressions to apply.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAlarmBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_alarm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.dialog_alarm, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag makes bind throw, naming the tag it found.
        if ("layout/dialog_alarm_0".equals(view.getTag())) {
            return new DialogAlarmBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
