/*
 * Binds item_shows_ad to a single nullable Boolean, mUnselected, and turns it into the visibility
 * of fakeOverlay. setUnselected stores the value, sets dirty bit 0x1 and requests a rebind. When
 * 0x1 or the full-invalidate bit 0x2 is set, executeBindings shows the overlay for true and hides
 * it with GONE for false or null. containerShowsAd is only exposed as a field and receives nothing
 * from the binding.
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
 * Binding for the home screen's ad row. The fake overlay is shown only while another row is
 * selected, like the overlays of the home sections; the ad view is added to the container by code.
 */
public class ItemShowsAdBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // containerShowsAd has an id and no expression, so it is mapped into slot 2. The overlay
        // at slot 1 is found through its binding tag instead.
        sViewsWithIds.put(R.id.container_shows_ad, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout containerShowsAd;
    @NonNull
    public final android.view.View fakeOverlay;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private java.lang.Boolean mUnselected;

    /**
     * Starts fully dirty until invalidateAll in the constructor sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemShowsAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields: the Boolean is a plain value, so later changes reach the view only
        // through setUnselected.
        super(bindingComponent, root, 0);

        // Three slots: root 0, overlay 1, container 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.containerShowsAd = (android.widget.FrameLayout) bindings[2];
        this.fakeOverlay = (android.view.View) bindings[1];
        this.fakeOverlay.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first bind sets the overlay's visibility
                // even while mUnselected is still null, which gives GONE.
                mDirtyFlags = 0x2L;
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
        // 36 is the variable id of unselected. Other ids return false and leave the binding
        // unchanged.
        if (36 == variableId) {
            setUnselected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnselected(@Nullable java.lang.Boolean Unselected) {
        // Stored before the flag is set, so the rebind that follows reads the new value.
        this.mUnselected = Unselected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own property 36 that the variable changed.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getUnselected() {
        return mUnselected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean unselected = mUnselected;
        boolean androidDatabindingViewDataBindingSafeUnboxUnselected = false;
        int unselectedViewVISIBLEViewGONE = 0;

        // 0x3 joins bit 0x1 (a new value) and bit 0x2 (a full invalidate). Either one re-evaluates
        // the visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                // read android.databinding.ViewDataBinding.safeUnbox(unselected)
                androidDatabindingViewDataBindingSafeUnboxUnselected = ViewDataBinding.safeUnbox(unselected);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxUnselected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read android.databinding.ViewDataBinding.safeUnbox(unselected) ? View.VISIBLE : View.GONE
                unselectedViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxUnselected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: setUnselected(true) gives VISIBLE, while false or null gives GONE,
            // which also takes the overlay out of layout.
            this.fakeOverlay.setVisibility(unselectedViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemShowsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemShowsAdBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.item_shows_ad, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemShowsAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowsAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.item_shows_ad, null, false), bindingComponent);
    }

    @NonNull
    public static ItemShowsAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemShowsAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the item_shows_ad marker tag. Otherwise a RuntimeException reports
        // the tag found.
        if (!"layout/item_shows_ad_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShowsAdBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): unselected
        flag 1 (0x2L): null
        flag 2 (0x4L): android.databinding.ViewDataBinding.safeUnbox(unselected) ? View.VISIBLE : View.GONE
        flag 3 (0x8L): android.databinding.ViewDataBinding.safeUnbox(unselected) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
