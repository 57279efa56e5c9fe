/*
 * Binds one alarm row: a time text, a repeat text, an enabled switch and an edit image. An Alarm
 * item drives the views, and an AlarmViewModel handles the user's actions. Each variable is
 * registered in its own observable slot, item in 0 and viewModel in 1. Their setters and change
 * callbacks set bits in a shared dirty mask, and executeBindings takes and clears that mask under
 * the binding's lock. Separate masks pick which views a pass touches: an enabled-only change
 * updates just the switch, while a new item refreshes every item-driven view. The switch and the
 * edit image call back into the view model with the item and view model current at the time of the
 * event.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.alarm.AlarmViewModel;
import com.alroren.platform.model.Alarm;
import com.alroren.platform.widget.AlarmBindingAdapter;

public class ItemAlarmBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener.Listener, android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding expression, so it is found by id and placed at
        // index 5.
        sViewsWithIds.put(R.id.divider_alarm_item, 5);
    }
    // views
    @NonNull
    public final View dividerAlarmItem;
    @NonNull
    public final ImageView imageAlarmItemEdit;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final Switch switchAlarmItemEnabled;
    @NonNull
    public final TextView textAlarmItemRepeat;
    @NonNull
    public final TextView textAlarmItemTime;
    // variables
    @Nullable
    private Alarm mItem;
    @Nullable
    private AlarmViewModel mViewModel;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemAlarmBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observable slots: 0 for the alarm item and 1 for the view model, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2);
        // Indices 0 to 4 come from binding tags (root, time, edit image, switch, repeat), and
        // index 5 comes from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.dividerAlarmItem = (View) bindings[5];
        this.imageAlarmItemEdit = (ImageView) bindings[2];
        this.imageAlarmItemEdit.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchAlarmItemEnabled = (Switch) bindings[3];
        this.switchAlarmItemEnabled.setTag(null);
        this.textAlarmItemRepeat = (TextView) bindings[4];
        this.textAlarmItemRepeat.setTag(null);
        this.textAlarmItemTime = (TextView) bindings[1];
        this.textAlarmItemTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8L is the refresh bit. It lies inside both the 0xdL and 0x9L masks and is the only
            // bit that attaches listeners, so the first pass sets every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two variable ids are accepted, one for the item and one for the view model; any other id
        // returns false.
        if (14 == variableId) {
            setItem((Alarm) variable);
        } else if (37 == variableId) {
            setViewModel((AlarmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable Alarm Item) {
        // Moves slot 0's change listener to the new alarm, or drops it when the alarm is null.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public Alarm getItem() {
        return mItem;
    }

    public void setViewModel(@Nullable AlarmViewModel ViewModel) {
        // Slot 1 listens to the view model. Its bit 0x2L is in neither rebind mask, so a new view
        // model changes no view and only decides which object later callbacks call.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public AlarmViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((Alarm) object, fieldId);
            case 1:
                return onChangeViewModel((AlarmViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(Alarm Item, int fieldId) {
        // Field id 0 is a change to the whole alarm and sets the item bit, while field id 8 sets
        // only the enabled bit 0x4L; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AlarmViewModel ViewModel, int fieldId) {
        // Only field id 0 of the view model sets its bit; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        boolean itemEnabled = false;
        Alarm item = mItem;
        String itemTimeString = null;
        AlarmViewModel viewModel = mViewModel;
        // 0xdL combines the item, enabled and refresh bits. Example: an enabled change sets 0x4L,
        // and 0x4L & 0xdL is nonzero, so isEnabled is read again; with a null item the switch is
        // set unchecked.
        if ((dirtyFlags & 0xdL) != 0) {

            if (item != null) {
                // read item.enabled
                itemEnabled = item.isEnabled();
            }
        }
        // 0x9L combines only the item and refresh bits, so an enabled change (0x4L) skips the time
        // string and the repeat text.
        if ((dirtyFlags & 0x9L) != 0) {

            if (item != null) {
                // read item.timeString()
                itemTimeString = item.timeString();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.imageAlarmItemEdit.setOnClickListener(mCallback1);
            // No inverse listener is passed, so the switch does not write its state back into the
            // item; toggles reach the model only through mCallback2 and toggleAlarm.
            CompoundButtonBindingAdapter.setListeners(this.switchAlarmItemEnabled, mCallback2, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter changes the switch only when its current checked state differs from
            // itemEnabled.
            CompoundButtonBindingAdapter.setChecked(this.switchAlarmItemEnabled, itemEnabled);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The repeat adapter receives the alarm itself, which may be null, and reruns only
            // together with the time text.
            AlarmBindingAdapter.setAlarmRepeat(this.textAlarmItemRepeat, item);
            TextViewBindingAdapter.setText(this.textAlarmItemTime, itemTimeString);
        }
    }

    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        Alarm item = mItem;
        AlarmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each event reads the current view model; without one the event does nothing, while a
        // null item is passed on unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // callbackArg_1 is the switch's new checked state.
            viewModel.toggleAlarm(item, callbackArg_1);
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        Alarm item = mItem;
        AlarmViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The click carries no data of its own; the view model only learns which alarm this
            // row shows.
            viewModel.editAlarm(item);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): item.enabled
        flag 3 (0x8L): null
        flag mapping end*/
    //end

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the given component;
        // with attachToRoot false the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<ItemAlarmBinding>inflate(inflater, R.layout.item_alarm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAlarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_alarm, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAlarmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAlarmBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout has this tag; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_alarm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlarmBinding(bindingComponent, view);
    }
}
