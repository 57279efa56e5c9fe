/*
 * Binds the dialog_alarm_repeat layout: a ScrollView root with a heading TextView and seven
 * checkable day entries, each found by id. Like the alarm dialog binding, it declares no variables
 * and observes nothing, so a bind pass only clears the dirty mask. All eight child views are
 * public fields, and nothing here reads or sets their checked state.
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
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.widget.VectorCheckedTextView;

@SuppressWarnings("ALL")
public class DialogAlarmRepeatBinding extends ViewDataBinding {
    @NonNull
    public final TextView textAlarmRepeat;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatFriday;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatMonday;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatSaturday;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatSunday;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatThursday;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatTuesday;
    @NonNull
    public final VectorCheckedTextView textAlarmRepeatWednesday;
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    private long mDirtyFlags;

    static {
        // No includes; slot 1 is the heading, slots 2 to 8 the days in week order from Sunday, and
        // slot 0 the root.
        sIncludes = null;
        // The local alias lets the map be filled after the static field is assigned.
        final SparseIntArray sViewsWithIds2 = new SparseIntArray();
        (sViewsWithIds = sViewsWithIds2).put(R.id.text_alarm_repeat, 1);
        sViewsWithIds2.put(R.id.text_alarm_repeat_sunday, 2);
        sViewsWithIds2.put(R.id.text_alarm_repeat_monday, 3);
        sViewsWithIds2.put(R.id.text_alarm_repeat_tuesday, 4);
        sViewsWithIds2.put(R.id.text_alarm_repeat_wednesday, 5);
        sViewsWithIds2.put(R.id.text_alarm_repeat_thursday, 6);
        sViewsWithIds2.put(R.id.text_alarm_repeat_friday, 7);
        sViewsWithIds2.put(R.id.text_alarm_repeat_saturday, 8);
    }

    public DialogAlarmRepeatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;

        // Nine slots: the root plus eight id-mapped views, so the count must exceed the highest
        // index, 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, DialogAlarmRepeatBinding.sIncludes, DialogAlarmRepeatBinding.sViewsWithIds);
        (this.mboundView0 = (ScrollView)bindings[0]).setTag(null);
        // Fields are assigned alphabetically while slots follow the week, so each cast must use
        // the slot its id got above, for example Friday at 7 and Monday at 3.
        this.textAlarmRepeat = (TextView)bindings[1];
        this.textAlarmRepeatFriday = (VectorCheckedTextView)bindings[7];
        this.textAlarmRepeatMonday = (VectorCheckedTextView)bindings[3];
        this.textAlarmRepeatSaturday = (VectorCheckedTextView)bindings[8];
        this.textAlarmRepeatSunday = (VectorCheckedTextView)bindings[2];
        this.textAlarmRepeatThursday = (VectorCheckedTextView)bindings[6];
        this.textAlarmRepeatTuesday = (VectorCheckedTextView)bindings[4];
        this.textAlarmRepeatWednesday = (VectorCheckedTextView)bindings[5];
        // The root tag was cleared when stored; setRootTag attaches this binding to the root.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit marks a full refresh; there are no finer changes to track.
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
     * Returns true for every id and stores nothing, so any variable is accepted and ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since the constructor declared zero observed slots.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the mask under the lock; no view is touched.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static DialogAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogAlarmRepeatBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_alarm_repeat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmRepeatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.dialog_alarm_repeat, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAlarmRepeatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAlarmRepeatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's tag makes bind throw, naming the tag it found.
        if ("layout/dialog_alarm_repeat_0".equals(view.getTag())) {
            return new DialogAlarmRepeatBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
