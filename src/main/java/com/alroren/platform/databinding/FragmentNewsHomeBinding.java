/*
 * Binds the news home layout's views to two Boolean flags and a NewsHomeViewModel. Setters and
 * model property callbacks only record bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose mask matches. The selected
 * flag sets deleteFab and touchOverlay visibility, the unselected flag sets fakeOverlay, and the
 * model's section title fills title. Instances come from the static inflate or bind methods, which
 * require a root view tagged for this layout.
 */
package com.alroren.platform.databinding;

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
import com.alroren.platform.news.NewsHomeViewModel;

public class FragmentNewsHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits of pending work: 0x1 model replaced, 0x2 unselected, 0x4 selected, 0x8 model title
     * property, 0x10 refresh everything. It starts with all bits set, so a new binding reports
     * pending work. It is read and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final FloatingActionButton deleteFab;
    @NonNull
    public final View fakeOverlay;
    @Nullable
    private Boolean mSelected;
    @Nullable
    private Boolean mUnselected;
    @NonNull
    public final RecyclerView list;
    @Nullable
    private NewsHomeViewModel mNewsHomeViewModel;
    @NonNull
    public final CoordinatorLayout newsHomeCoordinator;
    @NonNull
    public final ConstraintLayout newsHomeLayout;
    @NonNull
    public final View touchOverlay;
    @NonNull
    public final TextView title;
    static {
        sIncludes = (ViewDataBinding.IncludedLayouts)null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_home_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    /**
     * The 1 passed to super is the number of observed local fields, with the view model at index
     * 0. The 7 is the size of the bindings array: slots 0 to 4 are views found by their binding
     * tags, and slots 5 and 6 are found through sViewsWithIds. Tagged views have their tags
     * cleared once they are mapped. invalidateAll at the end schedules the first full bind.
     */
    public FragmentNewsHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        deleteFab = (FloatingActionButton)bindings[4];
        deleteFab.setTag(null);
        fakeOverlay = (View)bindings[2];
        fakeOverlay.setTag(null);
        list = (RecyclerView)bindings[6];
        newsHomeCoordinator = (CoordinatorLayout)bindings[0];
        newsHomeCoordinator.setTag(null);
        newsHomeLayout = (ConstraintLayout)bindings[5];
        title = (TextView)bindings[1];
        title.setTag(null);
        touchOverlay = (View)bindings[3];
        touchOverlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set because it is part of every mask tested in executeBindings
                // (0x12, 0x14, 0x19), so the next pass refreshes all three view groups.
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
        else if (17 == variableId) {
            setNewsHomeViewModel((NewsHomeViewModel) variable);
        }
        else if (28 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x2, notifies observers of this binding and requests a rebind. A
     * null value is allowed and binds as false, through safeUnbox.
     */
    public void setUnselected(@Nullable Boolean Unselected) {
        this.mUnselected = Unselected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public Boolean getUnselected() {
        return mUnselected;
    }
    public void setNewsHomeViewModel(@Nullable NewsHomeViewModel NewsHomeViewModel) {
        // Moves the property listener at local field 0 from the old model to the new one, so the
        // new model's changes reach onFieldChange case 0.
        updateRegistration(0, NewsHomeViewModel);
        this.mNewsHomeViewModel = NewsHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Nullable
    public NewsHomeViewModel getNewsHomeViewModel() {
        return mNewsHomeViewModel;
    }
    /**
     * Works like setUnselected but marks bit 0x4, which feeds deleteFab and touchOverlay.
     */
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewsHomeViewModel((NewsHomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewsHomeViewModel(NewsHomeViewModel NewsHomeViewModel, int fieldId) {
        // 0: whole object changed, 18: section title changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property of the model is ignored and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // while the views are being bound sets new bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Unselected = mUnselected;
        NewsHomeViewModel newsHomeViewModel = mNewsHomeViewModel;
        java.lang.String newsSectionTitle = null;
        java.lang.Boolean Selected = mSelected;
        int unselectedJavaLangObjectNullViewVISIBLEVIEWGONE = 0;
        boolean unselected = false;
        int selectedJavaLangObjectNullViewVISIBLEVIEWGONE = 0;
        boolean selected = false;

        // 0x12 is 0x10 or 0x2, so fakeOverlay is recomputed on a full refresh or when unselected
        // changes. Example: after setSelected(true) alone the flags are 0x4, this test fails, and
        // fakeOverlay keeps its visibility.
        if ((dirtyFlags & 0x12L) != 0) {
            unselected = ViewDataBinding.safeUnbox(Unselected);
            if((dirtyFlags & 0x12L) != 0) {
                if(unselected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            unselectedJavaLangObjectNullViewVISIBLEVIEWGONE = ((unselected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 covers a full refresh, a replaced model (0x1) and a title property change (0x8).
        // With a null model, newsSectionTitle stays null.
        if ((dirtyFlags & 0x19L) != 0) {
            if (newsHomeViewModel != null) {
                newsSectionTitle = newsHomeViewModel.getNewsSectionTitle();
            }
        }
        // Example: setSelected(true) gives flags 0x4, 0x4 & 0x14 is nonzero, selected unboxes to
        // true and the result is View.VISIBLE. A null Selected unboxes to false and gives
        // View.GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            selected = ViewDataBinding.safeUnbox(Selected);
            if((dirtyFlags & 0x14L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            selectedJavaLangObjectNullViewVISIBLEVIEWGONE = ((selected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only after all values are computed, and each write uses the same
        // mask as its computation, so an untouched group is never set to the default 0.
        if ((dirtyFlags & 0x14L) != 0) {
            this.deleteFab.setVisibility(selectedJavaLangObjectNullViewVISIBLEVIEWGONE);
            this.touchOverlay.setVisibility(selectedJavaLangObjectNullViewVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.fakeOverlay.setVisibility(unselectedJavaLangObjectNullViewVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null title is passed through and leaves the TextView showing no text.
            TextViewBindingAdapter.setText(this.title, newsSectionTitle);
        }
    }
    @NonNull
    public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding from the inflated root and
        // optionally attaches it to root.
        return ((FragmentNewsHomeBinding)DataBindingUtil.<FragmentNewsHomeBinding>inflate(inflater, com.alroren.app.R.layout.fragment_news_home, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, which checks the root
        // tag.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_news_home, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNewsHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // a RuntimeException before any field is mapped.
        if (!"layout/fragment_news_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewsHomeBinding(bindingComponent, view);
    }
}
