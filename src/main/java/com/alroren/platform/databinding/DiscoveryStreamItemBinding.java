/*
 * Shows a DiscoveryContent item's title and excerpt in two TextViews. setStream stores the item,
 * observes it in slot 0 and marks flag 0x1; a whole-object change arriving through onFieldChange
 * marks the same flag, and invalidateAll marks 0x2. executeBindings then snapshots the flags,
 * reads title and excerpt once, and writes both texts if either flag is set. The texts change when
 * the requested rebind pass runs, not inside setStream itself.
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
 * Binds one stream item of a discovery feed: title and desc show the item's title and excerpt.
 * The image is only looked up; the adapter loads it.
 */
public class DiscoveryStreamItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is filled by id lookup because stream_image has no bound attribute; slots 0 to 2
        // come from the tagged views.
        sViewsWithIds.put(R.id.stream_image, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.support.constraint.ConstraintLayout layout;
    @NonNull
    public final android.widget.ImageView streamImage;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private com.alroren.platform.model.DiscoveryContent mStream;

    /**
     * Bit 0x1 means the item changed and 0x2 means a full rebind; the constructor replaces the -1
     * start with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DiscoveryStreamItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, which updateRegistration(0, ...) uses for the
        // item.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.desc = (android.widget.TextView) bindings[2];
        this.desc.setTag(null);
        this.layout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        // streamImage keeps its own tag because it was mapped by id, not by a binding tag.
        this.streamImage = (android.widget.ImageView) bindings[3];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 31 is the same id that setStream reports through notifyPropertyChanged. A value that is
        // not a DiscoveryContent throws ClassCastException, while null passes and clears both
        // texts on the next pass.
        if (31 == variableId) {
            setStream((com.alroren.platform.model.DiscoveryContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStream(@Nullable com.alroren.platform.model.DiscoveryContent Stream) {
        // Moves the observer from the old item to the new one before storing it, so later
        // whole-object changes on the new item come back through onFieldChange slot 0.
        updateRegistration(0, Stream);
        this.mStream = Stream;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.model.DiscoveryContent getStream() {
        return mStream;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStream((com.alroren.platform.model.DiscoveryContent) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole object, marks the item dirty; a change reported for
     * one named property returns false and leaves the texts as they are.
     */
    private boolean onChangeStream(com.alroren.platform.model.DiscoveryContent Stream, int fieldId) {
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
            // Snapshot and reset happen under one lock, so a setStream that lands after the
            // snapshot sets 0x1 again and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.DiscoveryContent stream = mStream;
        java.lang.String streamTitle = null;
        java.lang.String streamExcerpt = null;

        // 0x3 is the item bit (0x1) plus the full-rebind bit (0x2). For example, after only
        // setStream, dirtyFlags is 0x1 and 0x1 & 0x3 = 1, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so title and desc are set to null on this
                // pass.
                if (stream != null) {
                    // read stream.title
                    streamTitle = stream.getTitle();
                    // read stream.excerpt
                    streamExcerpt = stream.getExcerpt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.desc, streamExcerpt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, streamTitle);
        }
    }

    @NonNull
    public static DiscoveryStreamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryStreamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DiscoveryStreamItemBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.discovery_stream_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoveryStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryStreamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.discovery_stream_item, null, false), bindingComponent);
    }

    @NonNull
    public static DiscoveryStreamItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryStreamItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/discovery_stream_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryStreamItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): stream
        flag 1 (0x2L): null
    flag mapping end*/
}
