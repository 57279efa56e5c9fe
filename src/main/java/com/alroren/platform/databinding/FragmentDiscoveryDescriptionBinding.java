/*
 * Binds the fragment_discovery_description layout to a holder that exposes its close and image
 * views and keeps an optional DiscoveryViewModel reference. The static inflate and bind methods
 * either inflate the layout or check an existing view's tag, then build the holder. The
 * constructor maps the views into a three-slot array and marks everything dirty. A dirty bit mask,
 * read and written only while synchronized on the instance, links invalidateAll,
 * hasPendingBindings, onFieldChange and executeBindings. executeBindings writes nothing to the
 * views here; it only clears the mask.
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

public class FragmentDiscoveryDescriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings fills; slot 0 holds the root
        // ConstraintLayout, so the ids take slots 1 and 2.
        sViewsWithIds.put(R.id.desc_close, 1);
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView descClose;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Starts as -1 with every bit set, so the holder counts as pending even before the
     * constructor's invalidateAll narrows the mask to 0x2; bit 0x1 belongs to viewModel.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoveryDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed-field slot; onFieldChange handles it as slot 0, the view model.
        super(bindingComponent, root, 1);

        // Fills three slots: the root at index 0 and the two id'd image views at 1 and 2, as
        // listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.descClose = (android.widget.ImageView) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then attaches this holder
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment, not OR, so any pending bits are replaced by the invalidate-all bit
            // 0x2 alone, which still counts as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x2 invalidate-all marker; only
            // executeBindings returns the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id this layout takes; any other id returns false so the caller
        // knows the value was not stored, and a value of the wrong type fails at the cast.
        if (37 == variableId) {
            setViewModel((com.alroren.platform.discovery.DiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alroren.platform.discovery.DiscoveryViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, so this call
        // alone does not make hasPendingBindings return true.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.alroren.platform.discovery.DiscoveryViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model; any other slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.alroren.platform.discovery.DiscoveryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.alroren.platform.discovery.DiscoveryViewModel ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step, so changes that arrive afterwards
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDiscoveryDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for the layout's root; the cast
        // requires that this class be the binding registered for fragment_discovery_description.
        return (FragmentDiscoveryDescriptionBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_discovery_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveryDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes the view through bind, so the tag
        // check below still applies.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_discovery_description, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveryDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_discovery_description_0"; any other tag,
        // null included, throws a RuntimeException that reports the tag found.
        if (!"layout/fragment_discovery_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoveryDescriptionBinding(bindingComponent, view);
    }

    @Nullable
    private  com.alroren.platform.discovery.DiscoveryViewModel mViewModel;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
