/*
 * Binds the dialog_alarm_stream layout to typed view references: a root ScrollView, a TextView and
 * a Spinner, which callers reach through the public fields. Every static inflate and bind method
 * ends in bind(View, component), which checks the root's layout tag before calling the
 * constructor. The constructor maps the views once and marks the binding dirty. No variables or
 * observed fields exist, so executeBindings only clears that dirty state and never writes to a
 * view.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.alroren.platform.R;

public class DialogAlarmStreamBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each non-root view its slot in the bindings array: text_alarm_stream is slot 1 and
     * alarm_stream_list is slot 2, while slot 0 holds the root ScrollView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Spinner alarmStreamList;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView textAlarmStream;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.text_alarm_stream, 1);
        sViewsWithIds.put(R.id.alarm_stream_list, 2);
    }

    public DialogAlarmStreamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 3 views from the tree into an array indexed by the slots above. Each cast below
        // must match the view type at its slot, or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.alarmStreamList = (Spinner) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the layout tag on the root. Because bind checks that tag, calling bind on this
        // same root again would throw.
        this.mboundView0.setTag(null);
        this.textAlarmStream = (TextView) bindings[1];
        setRootTag(root);
        // Sets the flags to 1 and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Resets the flags to 0 under the lock, so hasPendingBindings then returns false. No view is
     * written here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogAlarmStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAlarmStreamBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_alarm_stream, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAlarmStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_alarm_stream, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAlarmStreamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmStreamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged "layout/dialog_alarm_stream_0" is accepted. Any other tag, including
        // null, throws with the found tag in the message.
        if ("layout/dialog_alarm_stream_0".equals(view.getTag())) {
            return new DialogAlarmStreamBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns true for any id and value and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
