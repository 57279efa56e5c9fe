/*
 * Binds the activity_main layout by walking the inflated tree once with mapBindings into a
 * six-slot array. From that array the constructor takes the root container, two plain frames and
 * three nested bindings for the included header, podcast bar and bottom menu. This binding owns
 * the nested ones: invalidation, pending checks, lifecycle owner and bind passes are forwarded to
 * each of them in turn. A long bit mask, guarded by this object's monitor, records what must be
 * rebound; change callbacks set single bits, invalidateAll sets its own bit, and executeBindings
 * clears the mask before running the children.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.FrameLayout;

import com.alroren.platform.MainViewModel;
import com.alroren.platform.R;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final FragmentPodcastbottomBinding bottomPlayerComplete;
    @Nullable
    public final MainHeaderBinding mainHeader;
    @NonNull
    public final FrameLayout adSyncContainer;
    @Nullable
    public final BottomMenuBinding bottomNav;
    @NonNull
    public final ConstraintLayout fullscreenContainer;
    @NonNull
    public final FrameLayout homeContainer;
    @Nullable
    private MainViewModel mViewModelMain;
    private long mDirtyFlags;

    static {
        // Six slots: 0 is the root, 1 to 3 the included layouts, 4 and 5 the id-only frames; this
        // size must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes hang off slot 0's tree, and each layout name pairs by position with a slot
        // index and a layout resource, so the three arrays must keep the same length and order.
        sIncludes.setIncludes(0, new String[] {"main_header", "fragment_podcastbottom", "bottom_menu"},
                new int[] {1,2,3},
                new int[] {R.layout.main_header,
                        com.alroren.app.R.layout.fragment_podcastbottom,
                        R.layout.bottom_menu});
        // Views with an id but no binding expression are looked up by id and stored at the given
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.alroren.app.R.id.home_container, 4);
        sViewsWithIds.put(com.alroren.app.R.id.ad_sync_container, 5);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observed slots the base class tracks, matching local ids 0 to 3
        // in onFieldChange.
        super(bindingComponent, root, 4);
        // All bits set, so hasPendingBindings reports true until invalidateAll below replaces the
        // mask.
        this.mDirtyFlags = -1L;

        final Object[] bindings = mapBindings(bindingComponent, root, 6, ActivityMainBinding.sIncludes, ActivityMainBinding.sViewsWithIds);
        this.adSyncContainer = (FrameLayout)bindings[5];
        this.bottomNav = (BottomMenuBinding)bindings[3];
        // Links each included binding to this one as its container.
        this.setContainedBinding(this.bottomNav);
        this.bottomPlayerComplete = (FragmentPodcastbottomBinding)bindings[2];
        this.setContainedBinding(this.bottomPlayerComplete);
        (this.fullscreenContainer = (ConstraintLayout)bindings[0]).setTag(null);
        this.homeContainer = (FrameLayout)bindings[4];
        this.mainHeader = (MainHeaderBinding)bindings[1];
        this.setContainedBinding(this.mainHeader);
        // The root's layout tag was cleared when it was stored, so calling bind on this same view
        // again would fail the tag check; setRootTag attaches this binding to the root instead.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies above the four change bits 0x1 to 0x8 and marks a full refresh; it
            // replaces the mask rather than ORing into it.
            this.mDirtyFlags = 16L;
        }
        // The children are invalidated too, so a full refresh reaches every included layout.
        this.mainHeader.invalidateAll();
        this.bottomPlayerComplete.invalidateAll();
        this.bottomNav.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks its own mask first, then each child in mapping order, returning on the first pending
     * one; it is false only when all four are clean.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mainHeader.hasPendingBindings()) {
            return true;
        }
        if (this.bottomPlayerComplete.hasPendingBindings()) {
            return true;
        }
        if (this.bottomNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 38 is accepted and cast to the main view model; any other id returns false
     * so the caller can tell the variable is not this layout's, and a value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            this.setViewModelMain((MainViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setViewModelMain(@Nullable MainViewModel ViewModelMain) {
        this.mViewModelMain = ViewModelMain;
    }

    @Nullable
    public MainViewModel getViewModelMain() {
        return this.mViewModelMain;
    }

    /**
     * The same owner goes to each included binding, which their LiveData expressions need in order
     * to observe, such as the selected tab in the bottom menu.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mainHeader.setLifecycleOwner(lifecycleOwner);
        this.bottomPlayerComplete.setLifecycleOwner(lifecycleOwner);
        this.bottomNav.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches each observed slot to its handler; these slot numbers must match the ones used
     * when registering, and unknown slots report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeBottomPlayerComplete((FragmentPodcastbottomBinding)object, fieldId);
            }
            case 1: {
                return this.onChangeBottomNav((BottomMenuBinding)object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelMain((MainViewModel)object, fieldId);
            }
            case 3: {
                return this.onChangeMainHeader((MainHeaderBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0 stands for the observed object as a whole; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeBottomPlayerComplete(final FragmentPodcastbottomBinding BottomPlayerComplete, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBottomNav(final BottomMenuBinding BottomNav, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMain(final MainViewModel ViewModelMain, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: a header change with field id 0 right after invalidateAll turns mask 0x10 into
     * 0x18.
     */
    private boolean onChangeMainHeader(final MainHeaderBinding MainHeader, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock so changes arriving mid-pass set fresh bits for
     * the next pass; this layout binds no expressions itself and only runs its children.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Children run in mapping order: header, podcast bar, bottom menu.
        this.executeBindingsOn(this.mainHeader);
        this.executeBindingsOn(this.bottomPlayerComplete);
        this.executeBindingsOn(this.bottomNav);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil honours the given parent and attachToRoot flag.
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks the root tag in bind.
        return bind(inflater.inflate(com.alroren.app.R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's marker, including a null tag, throws with the tag in the
        // message.
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
