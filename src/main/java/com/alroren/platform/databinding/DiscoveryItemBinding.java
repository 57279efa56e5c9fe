/*
 * Binds the discovery_item row to a DiscoveryFeed: the feed's title and type go to two TextViews.
 * The other views (background and foreground layouts, delete and add-to-home controls, image and
 * description) are only exposed as public fields. setDiscovery stores the feed and sets dirty bit
 * 1, invalidateAll sets bit 2, and executeBindings writes both texts when either bit is set. The
 * feed is not registered for change notifications, so edits inside a feed already set reach the
 * views only after setDiscovery or invalidateAll runs again. The static inflate and bind methods
 * build instances after checking the root's layout tag.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.alroren.platform.model.DiscoveryFeed;

public class DiscoveryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView addToHome;
    @NonNull
    public final ImageView addedToHome;
    @NonNull
    public final ConstraintLayout background;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView description;
    @Nullable
    private DiscoveryFeed mDiscovery;
    @NonNull
    public final ConstraintLayout discoveryItemLayout;
    @NonNull
    public final ConstraintLayout foreground;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView type;
    /**
     * Bit 1 marks a new feed and bit 2 a full invalidate. The initial -1 keeps the binding pending
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 9 are found by these ids. Slot 0 (the root) and slots 1 and 2 (title and type)
     * have no entry here, and the constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.add_to_home, 5);
        sViewsWithIds.put(R.id.added_to_home, 6);
        sViewsWithIds.put(com.alroren.app.R.id.foreground, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.description, 9);
    }

    public DiscoveryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves zero observer slots, so nothing inside the feed is watched and onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        // Collects 10 views into the slot array. The casts below must match the view at each slot,
        // or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addToHome = (TextView) bindings[5];
        this.addedToHome = (ImageView) bindings[6];
        this.background = (ConstraintLayout) bindings[3];
        this.delete = (TextView) bindings[4];
        this.description = (TextView) bindings[9];
        this.discoveryItemLayout = (ConstraintLayout) bindings[0];
        this.discoveryItemLayout.setTag(null);
        this.foreground = (ConstraintLayout) bindings[7];
        this.image = (ImageView) bindings[8];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.type = (TextView) bindings[2];
        this.type.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted, with its value cast to DiscoveryFeed. Any other id returns false
        // and leaves the binding unchanged.
        if (4 == variableId) {
            setDiscovery((DiscoveryFeed) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the feed without any updateRegistration call, so this setter is the only place that
     * sets bit 1.
     */
    public void setDiscovery(@Nullable DiscoveryFeed Discovery) {
        this.mDiscovery = Discovery;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 4, then schedules executeBindings to apply bit 1.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public DiscoveryFeed getDiscovery() {
        return this.mDiscovery;
    }

    protected void executeBindings() {
        String stringTitle = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiscoveryFeed Discovery = this.mDiscovery;
        // After setDiscovery the flags are 1 and 3 & 1 = 1, so the title and type are read. With a
        // null feed both strings stay null and are passed to the views as null.
        if ((3 & dirtyFlags) != 0 && Discovery != null) {
            stringTitle = Discovery.getTitle();
        }
        String stringType = (3 & dirtyFlags) == 0 ? null : Discovery != null ? Discovery.getType() : null;
        // Both views are written in one step whenever either bit is set, even if only one of the
        // two values differs.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.title, stringTitle);
            TextViewBindingAdapter.setText(this.type, stringType);
        }
    }

    @NonNull
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DiscoveryItemBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.discovery_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.discovery_item, null, false), bindingComponent);
    }

    @NonNull
    public static DiscoveryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root that lacks the tag "layout/discovery_item_0" makes bind throw rather than
        // return a binding.
        if ("layout/discovery_item_0".equals(view.getTag())) {
            return new DiscoveryItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No fields are observed, so every change notification returns false and triggers no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
