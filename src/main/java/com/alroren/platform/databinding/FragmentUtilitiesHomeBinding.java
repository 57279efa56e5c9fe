/*
 * Binds a utilities home screen layout: the title text follows a LiveData taken from the view
 * model, the delete button and touch overlay show while selected is true, and the fake overlay
 * shows while unselected is true. The two Boolean setters hold plain values that set a dirty bit
 * and request a rebind. setViewModel also subscribes to the view model, and executeBindings
 * re-fetches its title LiveData and subscribes to that. Pending changes live in one bit set that
 * executeBindings takes and clears under the object's lock before writing only the affected views;
 * instances come from inflate or bind, which check the layout's root tag.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.utilities.UtilitiesHomeViewModel;

public class FragmentUtilitiesHomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only views without a binding tag; slots 0 to 4 are tagged views, whose tags the
     * constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.utilities_home_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    @NonNull
    public final FloatingActionButton deleteFab;
    @NonNull
    public final View fakeOverlay;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView title;
    @NonNull
    public final View touchOverlay;
    @NonNull
    public final CoordinatorLayout utilitesHomeCoordinator;
    @NonNull
    public final ConstraintLayout utilitiesHomeLayout;
    /**
     * Bits: 0x1 title LiveData, 0x2 viewModel, 0x4 unselected, 0x8 selected, 0x10 everything;
     * higher bits are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Boolean unselected;
    @Nullable
    private Boolean selected;
    @Nullable
    private UtilitiesHomeViewModel viewModel;

    public FragmentUtilitiesHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two listener slots: 0 for the title LiveData and 1 for the view model, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        deleteFab = (FloatingActionButton) bindings[4];
        deleteFab.setTag(null);
        fakeOverlay = (View) bindings[2];
        fakeOverlay.setTag(null);
        list = (RecyclerView) bindings[6];
        title = (TextView) bindings[1];
        title.setTag(null);
        touchOverlay = (View) bindings[3];
        touchOverlay.setTag(null);
        utilitesHomeCoordinator = (CoordinatorLayout) bindings[0];
        utilitesHomeCoordinator.setTag(null);
        utilitiesHomeLayout = (ConstraintLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so the first pass sets the title
                // and all three visibilities.
                mDirtyFlags = 0x10L;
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
        if (36 == variableId) {
            setUnselected((Boolean) variable);
        }
        else if (28 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (37 == variableId) {
            setViewModel((UtilitiesHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnselected(@Nullable Boolean Unselected) {
        // A plain Boolean, not an observable, so nothing is registered; a new value shows up only
        // through another call to this setter.
        this.unselected = Unselected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public Boolean getUnselected() {
        return unselected;
    }
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public Boolean getSelected() {
        return selected;
    }

    public void setViewModel(@Nullable UtilitiesHomeViewModel viewModel)
    {
        // Slot 1 listens to the view model itself; a change it reports arrives as
        // onChangeViewModel and sets 0x2, which also makes the next pass fetch the title LiveData
        // again.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this)
        {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public UtilitiesHomeViewModel getViewModel()
    {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModel((UtilitiesHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(LiveData<String> ViewModelTitle, int fieldId) {
        // 0 is the id for a whole-value change; any other id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModel(UtilitiesHomeViewModel viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and zeroed together so a change made during the pass is kept for the next one.
            mDirtyFlags = 0;
        }
        final Boolean unselected = this.unselected;
        final Boolean selected = this.selected;
        final LiveData<String> viewModelTitle;
        final UtilitiesHomeViewModel viewModel = this.viewModel;
        boolean bindingAdapterSafeUnboxUnselectedUnselectedInt = false;
        int unselectedViewVISIBLEViewGONE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        boolean bindingAdapterSafeUnboxSelectedSelectedInt = false;
        java.lang.String viewModelTitleGet = null;

        // 0x14 is unselected or everything; a null unselected counts as false, hiding the fake
        // overlay.
        if ((dirtyFlags & 0x14L) != 0) {



                    // read safeUnbox(unselected)
                    bindingAdapterSafeUnboxUnselectedUnselectedInt = unselected != null ? unselected : false;
                if((dirtyFlags & 0x14L) != 0) {
                    if(bindingAdapterSafeUnboxUnselectedUnselectedInt) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(unselected) ? View.VISIBLE : View.GONE
                    unselectedViewVISIBLEViewGONE = ((bindingAdapterSafeUnboxUnselectedUnselectedInt) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: selected true gives VISIBLE for both the delete button and the touch overlay;
        // null or false gives GONE for both.
        if ((dirtyFlags & 0x18L) != 0) {



                    // read safeUnbox(selected)
                    bindingAdapterSafeUnboxSelectedSelectedInt = selected != null ? selected : false;
                if((dirtyFlags & 0x18L) != 0) {
                    if(bindingAdapterSafeUnboxSelectedSelectedInt) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read safeUnbox(selected) ? View.VISIBLE : View.GONE
                    selectedViewVISIBLEViewGONE = ((bindingAdapterSafeUnboxSelectedSelectedInt) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x13 covers a title update, a new view model or everything; the LiveData is fetched
        // again each time so a swapped view model's title is followed.
        if ((dirtyFlags & 0x13L) != 0) {


                if(viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                else {
                    viewModelTitle = null;
                }
                // Moves the slot 0 observer to the current LiveData and drops the previous one;
                // with null it only drops. LiveData updates reach the binding only once a
                // lifecycle owner has been set on it.
                updateLiveDataRegistration(0, viewModelTitle);


                // A missing view model, or a LiveData with no value yet, leaves the text null.
                if(viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both views read one flag, so they always appear and disappear together.
            this.deleteFab.setVisibility(selectedViewVISIBLEViewGONE);
            this.touchOverlay.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.fakeOverlay.setVisibility(unselectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Goes through the binding adapter, which skips writing text equal to what is already
            // shown.
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }

    @NonNull
    public static FragmentUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentUtilitiesHomeBinding)DataBindingUtil.<FragmentUtilitiesHomeBinding>inflate(inflater, com.alroren.app.R.layout.fragment_utilities_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUtilitiesHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_utilities_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUtilitiesHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUtilitiesHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a null tag, before
        // the constructor casts its children.
        if (!"layout/fragment_utilities_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUtilitiesHomeBinding(bindingComponent, view);
    }
}
