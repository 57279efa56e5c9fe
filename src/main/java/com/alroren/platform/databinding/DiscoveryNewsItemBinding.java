/*
 * Binds a news list row laid out in discovery_news_item to one BaseDiscoveryItem, and copies the
 * item's title and excerpt into two TextViews. A caller gets an instance from inflate or bind,
 * then passes the item to setNews. That setter, and change notifications from the item, set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * writes the text. The image view is exposed by id, but nothing here writes to it.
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

public class DiscoveryNewsItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No binding expression targets the image, so it is found by id instead of by binding tag,
        // and it lands in slot 3 of the array the constructor reads.
        sViewsWithIds.put(R.id.image, 3);
    }
    // views
            @NonNull
    public final TextView desc;
            @NonNull
    public final ImageView image;
            @NonNull
    public final ConstraintLayout layout;
            @NonNull
    public final TextView title;
    // variables
            @Nullable
    private BaseDiscoveryItem mNews;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, the one setNews registers the item in; events from any
        // other slot return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNews((BaseDiscoveryItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNews(BaseDiscoveryItem NewsObj, int fieldId) {
        // Only field id 0 marks the item dirty; any other field id is ignored, since title and
        // excerpt share the single 0x1 bit and have no bits of their own.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public DiscoveryNewsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, matching the single variable.
        super(bindingComponent, root, 1);
        // Walks the view tree into 4 slots: tagged views at 0 to 2 and the id-mapped image at 3,
        // so these indexes must stay in step with the layout and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.desc = (TextView) bindings[2];
        // Binding tags only serve mapBindings to place views, so each one is cleared once the view
        // is captured; the image was found by id and has no such tag.
        this.desc.setTag(null);
        this.image = (ImageView) bindings[3];
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Starts with the invalidate bit set, so the first pass writes both texts even before
        // setNews is called, as null when no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so the all-ones start value is replaced; 0x2 alone is enough
                // because executeBindings tests the 0x3 mask.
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
        // Any other id returns false and leaves the binding unchanged.
        if (16 == variableId) {
            setNews((BaseDiscoveryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNews(@Nullable BaseDiscoveryItem News) {
        // Moves observation slot 0 to the new item and drops the old one, so only the current
        // item's changes reach onFieldChange; null just empties the slot.
        updateRegistration(0, News);
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Only schedules executeBindings; the views change on that later pass, not inside this
        // call.
        super.requestRebind();
    }
    @Nullable
    public BaseDiscoveryItem getNews() {
        return mNews;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setNews or item change arriving while the
            // views are written sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.BaseDiscoveryItem newsObj = mNews;
        java.lang.String newsTitle = null;
        java.lang.String newsExcerpt = null;

        // Either bit refreshes both texts: for example flags 0x2 with no item set gives 0x2 & 0x3
        // = 0x2, and null is written to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            if (newsObj != null) {
                // read news.title
                newsTitle = newsObj.getTitle();
                // read news.excerpt
                newsExcerpt = newsObj.getExcerpt();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.desc, newsExcerpt);
            TextViewBindingAdapter.setText(this.title, newsTitle);
        }
    }
    // dirty flag: bit 0 (0x1L) news changed, bit 1 (0x2L) invalidate all
            private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DiscoveryNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return (DiscoveryNewsItemBinding)DataBindingUtil.<DiscoveryNewsItemBinding>inflate(inflater, com.alroren.app.R.layout.discovery_news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoveryNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.discovery_news_item, null, false), bindingComponent);
    }
    @NonNull
    public static DiscoveryNewsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryNewsItemBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view, including one with no
        // tag, throws before the constructor runs.
        if (!"layout/discovery_news_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryNewsItemBinding(bindingComponent, view);
    }
}
