/*
 * Binds the discovery_header_menu layout to typed references for its header views. These are a
 * button container with brand, location, type and genre labels, plus a search button, a
 * VectorEditText search box and a close button. Callers work with these views directly through the
 * public fields, since the binding holds no variables and observes no fields. Every inflate and
 * bind path ends in bind(View, component), which accepts only a root carrying the matching layout
 * tag. The constructor maps the nine views and marks the binding dirty, and executeBindings just
 * resets that state.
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
import com.alroren.platform.widget.VectorEditText;

public class DiscoveryHeaderMenuBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each non-root view its slot in the bindings array, from 1 for the button container to
     * 8 for the close button. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView brand;
    @NonNull
    public final ConstraintLayout discoveryBtnsContainer;
    @NonNull
    public final TextView genre;
    @NonNull
    public final TextView location;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final VectorEditText searchBox;
    @NonNull
    public final ImageView searchBtn;
    @NonNull
    public final ImageView searchCloseBtn;
    @NonNull
    public final TextView type;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.discovery_btns_container, 1);
        sViewsWithIds.put(R.id.brand, 2);
        sViewsWithIds.put(R.id.location, 3);
        sViewsWithIds.put(R.id.type, 4);
        sViewsWithIds.put(R.id.genre, 5);
        sViewsWithIds.put(R.id.search_btn, 6);
        sViewsWithIds.put(R.id.search_box, 7);
        sViewsWithIds.put(R.id.search_close_btn, 8);
    }

    public DiscoveryHeaderMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 9 slots. Each cast below depends on the view type at its slot, and a
        // mismatch throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.brand = (TextView) bindings[2];
        this.discoveryBtnsContainer = (ConstraintLayout) bindings[1];
        this.genre = (TextView) bindings[5];
        this.location = (TextView) bindings[3];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root's tag is cleared. Because bind checks that tag, calling bind on this same
        // root again throws.
        this.mboundView0.setTag(null);
        this.searchBox = (VectorEditText) bindings[7];
        this.searchBtn = (ImageView) bindings[6];
        this.searchCloseBtn = (ImageView) bindings[8];
        this.type = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Sets the flags to 1 and schedules a rebind. Nothing is bound, so the rebind only clears
        // the flag.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    protected void executeBindings() {
        // Reads and clears the flags under the lock, which keeps this in step with invalidateAll
        // on other threads. Afterwards hasPendingBindings returns false.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DiscoveryHeaderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryHeaderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DiscoveryHeaderMenuBinding) DataBindingUtil.inflate(inflater, R.layout.discovery_header_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoveryHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryHeaderMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discovery_header_menu, null, false), bindingComponent);
    }

    @NonNull
    public static DiscoveryHeaderMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryHeaderMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/discovery_header_menu_0", including one with a null
        // tag. It throws a RuntimeException naming the tag it found.
        if ("layout/discovery_header_menu_0".equals(view.getTag())) {
            return new DiscoveryHeaderMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Returns true for every id and keeps nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No fields are observed, so every change notification is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
