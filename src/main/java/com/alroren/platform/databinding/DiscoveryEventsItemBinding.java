/*
 * Binds the discovery_events_item row: a DiscoveryContent supplies title, excerpt and formatted
 * date to three TextViews, while the ImageView is only exposed for callers to fill. setEvents
 * stores the content, registers it in observer slot 0 and sets dirty bit 1. A change notification
 * with field id 0 from that content also sets bit 1 through onFieldChange, and invalidateAll sets
 * bit 2. executeBindings takes and clears the flags under the lock and rewrites all three texts
 * when either bit is set. Instances come from the inflate and bind methods, which check the root's
 * layout tag first.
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
import com.alroren.platform.model.DiscoveryContent;

public class DiscoveryEventsItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView desc;
    @NonNull
    public final ImageView image;
    @Nullable
    private DiscoveryContent mEvents;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView title;
    /**
     * Bit 1 means the content changed and bit 2 means a full invalidate. The starting value -1
     * leaves every bit set until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Only the image is found by id, at slot 4. Title, date and desc fill slots 1 to 3 without
        // an entry here, and the constructor clears their tags.
        sViewsWithIds.put(R.id.image, 4);
    }

    public DiscoveryEventsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observer slot, which setEvents fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[2];
        this.date.setTag(null);
        this.desc = (TextView) bindings[3];
        this.desc.setTag(null);
        this.image = (ImageView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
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
        // Only id 10 is handled, and its value is cast to DiscoveryContent, so a value of another
        // type throws ClassCastException. Any other id returns false and changes nothing.
        if (10 == variableId) {
            setEvents((DiscoveryContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvents(@Nullable DiscoveryContent Events) {
        // Registers the new content in slot 0 before storing it, replacing any earlier
        // registration there, so later notifications from it reach onFieldChange.
        updateRegistration(0, Events);
        this.mEvents = Events;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that property 10 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public DiscoveryContent getEvents() {
        return this.mEvents;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEvents((DiscoveryContent) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEvents(DiscoveryContent discoveryContent, int fieldId) {
        // Only field id 0 marks the row dirty. Any other field id returns false and leaves the
        // views as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        String stringDate = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiscoveryContent Events = this.mEvents;
        // Mask 3 covers both bits. After setEvents the flags are 1 and 3 & 1 = 1; after
        // invalidateAll they are 2 and 3 & 2 = 2. Either case recomputes the texts, and with null
        // content each string stays null.
        String stringTitle = (3 & dirtyFlags) == 0 ? null : Events != null ? Events.getTitle() : null;
        String stringDesc = (3 & dirtyFlags) == 0 ? null : Events != null ? Events.getExcerpt() : null;
        if ((3 & dirtyFlags) != 0 && Events != null) {
            stringDate = Events.getFormattedDate();
        }
        // The three setText calls run together, so a change in any one value rewrites all three
        // views.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.date, stringDate);
            TextViewBindingAdapter.setText(this.desc, stringDesc);
            TextViewBindingAdapter.setText(this.title, stringTitle);
        }
    }

    @NonNull
    public static DiscoveryEventsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryEventsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DiscoveryEventsItemBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.discovery_events_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DiscoveryEventsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryEventsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.discovery_events_item, null, false), bindingComponent);
    }

    @NonNull
    public static DiscoveryEventsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DiscoveryEventsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root that lacks the tag "layout/discovery_events_item_0", or has no tag, makes bind
        // throw instead of building the binding.
        if ("layout/discovery_events_item_0".equals(view.getTag())) {
            return new DiscoveryEventsItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
