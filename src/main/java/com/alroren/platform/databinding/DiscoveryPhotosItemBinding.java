/*
 * Binds a photo list row laid out in discovery_photos_item to one BaseDiscoveryItem, and shows
 * only the item's title in one TextView. setPhotos and change notifications from the item set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * writes the title. The image is captured by id and is public, while the layout and title views
 * are private and never handed out by this class.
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
import com.alroren.platform.model.BaseDiscoveryItem;

public class DiscoveryPhotosItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No binding expression uses the image, so it is located by id and stored in slot 2.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
            @NonNull
    public final ImageView image;
            @NonNull
    private final ConstraintLayout layout;
            @NonNull
    private final TextView title;
    // variables
            @Nullable
    private BaseDiscoveryItem mPhotos;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, filled by setPhotos, is watched; a change from any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePhotos((BaseDiscoveryItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhotos(BaseDiscoveryItem PhotosObj, int fieldId) {
        // A notification with field id 0 dirties the whole item; other field ids are dropped,
        // because the title has no bit of its own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public DiscoveryPhotosItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: root layout at 0, title at 1 and the id-found image at 2; changes to the
        // layout's tags or to sViewsWithIds must keep these indexes in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[2];
        this.layout = (ConstraintLayout) bindings[0];
        // The tag only let mapBindings place this view, so it is cleared once the view is
        // captured.
        this.layout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass writes the title even if setPhotos is never
        // called, leaving the title null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; executeBindings only tests the low two
                // bits.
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell the variable was not taken.
        if (20 == variableId) {
            setPhotos((BaseDiscoveryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhotos(@Nullable BaseDiscoveryItem Photos) {
        // Re-points observation slot 0 at the new item and drops the previous one; passing null
        // just clears the slot.
        updateRegistration(0, Photos);
        this.mPhotos = Photos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // Queues a pass of executeBindings; the title is not written during this call.
        super.requestRebind();
    }
    @Nullable
    public BaseDiscoveryItem getPhotos() {
        return mPhotos;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so bits set while the title is being written
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.BaseDiscoveryItem photosObj = mPhotos;
        java.lang.String photosTitle = null;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, refreshes the title; with no
        // item set, photosTitle stays null and the TextView shows empty text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (photosObj != null) {
                // read photos.title
                photosTitle = photosObj.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, photosTitle);
        }
    }
    // dirty flag: bit 0 (0x1L) photos changed, bit 1 (0x2L) invalidate all
            private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DiscoveryPhotosItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryPhotosItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return (DiscoveryPhotosItemBinding)DataBindingUtil.<DiscoveryPhotosItemBinding>inflate(inflater, R.layout.discovery_photos_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoveryPhotosItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryPhotosItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.discovery_photos_item, null, false), bindingComponent);
    }
    @NonNull
    public static DiscoveryPhotosItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryPhotosItemBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails the tag check and throws, so bind cannot
        // attach this class to an unrelated view.
        if (!"layout/discovery_photos_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryPhotosItemBinding(bindingComponent, view);
    }
}
