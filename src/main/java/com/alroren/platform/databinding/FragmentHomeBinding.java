/*
 * Binds the fragment_home layout to a HomeViewModel and keeps the SwipeRefreshLayout's refreshing
 * indicator in step with the model's refreshing LiveData. setHomeViewModel registers the model in
 * observed slot 0, and executeBindings registers the model's LiveData in slot 1. A change in
 * either sets a dirty bit through onFieldChange. executeBindings then reads the LiveData's value
 * and passes it to setRefreshing, treating a missing model, missing LiveData or null value as
 * false. The dirty mask is read and written only under the instance lock.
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

public class FragmentHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2; the root and the swipe container are
        // tagged views, mapped to slots 0 and 1.
        sViewsWithIds.put(R.id.list, 2);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout homeScreen;
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeContainer;
    // variables
    @Nullable
    private com.alroren.platform.HomeViewModel mHomeViewModel;

    /**
     * Stays -1 until invalidateAll sets 0x4; the bits are 0x1 homeViewModel, 0x2 its refreshing
     * LiveData and 0x4 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots, matching onFieldChange: 0 for the model and 1 for its
        // refreshing LiveData.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.homeScreen = (android.support.constraint.ConstraintLayout) bindings[0];
        this.homeScreen.setTag(null);
        this.list = (android.support.v7.widget.RecyclerView) bindings[2];
        this.swipeContainer = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, so earlier bits are replaced; 0x4 alone still falls inside the 0x7 test
            // in executeBindings, so the indicator is refreshed.
            mDirtyFlags = 0x4L;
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
        // 12 is the only variable id taken; any other id returns false and a value of the wrong
        // type fails at the cast.
        if (12 == variableId) {
            setHomeViewModel((com.alroren.platform.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHomeViewModel(@Nullable com.alroren.platform.HomeViewModel HomeViewModel) {
        // The observation in slot 0 is moved to the new model before the field is stored; null
        // only drops the old registration.
        updateRegistration(0, HomeViewModel);
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModel((com.alroren.platform.HomeViewModel) object, fieldId);
            case 1 :
                // Slot 1 holds the LiveData registered during executeBindings, so its value
                // changes reach the 0x2 bit.
                return onChangeHomeViewModelRefreshing((android.arch.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeViewModel(com.alroren.platform.HomeViewModel HomeViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelRefreshing(android.arch.lifecycle.LiveData<java.lang.Boolean> HomeViewModelRefreshing, int fieldId) {
        // Only field id 0 on the LiveData sets bit 0x2 and returns true, so the next pass reads
        // the new value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared in one locked step, so updates that arrive mid-pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        com.alroren.platform.HomeViewModel homeViewModel = mHomeViewModel;
        boolean homeViewModelRefreshingGetValue = false;
        android.arch.lifecycle.LiveData<java.lang.Boolean> homeViewModelRefreshing = null;

        // 0x7 covers all three bits, so a new model, a new LiveData value or a full invalidate
        // each recompute the value; for example, a mask of 0x2 after the LiveData changes to true
        // leads to setRefreshing(true).
        if ((dirtyFlags & 0x7L) != 0) {



                if (homeViewModel != null) {
                    // read homeViewModel.refreshing
                    homeViewModelRefreshing = homeViewModel.isRefreshing();
                }
                // Re-registers on every pass, so if the model returns another LiveData, or the
                // model is null, observation moves to the new object or is dropped.
                updateLiveDataRegistration(1, homeViewModelRefreshing);


                if (homeViewModelRefreshing != null) {
                    // read homeViewModel.refreshing.getValue()
                    homeViewModelRefreshingGetValue = ViewDataBinding.safeUnbox(homeViewModelRefreshing.getValue());
                }
        }
        // Same test as above, so the view is written exactly when the value was recomputed, and
        // false is written when the model is null.
        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeContainer.setRefreshing(homeViewModelRefreshingGetValue);
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that this class be the binding registered for fragment_home.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then routes the result through bind for the tag
        // check.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not "layout/fragment_home_0", null included, throws a
        // RuntimeException that reports the tag.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): homeViewModel
        flag 1 (0x2L): homeViewModel.refreshing
        flag 2 (0x4L): null
    flag mapping end*/
}
