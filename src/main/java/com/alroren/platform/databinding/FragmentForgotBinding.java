/*
 * Holds the views of the fragment_forgot layout, found by id, together with an optional
 * ForgotViewModel reference: a close image, an email field, a login button, legal text, a
 * placeholder image and header text. No view in the layout is bound to the model. The holder
 * reserves no observed fields, onFieldChange returns false for every input, and executeBindings
 * only clears the dirty mask. The static inflate and bind methods build the holder, and bind
 * checks the root's layout tag before constructing it.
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

public class FragmentForgotBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_layout, 1);
        // Some ids come from com.alroren.app.R and others from com.alroren.platform.R; each id
        // value maps to the slot given here, whichever R class it comes from.
        sViewsWithIds.put(com.alroren.app.R.id.auth_close, 2);
        sViewsWithIds.put(R.id.image_placeholder, 3);
        sViewsWithIds.put(R.id.forgot_text, 4);
        sViewsWithIds.put(R.id.forgot_email, 5);
        sViewsWithIds.put(com.alroren.app.R.id.auth_email_login, 6);
        sViewsWithIds.put(com.alroren.app.R.id.auth_legal, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView authClose;
    @NonNull
    public final android.widget.Button authEmailLogin;
    @NonNull
    public final android.support.constraint.ConstraintLayout authLayout;
    @NonNull
    public final android.widget.TextView authLegal;
    @NonNull
    public final android.widget.EditText forgotEmail;
    @NonNull
    public final android.widget.TextView forgotText;
    @NonNull
    public final android.widget.ImageView imagePlaceholder;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private com.alroren.platform.forgot.ForgotViewModel mViewModel;

    /**
     * Stays -1 until invalidateAll sets 0x2; setViewModel does not set bit 0x1, the viewModel bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentForgotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-field slots, matching onFieldChange, which handles none.
        super(bindingComponent, root, 0);

        // Eight slots: the root LinearLayout at 0 and the seven id'd views at 1 to 7, as listed in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.authClose = (android.widget.ImageView) bindings[2];
        this.authEmailLogin = (android.widget.Button) bindings[6];
        this.authLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.authLegal = (android.widget.TextView) bindings[7];
        this.forgotEmail = (android.widget.EditText) bindings[5];
        this.forgotText = (android.widget.TextView) bindings[4];
        this.imagePlaceholder = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done; setRootTag then ties this holder
        // to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and schedules a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR, so any earlier bits are replaced by 0x2 alone.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask, including the invalidate-all marker, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted and stored as the view model; any other id returns false with no
        // change, and a value of another type fails at the cast.
        if (37 == variableId) {
            setViewModel((com.alroren.platform.forgot.ForgotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alroren.platform.forgot.ForgotViewModel ViewModel) {
        // The reference is only stored; with no dirty bit set and no rebind requested,
        // hasPendingBindings is unchanged by this call.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.alroren.platform.forgot.ForgotViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask under the lock; nothing in this layout depends on the
            // bits, so no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that this class be the binding registered for fragment_forgot.
        return (FragmentForgotBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_forgot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and routes the result through bind for the tag check.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_forgot, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentForgotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentForgotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/fragment_forgot_0", null included, throws a
        // RuntimeException that reports the tag.
        if (!"layout/fragment_forgot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentForgotBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
