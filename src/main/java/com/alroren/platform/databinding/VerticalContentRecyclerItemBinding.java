/*
 * Binds a BaseContentItem to a content list item: the story's excerpt goes into the excerpt text
 * view, while the container, image and play button are exposed as fields for other code to fill.
 * setStory registers the item for change events, sets dirty bit 0x1 and asks for a rebind, and
 * onFieldChange sets the same bit when the observed item reports field id 0. executeBindings
 * copies and clears the flags under the lock, then writes the excerpt, or null when no story is
 * set, whenever bit 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alroren.platform.R;
import com.alroren.platform.model.BaseContentItem;

public class VerticalContentRecyclerItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only three views are found by id; slot 0 holds the root container and slot 1 the excerpt
        // view, neither listed here, so mapBindings needs 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_image, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.play_btn, 4);
    }

    private long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout containerImage;
    @NonNull
    public final AppCompatTextView excerpt;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final ImageView playBtn;
    @Nullable
    private BaseContentItem mStory;

    public VerticalContentRecyclerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observable slot, index 0, for the story; updateRegistration and
        // onFieldChange both use that index.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.containerImage = (ConstraintLayout) bindings[2];
        this.excerpt = (AppCompatTextView) bindings[1];
        this.excerpt.setTag(null);
        this.image = (ImageView) bindings[3];
        this.itemContainer = (LinearLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.playBtn = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is kept apart from the story bit 0x1 so that both fall under the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 30 is accepted and routed to setStory; any other id returns false and leaves the
        // binding unchanged.
        if (30 == variableId) {
            setStory((BaseContentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStory(@Nullable BaseContentItem Story) {
        // Registers the new story in slot 0 so that its change events reach onFieldChange.
        updateRegistration(0, Story);
        this.mStory = Story;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told under id 30 before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public BaseContentItem getStory() {
        return mStory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStory((BaseContentItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStory(BaseContentItem Story, int fieldId) {
        // Only a field id of 0 marks the story dirty; changes reported under any other field id
        // are ignored and return false.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String storyExcerpt = null;
        // Reads mStory once into a local so that both checks below see the same item.
        com.alroren.platform.model.BaseContentItem story = mStory;

        // Example: after setStory alone the flags are 0x1 and 0x1 & 0x3 is nonzero, so the excerpt
        // is read; after invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                if (story != null) {
                    storyExcerpt = story.getExcerpt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even when story is null, handing null to the adapter rather than skipping the
            // view.
            TextViewBindingAdapter.setText(this.excerpt, storyExcerpt);
        }
    }

    @NonNull
    public static VerticalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (VerticalContentRecyclerItemBinding)DataBindingUtil.<VerticalContentRecyclerItemBinding>inflate(inflater, R.layout.vertical_content_recycler_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VerticalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.vertical_content_recycler_item, null, false), bindingComponent);
    }
    @NonNull
    public static VerticalContentRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VerticalContentRecyclerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string exactly; a null or different tag throws
        // before any view is mapped.
        if (!"layout/vertical_content_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerticalContentRecyclerItemBinding(bindingComponent, view);
    }
}
