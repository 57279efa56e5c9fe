/*
 * Binds the podcast home layout's views to three inputs: a PodcastHomeViewModel, whose section
 * title fills the title text, and two Boolean flags that toggle the visibility of the overlays and
 * the delete button. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. onFieldChange sets bits when the observed view model reports a change. executeBindings
 * later takes and clears those bits and writes only the views whose mask matches. Instances come
 * from the static inflate and bind methods, which check the root view's layout tag before
 * constructing.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.podcasthome.PodcastHomeViewModel;

public class FragmentPodcastHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.podcast_home_layout, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    @Nullable
    private PodcastHomeViewModel mPodcastHomeViewModel;
    // views
    @NonNull
    public final FloatingActionButton deleteFab;
    @NonNull
    public final View fakeOverlay;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final CoordinatorLayout podcastHomeCoordinator;
    @NonNull
    public final ConstraintLayout podcastHomeLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final View touchOverlay;
    // variables
    @Nullable
    private Boolean mUnselected;
    @Nullable
    private Boolean mSelected;
    // status bit map
    private long mDirtyFlags = -1;

    public FragmentPodcastHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local field slots; only slot 0, the view model, is used.
        super(bindingComponent, root, 1);
        // Fills a 7-slot array from the view tree: indices 0 to 4 from tagged views, 5 and 6
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteFab = (android.support.design.widget.FloatingActionButton) bindings[4];
        // Tagged views have their binding tag cleared once found; list and podcastHomeLayout,
        // reached by id, keep theirs.
        this.deleteFab.setTag(null);
        this.fakeOverlay = (android.view.View) bindings[2];
        this.fakeOverlay.setTag(null);
        this.list = (android.support.v7.widget.RecyclerView) bindings[6];
        this.podcastHomeCoordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.podcastHomeCoordinator.setTag(null);
        this.podcastHomeLayout = (android.support.constraint.ConstraintLayout) bindings[5];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.touchOverlay = (android.view.View) bindings[3];
        this.touchOverlay.setTag(null);
        setRootTag(root);
        // Makes the first pass write every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, since 0x10 alone matches every mask in executeBindings and
            // any older bits would add nothing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, while a value of the wrong type throws
        // ClassCastException at the cast.
        if (36 == variableId) {
            setUnselected((Boolean) variable);
        } else if (23 == variableId) {
            setPodcastHomeViewModel((PodcastHomeViewModel) variable);
        } else if (28 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUnselected(@Nullable Boolean Unselected) {
        this.mUnselected = Unselected;
        synchronized (this) {
            // Bit 0x2 drives only fakeOverlay's visibility, so the title and the selected views
            // are left alone on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public Boolean getUnselected() {
        return mUnselected;
    }

    public void setPodcastHomeViewModel(@Nullable PodcastHomeViewModel PodcastHomeViewModel) {
        // Moves the change listener in slot 0 to the new view model, so onFieldChange hears from
        // the current object.
        updateRegistration(0, PodcastHomeViewModel);
        this.mPodcastHomeViewModel = PodcastHomeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Nullable
    public PodcastHomeViewModel getPodcastHomeViewModel() {
        return mPodcastHomeViewModel;
    }

    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Bit 0x4 drives deleteFab and touchOverlay together.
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
        // Only local field 0 is registered, so any other slot is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangePodcastHomeViewModel((PodcastHomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePodcastHomeViewModel(PodcastHomeViewModel PodcastHomeViewModel, int fieldId) {
        // A fieldId of 0 marks a change to the whole object, and 24 the section title. Both lead
        // to the title being re-read, because mask 0x19 covers 0x1 and 0x8. Other property ids
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 24) {
            // podcastSectionTitle changed
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that fires during the pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean unselected = mUnselected;
        com.alroren.platform.podcasthome.PodcastHomeViewModel podcastHomeViewModel = mPodcastHomeViewModel;
        java.lang.Boolean selected = mSelected;
        int viewVisibleViewGoneMUnselected = 0;
        java.lang.String podcastHomeViewModelPodcastSectionTitle = null;
        boolean selectedBoolean = false;
        boolean unselectedBoolean = false;
        int viewGoneViewVisibleMSelect = 0;

        // Runs when unselected changed or on a full rebind, and a null Boolean unboxes to false,
        // giving View.GONE. Example: setUnselected(true) sets 0x2. Since 0x2 & 0x12 is nonzero,
        // fakeOverlay becomes VISIBLE, and since 0x2 & 0x14 and 0x2 & 0x19 are both zero, the
        // other views stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            // read Unselected
            unselectedBoolean = safeUnbox(unselected);
            if ((dirtyFlags & 0x12L) != 0) {
                if (unselectedBoolean) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            // read Unselected ? View.VISIBLE : View.GONE
            viewVisibleViewGoneMUnselected = ((unselectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {


            // With no view model the title value stays null, and that null is what setText writes
            // below.
            if (podcastHomeViewModel != null) {
                // read podcastHomeViewModel.podcastSectionTitle
                podcastHomeViewModelPodcastSectionTitle = podcastHomeViewModel.getPodcastSectionTitle();
            }
        }
        // A true selected shows both deleteFab and touchOverlay, while false or null hides both
        // with View.GONE.
        if ((dirtyFlags & 0x14L) != 0) {
            // read Selected
            selectedBoolean = safeUnbox(selected);
            if ((dirtyFlags & 0x14L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // read Selected ? View.VISIBLE : View.GONE
            viewGoneViewVisibleMSelect = ((selectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.deleteFab.setVisibility(viewGoneViewVisibleMSelect);
            this.touchOverlay.setVisibility(viewGoneViewVisibleMSelect);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.fakeOverlay.setVisibility(viewVisibleViewGoneMUnselected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, podcastHomeViewModelPodcastSectionTitle);
        }
    }

    @NonNull
    public static FragmentPodcastHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPodcastHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPodcastHomeBinding>inflate(inflater, com.alroren.app.R.layout.fragment_podcast_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPodcastHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPodcastHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the new root to bind, which checks its tag.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_podcast_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPodcastHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPodcastHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other tag, or none, throws before a binding is
        // built.
        if (!"layout/fragment_podcast_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentPodcastHomeBinding(bindingComponent, view);
    }
}
