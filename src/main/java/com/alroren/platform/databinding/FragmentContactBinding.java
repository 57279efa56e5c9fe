/*
 * Wraps the contact screen's view tree and exposes seventeen of its views as fields, and the
 * calling fragment fills and wires them. All seventeen are found by id; the ConstraintLayout root
 * is found through its binding tag. Since no values are bound, the constructor's invalidateAll
 * leads to a pass that only clears the dirty flag. After that pass, hasPendingBindings returns
 * false.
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
 * Binding for the contact screen layout. It declares no variables: the fragment fills the details
 * and wires the actions itself.
 */
public class FragmentContactBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_title, 1);
        sViewsWithIds.put(R.id.contact_back, 2);
        sViewsWithIds.put(R.id.contact_call, 3);
        sViewsWithIds.put(R.id.contact_call_label, 4);
        sViewsWithIds.put(R.id.contact_phone, 5);
        sViewsWithIds.put(R.id.contact_separator_1, 6);
        sViewsWithIds.put(R.id.contact_email, 7);
        sViewsWithIds.put(R.id.contact_email_label, 8);
        sViewsWithIds.put(R.id.contact_email_address, 9);
        sViewsWithIds.put(R.id.contact_separator_2, 10);
        sViewsWithIds.put(R.id.contact_text, 11);
        sViewsWithIds.put(R.id.contact_text_label, 12);
        sViewsWithIds.put(R.id.contact_sms, 13);
        sViewsWithIds.put(R.id.contact_separator_3, 14);
        sViewsWithIds.put(R.id.contact_map, 15);
        sViewsWithIds.put(R.id.contact_map_label, 16);
        // Each id gets a fixed slot from 1 to 17 and slot 0 is the root, so mapBindings below is
        // sized 18. Adding a view by id needs a new slot here, a larger count and a new field
        // assignment.
        sViewsWithIds.put(R.id.contact_address, 17);
    }
    // views
    @NonNull
    public final android.widget.TextView contactAddress;
    @NonNull
    public final android.widget.ImageButton contactBack;
    @NonNull
    public final android.widget.LinearLayout contactCall;
    @NonNull
    public final android.widget.TextView contactCallLabel;
    @NonNull
    public final android.widget.LinearLayout contactEmail;
    @NonNull
    public final android.widget.TextView contactEmailAddress;
    @NonNull
    public final android.widget.TextView contactEmailLabel;
    @NonNull
    public final android.widget.LinearLayout contactMap;
    @NonNull
    public final android.widget.TextView contactMapLabel;
    @NonNull
    public final android.widget.TextView contactPhone;
    @NonNull
    public final android.view.View contactSeparator1;
    @NonNull
    public final android.view.View contactSeparator2;
    @NonNull
    public final android.view.View contactSeparator3;
    @NonNull
    public final android.widget.TextView contactSms;
    @NonNull
    public final android.widget.LinearLayout contactText;
    @NonNull
    public final android.widget.TextView contactTextLabel;
    @NonNull
    public final android.widget.TextView contactTitle;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * After construction only 0x1 is ever written; invalidateAll sets it and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed objects, so there are zero observer slots and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // when the binding is created.
        this.contactAddress = (android.widget.TextView) bindings[17];
        this.contactBack = (android.widget.ImageButton) bindings[2];
        this.contactCall = (android.widget.LinearLayout) bindings[3];
        this.contactCallLabel = (android.widget.TextView) bindings[4];
        this.contactEmail = (android.widget.LinearLayout) bindings[7];
        this.contactEmailAddress = (android.widget.TextView) bindings[9];
        this.contactEmailLabel = (android.widget.TextView) bindings[8];
        this.contactMap = (android.widget.LinearLayout) bindings[15];
        this.contactMapLabel = (android.widget.TextView) bindings[16];
        this.contactPhone = (android.widget.TextView) bindings[5];
        this.contactSeparator1 = (android.view.View) bindings[6];
        this.contactSeparator2 = (android.view.View) bindings[10];
        this.contactSeparator3 = (android.view.View) bindings[14];
        this.contactSms = (android.widget.TextView) bindings[13];
        this.contactText = (android.widget.LinearLayout) bindings[11];
        this.contactTextLabel = (android.widget.TextView) bindings[12];
        this.contactTitle = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root's plain tag is cleared; the id-mapped views keep whatever tag the layout
        // gave them.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also take, so a
        // reader sees either the old value or 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, and again after each invalidateAll.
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag under the lock is the whole pass, as no view depends on a variable.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding for an inflate that knows its parent; with
        // attachToRoot true, the view is also added to root.
        return (FragmentContactBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and no attach, so the root's layout parameters are not resolved against a
        // container; bind() then checks the tag.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_contact, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentContactBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContactBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different plain tag throws; a root already bound through this class has a null
        // tag, so it cannot be bound twice this way.
        if (!"layout/fragment_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
