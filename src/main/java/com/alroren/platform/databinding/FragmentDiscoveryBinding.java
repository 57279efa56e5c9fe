/*
 * Connects the fragment_discovery views to a DiscoveryViewModel and keeps the included header-menu
 * binding in step with this one. A setter or a change notification sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * isDiscoveryLoading(), moves the LiveData observer to the current LiveData and pushes its value
 * to the SwipeRefreshLayout. Invalidation, pending-work checks, the lifecycle owner and binding
 * execution are all passed on to headerMenu, so both bindings update together. Instances come from
 * the static inflate and bind methods, which check the root view's tag first.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
 * Binding for the discovery screen. It includes the header menu and drives the refresh spinner
 * from the LiveData returned by discoveryViewModel.isDiscoveryLoading().
 */
public class FragmentDiscoveryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that the root (index 0) includes discovery_header_menu, whose binding
        // lands in slot 2 of the 5-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"discovery_header_menu"},
            new int[] {2},
            new int[] {R.layout.discovery_header_menu});
        // Views that have an id but no expression. The numbers are their slots in the bindings
        // array, so discoveryRv is read from index 3 and pointlessView from index 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discovery_rv, 3);
        sViewsWithIds.put(R.id.pointless_view, 4);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout discoveryLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView discoveryRv;
    @Nullable
    public final com.alroren.platform.databinding.DiscoveryHeaderMenuBinding headerMenu;
    @NonNull
    public final android.view.View pointlessView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    // variables
    @Nullable
    private com.alroren.platform.discovery.DiscoveryViewModel mDiscoveryViewModel;

    /**
     * Starting at -1 marks every bit dirty until the constructor's invalidateAll narrows it to
     * 0x8. The flag mapping at the end of the class names each bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoveryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed local fields: 0 is headerMenu, 1 is the view model and 2
        // is the loading LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3);

        // Walks the view tree once and returns 5 objects indexed by the slots set in the static
        // block. Index 1, which is not listed in sViewsWithIds, holds the refresh layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.discoveryLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.discoveryLayout.setTag(null);
        this.discoveryRv = (android.support.v7.widget.RecyclerView) bindings[3];
        this.headerMenu = (com.alroren.platform.databinding.DiscoveryHeaderMenuBinding) bindings[2];
        // Registers the included binding as a child of this one, so its changes reach this binding
        // through local field 0.
        setContainedBinding(this.headerMenu);
        this.pointlessView = (android.view.View) bindings[4];
        this.refreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings runs every expression even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x8 lies inside the 0xe mask, the next
                // executeBindings re-reads the loading flag.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind of this screen also covers the header
        // menu.
        headerMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header menu counts as pending here, so a caller that waits on
        // hasPendingBindings also waits for the child.
        if (headerMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of discoveryViewModel. Any other id is ignored and reported back as
        // false.
        if (5 == variableId) {
            setDiscoveryViewModel((com.alroren.platform.discovery.DiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscoveryViewModel(@Nullable com.alroren.platform.discovery.DiscoveryViewModel DiscoveryViewModel) {
        // Slot 1 starts listening to the new view model and drops its listener on the old one, so
        // changes on a replaced model no longer mark this binding dirty.
        updateRegistration(1, DiscoveryViewModel);
        this.mDiscoveryViewModel = DiscoveryViewModel;
        synchronized(this) {
            // Bit 0x2 falls within the 0xe mask, so the next bind fetches isDiscoveryLoading()
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.discovery.DiscoveryViewModel getDiscoveryViewModel() {
        return mDiscoveryViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header menu gets the same owner, so LiveData in both bindings is observed under one
        // lifecycle.
        headerMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration or
        // updateLiveDataRegistration, and each case maps it to its own dirty bit. Returning true
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderMenu((com.alroren.platform.databinding.DiscoveryHeaderMenuBinding) object, fieldId);
            case 1 :
                return onChangeDiscoveryViewModel((com.alroren.platform.discovery.DiscoveryViewModel) object, fieldId);
            case 2 :
                return onChangeDiscoveryViewModelDiscoveryLoading((android.arch.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderMenu(com.alroren.platform.databinding.DiscoveryHeaderMenuBinding HeaderMenu, int fieldId) {
        // Only fieldId 0 is acted on. Any other property id returns false and leaves the dirty
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscoveryViewModel(com.alroren.platform.discovery.DiscoveryViewModel DiscoveryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiscoveryViewModelDiscoveryLoading(android.arch.lifecycle.LiveData<java.lang.Boolean> DiscoveryViewModelDiscoveryLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A change that arrives during binding
        // therefore sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.discovery.DiscoveryViewModel discoveryViewModel = mDiscoveryViewModel;
        boolean discoveryViewModelDiscoveryLoadingGetValue = false;
        android.arch.lifecycle.LiveData<java.lang.Boolean> discoveryViewModelDiscoveryLoading = null;

        // 0xe covers 0x2, 0x4 and 0x8, so a new view model, a new LiveData value and a full
        // invalidate all lead to the same re-read. A change only in headerMenu (0x1) skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {

                // With no view model the LiveData stays null, the observer in slot 2 is removed
                // and the spinner value stays false.
                if (discoveryViewModel != null) {
                    // read discoveryViewModel.discoveryLoading
                    discoveryViewModelDiscoveryLoading = discoveryViewModel.isDiscoveryLoading();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the current
                // model returns. Its updates come back through onFieldChange as bit 0x4.
                updateLiveDataRegistration(2, discoveryViewModelDiscoveryLoading);


                // safeUnbox turns a null value into false. For example, a model whose LiveData
                // holds no value yet gives setRefreshing(false).
                if (discoveryViewModelDiscoveryLoading != null) {
                    // read discoveryViewModel.discoveryLoading.getValue()
                    discoveryViewModelDiscoveryLoadingGetValue = ViewDataBinding.safeUnbox(discoveryViewModelDiscoveryLoading.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Written only when one of the 0xe bits was set, so a change in the header menu alone
            // leaves the spinner untouched.
            this.refreshLayout.setRefreshing(discoveryViewModelDiscoveryLoadingGetValue);
        }
        // Runs the header menu's own pending bindings in the same pass, after this layout's views
        // are written.
        executeBindingsOn(headerMenu);
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates fragment_discovery under root, optionally attaching it, and casts the binding
        // that DataBindingUtil returns.
        return (FragmentDiscoveryBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_discovery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_discovery, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDiscoveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoveryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including one with no tag, is rejected
        // here with the found tag in the message.
        if (!"layout/fragment_discovery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoveryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): headerMenu
        flag 1 (0x2L): discoveryViewModel
        flag 2 (0x4L): discoveryViewModel.discoveryLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
