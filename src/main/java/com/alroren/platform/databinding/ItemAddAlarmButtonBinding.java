/*
 * Binds a layout whose button calls addAlarm on an AlarmViewModel. The constructor maps the frame
 * root and the button, creates one click callback with source id 1, and requests a full refresh.
 * The first executeBindings pass, driven by the refresh bit, attaches that callback to the button.
 * Later item changes only set the item bit, which no view depends on, because the click handler
 * reads the current item each time it fires. setItem and onFieldChange share the dirty flags with
 * executeBindings under the binding's own lock.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.alroren.platform.R;
import com.alroren.platform.alarm.AlarmViewModel;

public class ItemAddAlarmButtonBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final Button buttonAlarmFooterAdd;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private AlarmViewModel mItem;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemAddAlarmButtonBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots, both from binding tags: index 0 is the frame root and index 1 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.buttonAlarmFooterAdd = (Button) bindings[1];
        this.buttonAlarmFooterAdd.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The refresh bit 0x2L is the only bit that attaches the listener, so this initial
            // invalidation is what makes the button respond at all.
            mDirtyFlags = 0x2L;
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
        // Only the item's variable id is accepted; other ids return false.
        if (14 == variableId) {
            setItem((AlarmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable AlarmViewModel Item) {
        // Registers the view model in slot 0 so its change notifications reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public AlarmViewModel getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AlarmViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(AlarmViewModel Item, int fieldId) {
        // Field id 0 sets the item bit; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        AlarmViewModel item = mItem;

        // Example: after setItem only 0x1L is set, and 0x1L & 0x2L is 0, so the listener is not
        // attached again; it is attached on the first pass and after any invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buttonAlarmFooterAdd.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        AlarmViewModel item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // sourceId is not checked because this binding has a single click callback; when no item
        // is set, a click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.addAlarm();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
    //end

    @NonNull
    public static ItemAddAlarmButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddAlarmButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the given component;
        // with attachToRoot false the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<ItemAddAlarmButtonBinding>inflate(inflater, R.layout.item_add_alarm_button, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAddAlarmButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddAlarmButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_add_alarm_button, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAddAlarmButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAddAlarmButtonBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout has this tag; any other view throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_add_alarm_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddAlarmButtonBinding(bindingComponent, view);
    }
}
