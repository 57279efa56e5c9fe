/*
 * Shows an Alarm's repeat setting in alarmActRepeat and exposes the time and stream TextViews for
 * the fragment to fill. setItem and setViewModel each register their object in its own observer
 * slot, set a flag and request a rebind. A whole-object change on either object arrives through
 * onFieldChange, which dispatches by slot. executeBindings snapshots the flags and, when the item
 * or a full rebind is pending, hands the current item, possibly null, to
 * AlarmBindingAdapter.setAlarmRepeat.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.R;

/**
 * Binding for the alarm screen. The repeat text follows the bound Alarm through the alarmRepeat
 * adapter; the fragment sets the time and stream texts itself.
 */
public class FragmentAlarmBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarm_act_time, 2);
        // The time and stream texts are looked up by id into slots 2 and 3; the repeat text at
        // slot 1 and the root at slot 0 come through binding tags and have those tags cleared.
        sViewsWithIds.put(R.id.alarm_act_stream, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView alarmActRepeat;
    @NonNull
    public final android.widget.TextView alarmActStream;
    @NonNull
    public final android.widget.TextView alarmActTime;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private com.alroren.platform.model.Alarm mItem;
    @Nullable
    private com.alroren.platform.alarm.AlarmViewModel mViewModel;

    /**
     * invalidateAll in the constructor replaces the -1 start with the full-rebind bit 0x4; setItem
     * then adds 0x1 and setViewModel adds 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentAlarmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for the item and 1 for the view model, matching the
        // updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.alarmActRepeat = (android.widget.TextView) bindings[1];
        this.alarmActRepeat.setTag(null);
        this.alarmActStream = (android.widget.TextView) bindings[3];
        this.alarmActTime = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 and 37 are the ids the two setters pass to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException, while an unknown id returns false and changes
        // nothing.
        if (14 == variableId) {
            setItem((com.alroren.platform.model.Alarm) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.alroren.platform.alarm.AlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.alroren.platform.model.Alarm Item) {
        // Swaps the observer to the new Alarm before storing it, so changes on a replaced Alarm no
        // longer mark this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.model.Alarm getItem() {
        return mItem;
    }
    public void setViewModel(@Nullable com.alroren.platform.alarm.AlarmViewModel ViewModel) {
        // Uses slot 1 so that item and view model are observed independently; registering in slot
        // 0 would replace the item's observer.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.alarm.AlarmViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and it is how a change is traced
        // back to either the item or the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.alroren.platform.model.Alarm) object, fieldId);
            case 1 :
                return onChangeViewModel((com.alroren.platform.alarm.AlarmViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.alroren.platform.model.Alarm Item, int fieldId) {
        // Only fieldId 0, the whole object, counts as a change; a notice for a single named
        // property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.alroren.platform.alarm.AlarmViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear share one lock with the setters, so a flag set after this point
            // starts another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.Alarm item = mItem;

        // 0x5 is the item bit (0x1) plus the full-rebind bit (0x4). For example, the first pass
        // after construction has 0x4, and 0x4 & 0x5 = 0x4, so the adapter runs even before any
        // item is set and receives null.
        if ((dirtyFlags & 0x5L) != 0) {

            com.alroren.platform.widget.AlarmBindingAdapter.setAlarmRepeat(this.alarmActRepeat, item);
        }
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAlarmBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_alarm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_alarm, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAlarmBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAlarmBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
