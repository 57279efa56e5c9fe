/*
 * Binds the podcast screen layout, which holds a tab bar, an episode list and two included layouts
 * for the header and the description. The three variables set through setVariable are only stored.
 * Change callbacks for the five observed fields set bits in mDirtyFlags. executeBindings clears
 * the flags and then runs the two included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the header and description bindings, so the three bindings
 * stay in step.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.R;

public class FragmentPodcastBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x10 mirror local fields 0 to 4 in onFieldChange, and 0x20 marks a full refresh.
     * It starts with all bits set, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.alroren.platform.model.PodcastContent mEpisode;
    @Nullable
    public final PodcastDescriptionBinding podcastDesc;
    @Nullable
    public final PodcastHeaderBinding podcastHeader;
    @Nullable
    private com.alroren.platform.podcasthome.PodcastViewModel mPodcastViewModel;
    @NonNull
    public final ConstraintLayout podcastContainer;
    @NonNull
    public final RecyclerView episodeRv;
    @NonNull
    public final NestedScrollView podcastSv;
    @Nullable
    private com.alroren.platform.model.PodcastContent mPodcast;
    @NonNull
    public final TabLayout podcastTabs;
    static {
        // The array has six slots. Slot 1, podcastContainer, holds the podcast_header include in
        // slot 2 and the podcast_description include in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"podcast_header", "podcast_description"},
            new int[] {2, 3},
            new int[] {R.layout.podcast_header,
                R.layout.podcast_description});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions: podcast_tabs goes to slot 4 and episode_rv to slot 5.
        sViewsWithIds.put(R.id.podcast_tabs, 4);
        sViewsWithIds.put(R.id.episode_rv, 5);
    }

    public FragmentPodcastBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 matches the five local fields handled in onFieldChange. The 6 is the size of the
        // bindings array described by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 5);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        episodeRv = (RecyclerView)bindings[5];
        podcastContainer = (ConstraintLayout)bindings[1];
        podcastContainer.setTag(null);
        podcastDesc = (PodcastDescriptionBinding)bindings[3];
        // Registers the included binding as a child of this one so the framework treats it as part
        // of this binding.
        setContainedBinding(podcastDesc);
        podcastHeader = (PodcastHeaderBinding)bindings[2];
        setContainedBinding(podcastHeader);
        podcastSv = (NestedScrollView)bindings[0];
        podcastSv.setTag(null);
        podcastTabs = (TabLayout)bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full refresh of this binding also refreshes the
        // header and description views.
        podcastHeader.invalidateAll();
        podcastDesc.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's own flags are nonzero or if either included binding
        // has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (podcastHeader.hasPendingBindings()) {
            return true;
        }
        if (podcastDesc.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setPodcast((com.alroren.platform.model.PodcastContent) variable);
        }
        else if (9 == variableId) {
            setEpisode((com.alroren.platform.model.PodcastContent) variable);
        }
        else if (26 == variableId) {
            setPodcastViewModel((com.alroren.platform.podcasthome.PodcastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It marks no dirty bit and requests no rebind, and executeBindings
     * does not read this field. setEpisode and setPodcastViewModel below work the same way.
     */
    public void setPodcast(@Nullable com.alroren.platform.model.PodcastContent Podcast) {
        this.mPodcast = Podcast;
    }
    @Nullable
    public com.alroren.platform.model.PodcastContent getPodcast() {
        return mPodcast;
    }
    public void setEpisode(@Nullable com.alroren.platform.model.PodcastContent Episode) {
        this.mEpisode = Episode;
    }
    @Nullable
    public com.alroren.platform.model.PodcastContent getEpisode() {
        return mEpisode;
    }
    public void setPodcastViewModel(@Nullable com.alroren.platform.podcasthome.PodcastViewModel PodcastViewModel) {
        this.mPodcastViewModel = PodcastViewModel;
    }
    @Nullable
    public com.alroren.platform.podcasthome.PodcastViewModel getPodcastViewModel() {
        return mPodcastViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        podcastHeader.setLifecycleOwner(lifecycleOwner);
        podcastDesc.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePodcastHeader((PodcastHeaderBinding) object, fieldId);
            case 1 :
                return onChangePodcastDesc((PodcastDescriptionBinding) object, fieldId);
            case 2 :
                return onChangePodcast((com.alroren.platform.model.PodcastContent) object, fieldId);
            case 3 :
                return onChangeEpisode((com.alroren.platform.model.PodcastContent) object, fieldId);
            case 4 :
                return onChangePodcastViewModel((com.alroren.platform.podcasthome.PodcastViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePodcastHeader(PodcastHeaderBinding PodcastHeader, int fieldId) {
        // Only field id 0, a change to the whole object, is acted on. Every handler below sets the
        // single bit matching its local field and ignores any other field id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePodcastDesc(PodcastDescriptionBinding PodcastDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePodcast(com.alroren.platform.model.PodcastContent Podcast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisode(com.alroren.platform.model.PodcastContent Episode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePodcastViewModel(com.alroren.platform.podcasthome.PodcastViewModel PodcastViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. The snapshot is not
        // tested: both included bindings are executed on every pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(podcastHeader);
        executeBindingsOn(podcastDesc);
    }
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding from the inflated root and
        // optionally attaches it to root.
        return ((FragmentPodcastBinding)DataBindingUtil.<FragmentPodcastBinding>inflate(inflater, com.alroren.app.R.layout.fragment_podcast, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind for the root tag
        // check.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_podcast, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPodcastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPodcastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws a RuntimeException before
        // the constructor maps the views.
        if (!"layout/fragment_podcast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPodcastBinding(bindingComponent, view);
    }
}
