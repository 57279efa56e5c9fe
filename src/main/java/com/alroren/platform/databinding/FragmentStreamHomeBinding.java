/*
 * Binds the stream home layout to a StreamHomeViewModel and two Boolean flags, and turns them into
 * the title text and the visibility of the delete button and both overlays. Each setter stores its
 * value, sets its own dirty bit and asks for a rebind. The view model is also observed, so its
 * changes reach onFieldChange and set bits there. executeBindings then takes and clears the flags
 * under the lock and updates only the views whose inputs changed, choosing them with bit masks.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.stream.StreamHomeViewModel;

public class FragmentStreamHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final FloatingActionButton deleteFab;
    @NonNull
    public final View fakeOverlay;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout streamHomeCoordinator;
    @NonNull
    public final android.support.constraint.ConstraintLayout streamHomeLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final View touchOverlay;
    @Nullable
    private StreamHomeViewModel mStreamHomeViewModel;
    /**
     * Null until set; executeBindings unboxes null as false.
     */
    @Nullable
    private Boolean mUnselected;
    @Nullable
    private Boolean mSelected;
    /**
     * Bits are 0x1 for a new or wholly changed model, 0x2 for unselected, 0x4 for selected, 0x8
     * for model field 33 and 0x10 for invalidateAll; the initial -1 is replaced by 0x10 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Untagged views are found by id: the inner layout goes to slot 5 and the list to slot 6,
        // while slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.stream_home_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    
    public FragmentStreamHomeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 1 reserves one observed field, local id 0, under which setStreamHomeViewModel
        // registers the view model.
        super(bindingComponent, root, 1);
        // Fills 7 slots from the tree; the coordinator, title, both overlays and the delete button
        // come from tagged views in slots 0 to 4.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, FragmentStreamHomeBinding.sIncludes, FragmentStreamHomeBinding.sViewsWithIds);
        this.deleteFab = (FloatingActionButton)bindings[4];
        this.deleteFab.setTag((Object)null);
        this.fakeOverlay = (View)bindings[2];
        this.fakeOverlay.setTag((Object)null);
        this.list = (RecyclerView)bindings[6];
        this.streamHomeCoordinator = (android.support.design.widget.CoordinatorLayout)bindings[0];
        this.streamHomeCoordinator.setTag((Object)null);
        this.streamHomeLayout = (android.support.constraint.ConstraintLayout)bindings[5];
        this.title = (TextView)bindings[1];
        this.title.setTag((Object)null);
        this.touchOverlay = (View)bindings[3];
        this.touchOverlay.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls in all three masks that executeBindings checks (0x19, 0x12 and 0x14), so
            // the next pass rebinds the title and every visibility.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 32, 36 and 28 are the ones each setter passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (32 == variableId) {
            this.setStreamHomeViewModel((StreamHomeViewModel)variable);
        }
        else if (36 == variableId) {
            this.setUnselected((Boolean)variable);
        }
        else if (28 == variableId) {
            this.setSelected((Boolean)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setStreamHomeViewModel(@Nullable final StreamHomeViewModel StreamHomeViewModel) {
        // Moves the observer from any previous model to the new one under local id 0, so later
        // property changes arrive in onFieldChange.
        this.updateRegistration(0, StreamHomeViewModel);
        this.mStreamHomeViewModel = StreamHomeViewModel;
        synchronized (this) {
            // 0x1 is in mask 0x19, so the next pass recomputes the title from the new model.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Nullable
    public StreamHomeViewModel getStreamHomeViewModel() {
        return this.mStreamHomeViewModel;
    }
    
    public void setUnselected(@Nullable final Boolean Unselected) {
        this.mUnselected = Unselected;
        synchronized (this) {
            // 0x2 is only in mask 0x12, so it touches only the fakeOverlay visibility.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }
    
    @Nullable
    public Boolean getUnselected() {
        return this.mUnselected;
    }
    
    public void setSelected(@Nullable final Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // 0x4 is only in mask 0x14, which drives the deleteFab and touchOverlay visibility.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Nullable
    public Boolean getSelected() {
        return this.mSelected;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeStreamHomeViewModel((StreamHomeViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    private boolean onChangeStreamHomeViewModel(final StreamHomeViewModel streamHomeViewModel, final int fieldId) {
        // Field id 0 signals a change to the whole model, so it marks the same bit as setting a
        // new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Besides 0, only field 33 is acted on: its bit 0x8 is in mask 0x19 alone, so it refreshes
        // just the title, and any other field returns false with the flags unchanged.
        if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and clearing the flags under the lock means a setter running during this pass
        // sets a fresh bit for the next rebind, and that change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final StreamHomeViewModel streamHomeViewModel = this.mStreamHomeViewModel;
        final Boolean unselected = this.mUnselected;
        final Boolean selected = this.mSelected;
        String streamViewModelStreamSectionTitle = null;
        int unselectedViewGONEViewVISIBLE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxSelected = false;
        int selectedViewGONEViewVISIBLE2 = 0;
        // A null model leaves the title string null; for example, flags of 0x10 from invalidateAll
        // with no model set still pass the mask and set the title to null.
        if ((dirtyFlags & 0x19L) != 0x0L && streamHomeViewModel != null) {
            streamViewModelStreamSectionTitle = streamHomeViewModel.getStreamSectionTitle();
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // A null Boolean unboxes to false, so an unset flag counts as false.
            final boolean androidDatabindingViewDataBindingSafeUnboxUnselected = ViewDataBinding.safeUnbox(unselected);
            if ((dirtyFlags & 0x12L) != 0x0L) {
                if (androidDatabindingViewDataBindingSafeUnboxUnselected) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so true shows the fake overlay and false or
            // null hides it.
            unselectedViewGONEViewVISIBLE = (androidDatabindingViewDataBindingSafeUnboxUnselected ? 0 : 8);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            androidDatabindingViewDataBindingSafeUnboxSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x14L) != 0x0L) {
                if (androidDatabindingViewDataBindingSafeUnboxSelected) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Same rule for selected: true gives 0 (visible) and false or null gives 8 (gone).
            selectedViewGONEViewVISIBLE2 = (androidDatabindingViewDataBindingSafeUnboxSelected ? 0 : 8);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // The delete button and the touch overlay always share one visibility.
            this.deleteFab.setVisibility(selectedViewGONEViewVISIBLE2);
            this.touchOverlay.setVisibility(selectedViewGONEViewVISIBLE2);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            this.fakeOverlay.setVisibility(unselectedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0x0L) {
            // Runs when the model was set, its field 33 changed or everything was invalidated.
            TextViewBindingAdapter.setText((TextView)this.title, streamViewModelStreamSectionTitle);
        }
    }
    
    @NonNull
    public static FragmentStreamHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentStreamHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_stream_home, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentStreamHomeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentStreamHomeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached, and then binds through the tag
        // check below.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_stream_home, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentStreamHomeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentStreamHomeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with a null tag reaches the exception below
        // without a null dereference.
        if ("layout/fragment_stream_home_0".equals(view.getTag())) {
            return new FragmentStreamHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
