/*
 * Binds the bottom_menu layout, three image buttons and a divider under a root ConstraintLayout,
 * and keeps the buttons' selected state in step with the view model's selected-tab LiveData. Two
 * observed slots feed a three-bit mask: slot 0 for the LiveData sets 0x1, slot 1 for the view
 * model sets 0x2, and invalidateAll uses 0x4. setViewModel registers the model and requests a
 * rebind. executeBindings then fetches the LiveData, re-registers it so later values trigger
 * another pass, and maps its integer to one selected button or to none.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.LiveData;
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
import android.widget.ImageButton;

import com.alroren.platform.MainViewModel;
import com.alroren.platform.R;

@SuppressWarnings("unchecked")
public class BottomMenuBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout bottomNavMenu;
    @NonNull
    public final ImageButton menuDiscover;
    @NonNull
    public final ImageButton menuHome;
    @NonNull
    public final ImageButton menuSearch;
    @Nullable
    private MainViewModel mViewModel;
    private long mDirtyFlags;

    static {
        // No included layouts; only the divider is reached by id, at slot 4, while slots 0 to 3
        // hold the root and the three buttons.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.bottom_divider, 4);
    }

    public BottomMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots, matching local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;

        final Object[] bindings = mapBindings(bindingComponent, root, 5, BottomMenuBinding.sIncludes, BottomMenuBinding.sViewsWithIds);
        this.bottomDivider = (View)bindings[4];
        (this.bottomNavMenu = (ConstraintLayout)bindings[0]).setTag(null);
        (this.menuDiscover = (ImageButton)bindings[2]).setTag(null);
        (this.menuHome = (ImageButton)bindings[1]).setTag(null);
        (this.menuSearch = (ImageButton)bindings[3]).setTag(null);
        // The root and button tags were cleared as they were stored; setRootTag attaches this
        // binding to the root.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit 0x4 replaces the mask and falls inside the 0x7 test in
            // executeBindings, so the buttons are recomputed.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only id 37 is taken; any other id returns false and leaves the model as it was.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            this.setViewModel((MainViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Moves observation in slot 1 to the new model and drops the previous one; a null model
        // just clears the slot.
        this.updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding hear that variable 37 changed before the rebind is scheduled.
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public MainViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelSelectedTab((LiveData<Integer>)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((MainViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0 means the LiveData emitted a new value; bit 0x1 makes the next pass read it
     * again.
     */
    private boolean onChangeViewModelSelectedTab(final LiveData<Integer> ViewModelSelectedTab, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final MainViewModel ViewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MainViewModel viewModel = this.mViewModel;
        // Any of the three bits forces recomputation; with a zero mask nothing is touched and the
        // buttons keep their state.
        final long l = dirtyFlags & 0x7L;
        boolean menuDiscoverSelected = false;
        boolean menuHomeSelected = false;
        boolean menuSearchSelected = false;
        if (l != 0L) {
            LiveData<Integer> viewModelSelectedTab = null;
            if (viewModel != null) {
                viewModelSelectedTab = viewModel.getSelectedTab();
            }
            // Registering on every pass moves observation to whichever LiveData the current model
            // returns, or drops it when the model or its LiveData is null.
            this.updateLiveDataRegistration(0, viewModelSelectedTab);
            // safeUnbox turns a null LiveData or a null value into 0, which matches no tab.
            final int selected = ViewDataBinding.safeUnbox((viewModelSelectedTab != null) ? viewModelSelectedTab.getValue() : null);
            // Tab numbers are 1 home, 2 discover, 3 search; for example value 2 selects discover
            // and deselects home and search, while 0 or 4 leaves all three deselected.
            menuDiscoverSelected = (selected == 2);
            menuHomeSelected = (selected == 1);
            menuSearchSelected = (selected == 3);
        }
        // Same condition as above, so the buttons are updated only when their flags were just
        // computed.
        if (l != 0L) {
            this.menuDiscover.setSelected(menuDiscoverSelected);
            this.menuHome.setSelected(menuHomeSelected);
            this.menuSearch.setSelected(menuSearchSelected);
        }
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (BottomMenuBinding)DataBindingUtil.inflate(inflater, R.layout.bottom_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.bottom_menu, null, false), bindingComponent);
    }

    @NonNull
    public static BottomMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or none, throws with the tag in the message.
        if ("layout/bottom_menu_0".equals(view.getTag())) {
            return new BottomMenuBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
