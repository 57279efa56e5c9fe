/*
 * Wraps the discovery_single_header layout and gives typed access to its image, title, description
 * and root ConstraintLayout, without binding any data to them. It owns no variable and observes
 * nothing, so its dirty-flag cycle only records that a pass is due and then clears it. Nothing
 * here writes to the exposed views.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alroren.platform.R;

public class DiscoverySingleHeaderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // All three child views are found by id instead of by binding tag, since no expression
        // targets them; 1 to 3 are their slots in the array the constructor reads.
        sViewsWithIds.put(R.id.discovery_image, 1);
        sViewsWithIds.put(R.id.discovery_title, 2);
        sViewsWithIds.put(R.id.discovery_desc, 3);
    }
    // views
            @NonNull
    public final TextView discoveryDesc;
            @NonNull
    public final ImageView discoveryImage;
            @NonNull
    public final TextView discoveryTitle;
            @NonNull
    public final ConstraintLayout headerLayout;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    public DiscoverySingleHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because there is no variable to watch; onFieldChange therefore
        // always returns false.
        super(bindingComponent, root, 0);
        // Four slots: the tagged root at 0 plus the three id-mapped children.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.discoveryDesc = (TextView) bindings[3];
        this.discoveryImage = (ImageView) bindings[1];
        this.discoveryTitle = (TextView) bindings[2];
        this.headerLayout = (ConstraintLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Queues one pass, which does no more than reset the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x1 is the invalidate bit, as there is no variable bit below it.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, known or not, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; it makes hasPendingBindings false until
        // invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag: bit 0 (0x1L) invalidate all
            private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DiscoverySingleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverySingleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return (DiscoverySingleHeaderBinding)DataBindingUtil.<DiscoverySingleHeaderBinding>inflate(inflater, R.layout.discovery_single_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoverySingleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoverySingleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discovery_single_header, null, false), bindingComponent);
    }
    @NonNull
    public static DiscoverySingleHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoverySingleHeaderBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's binding tag, so bind only accepts a view
        // inflated from discovery_single_header.
        if (!"layout/discovery_single_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoverySingleHeaderBinding(bindingComponent, view);
    }
}
