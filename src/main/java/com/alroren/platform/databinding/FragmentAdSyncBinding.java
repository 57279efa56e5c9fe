/*
 * Wraps the fragment_ad_sync view and exposes its two BannerViews and the close ImageView as
 * fields for the calling fragment. The constructor looks those three up by id, maps the
 * ConstraintLayout root and calls invalidateAll. Because nothing is bound, executeBindings only
 * clears the flag, and hasPendingBindings is true just until that pass runs.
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
 * Binding for the synced ad screen. It declares no variables: the fragment drives the two banner
 * views and the close button itself.
 */
public class FragmentAdSyncBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All three views are found by id into slots 1 to 3; slot 0 is the root, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.ad_banner, 1);
        sViewsWithIds.put(R.id.ad_rectangle, 2);
        sViewsWithIds.put(R.id.button_ad_sync_close, 3);
    }
    // views
    @NonNull
    public final com.tritondigital.ads.BannerView adBanner;
    @NonNull
    public final com.tritondigital.ads.BannerView adRectangle;
    @NonNull
    public final android.widget.ImageView buttonAdSyncClose;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * Holds one bit, 0x1, for a full rebind; invalidateAll in the constructor overwrites the -1
     * start.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdSyncBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed objects, so the observer-slot count is 0.
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adBanner = (com.tritondigital.ads.BannerView) bindings[1];
        this.adRectangle = (com.tritondigital.ads.BannerView) bindings[2];
        // The three id-mapped views keep their tags; only the root's tag is cleared below.
        this.buttonAdSyncClose = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so this write cannot interleave with the snapshot-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // With no views bound to data, resetting the flags under the lock is the whole pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentAdSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAdSyncBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_ad_sync, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAdSyncBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout parameters are not resolved against a
        // container; bind() then checks the tag.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_ad_sync, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAdSyncBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdSyncBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose plain tag is null or different throws; since the constructor nulls the
        // root's tag, the same root cannot be passed to bind() a second time.
        if (!"layout/fragment_ad_sync_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAdSyncBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
