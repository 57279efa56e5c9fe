/*
 * Binds a podcast list row laid out in discovery_podcast_item to one DiscoveryContent, and writes
 * its formatted date, title and excerpt into three TextViews. Callers inflate or bind, then call
 * setPodcast. That setter, and change notifications from the item, set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears the bits and writes all three texts
 * together. The splitter TextView is looked up by id and exposed but never written here.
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
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.model.DiscoveryContent;

public class DiscoveryPodcastItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
            @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The splitter has no binding expression, so it is found by id and takes the last slot, 4.
        sViewsWithIds.put(R.id.splitter, 4);
    }
    // views
            @NonNull
    public final TextView date;
            @NonNull
    public final TextView desc;
            @NonNull
    private final ConstraintLayout layout;
            @NonNull
    public final TextView splitter;
            @NonNull
    public final TextView title;
    // variables
            @Nullable
    private DiscoveryContent mPodcast;
    // runtime
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the podcast registered by setPodcast; other slots return false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePodcast((DiscoveryContent) object, fieldId);
        }
        return false;
    }
    private boolean onChangePodcast(DiscoveryContent PodcastObj, int fieldId) {
        // Only field id 0 dirties the row; other field ids are ignored, because date, title and
        // excerpt share the single 0x1 bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public DiscoveryPodcastItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, for the single podcast variable.
        super(bindingComponent, root, 1);
        // Five slots: layout 0, title 1, date 2 and desc 3 come from binding tags, and the
        // splitter 4 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[2];
        // Binding tags are only needed by mapBindings to place views, so each bound view's tag is
        // cleared; the splitter has none to clear.
        this.date.setTag(null);
        this.desc = (TextView) bindings[3];
        this.desc.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.splitter = (TextView) bindings[4];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // Runs the first pass with the invalidate bit set, so all three texts are written, as null
        // when no podcast is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value; either 0x2 here or 0x1 from
                // the setter passes the 0x3 test in executeBindings.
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
        // Returns false for any other id, so the caller learns this binding has no such variable.
        if (22 == variableId) {
            setPodcast((DiscoveryContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPodcast(@Nullable DiscoveryContent Podcast) {
        // Points observation slot 0 at the new podcast and drops the old one, so only the current
        // item's changes reach onFieldChange.
        updateRegistration(0, Podcast);
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that the podcast variable changed.
        notifyPropertyChanged(22);
        // Schedules executeBindings instead of writing the views now.
        super.requestRebind();
    }
    @Nullable
    public DiscoveryContent getPodcast() {
        return mPodcast;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear in one locked step; a change that arrives mid-write sets its bit
            // again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.DiscoveryContent podcastObj = mPodcast;
        java.lang.String podcastFormattedDate = null;
        java.lang.String podcastTitle = null;
        java.lang.String podcastExcerpt = null;

        // The getters are called only when a bit is set and the podcast is non-null; for example
        // flags 0x1 with a null podcast leaves all three strings null, so the views show empty
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (podcastObj != null) {
                // read podcast.formattedDate
                podcastFormattedDate = podcastObj.getFormattedDate();
                // read podcast.title
                podcastTitle = podcastObj.getTitle();
                // read podcast.excerpt
                podcastExcerpt = podcastObj.getExcerpt();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.date, podcastFormattedDate);
            TextViewBindingAdapter.setText(this.desc, podcastExcerpt);
            TextViewBindingAdapter.setText(this.title, podcastTitle);
        }
    }
    // dirty flag: bit 0 (0x1L) podcast changed, bit 1 (0x2L) invalidate all
            private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static DiscoveryPodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryPodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  ViewGroup root, boolean attachToRoot, @Nullable  DataBindingComponent bindingComponent) {
        return (DiscoveryPodcastItemBinding)DataBindingUtil.<DiscoveryPodcastItemBinding>inflate(inflater, com.alroren.app.R.layout.discovery_podcast_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiscoveryPodcastItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryPodcastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable  DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.discovery_podcast_item, null, false), bindingComponent);
    }
    @NonNull
    public static DiscoveryPodcastItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DiscoveryPodcastItemBinding bind(@NonNull View view, @Nullable  DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's binding tag, and throws with the tag it found.
        if (!"layout/discovery_podcast_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoveryPodcastItemBinding(bindingComponent, view);
    }
}
