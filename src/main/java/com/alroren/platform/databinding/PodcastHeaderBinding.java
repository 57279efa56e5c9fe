/*
 * Shows the title of a PodcastContent in the podcastEpisodeTitle view of the podcast_header
 * layout. The episode is observed in slot 0, so either setEpisode or a whole-object change
 * notification from the episode sets dirty bit 0x1. Either one leads to a pass that rereads
 * getTitle. A PodcastSection can also be set, through setPodcast or setVariable id 22; it is
 * stored unobserved under bit 0x2, which executeBindings does not test. The image, episode-count
 * and duration views are found by id and exposed as public fields, and this class writes nothing
 * to them.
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

/**
 * Binding for the podcast header, included in fragment_podcast. The episode title follows the bound
 * episode; the fragment fills the image, the episode count and the duration itself.
 */
public class PodcastHeaderBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views carry no binding tag, so they are mapped by id to indexes 2, 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.podcast_image, 2);
        sViewsWithIds.put(R.id.podcast_episode_count, 3);
        sViewsWithIds.put(R.id.episode_duration, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView episodeDuration;
    @NonNull
    public final android.support.constraint.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.TextView podcastEpisodeCount;
    @NonNull
    public final android.widget.TextView podcastEpisodeTitle;
    @NonNull
    public final android.widget.ImageView podcastImage;
    // variables
    @Nullable
    private com.alroren.platform.model.PodcastSection mPodcast;
    @Nullable
    private com.alroren.platform.model.PodcastContent mEpisode;

    private long mDirtyFlags = -1L;

    public PodcastHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used by setEpisode's registration at 0.
        super(bindingComponent, root, 1);

        // Five slots: 0 root and 1 title from their tags, 2 to 4 from sViewsWithIds; only the
        // tagged pair has its tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.episodeDuration = (android.widget.TextView) bindings[4];
        this.headerLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.podcastEpisodeCount = (android.widget.TextView) bindings[3];
        this.podcastEpisodeTitle = (android.widget.TextView) bindings[1];
        this.podcastEpisodeTitle.setTag(null);
        this.podcastImage = (android.widget.ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and sits inside the 0x5 mask, so the first pass
                // writes the title.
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
        // Ids 22 and 9 route to setPodcast and setEpisode; any other id returns false with no
        // change.
        if (22 == variableId) {
            setPodcast((com.alroren.platform.model.PodcastSection) variable);
        }
        else if (9 == variableId) {
            setEpisode((com.alroren.platform.model.PodcastContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the section without observing it and sets bit 0x2. With flags of 0x2 alone, 0x2 & 0x5
     * is 0, so the title is not rewritten.
     */
    public void setPodcast(@Nullable com.alroren.platform.model.PodcastSection Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.model.PodcastSection getPodcast() {
        return mPodcast;
    }
    public void setEpisode(@Nullable com.alroren.platform.model.PodcastContent Episode) {
        // Swaps the slot-0 observation to the new episode before storing it, so the old episode's
        // notifications no longer reach this binding.
        updateRegistration(0, Episode);
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.model.PodcastContent getEpisode() {
        return mEpisode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisode((com.alroren.platform.model.PodcastContent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisode(com.alroren.platform.model.PodcastContent Episode, int fieldId) {
        // fieldId 0 is a whole-object change: it sets bit 0x1 and returns true so a pass is
        // scheduled, while a change to one named property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps any bit set during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.PodcastContent episode = mEpisode;
        java.lang.String episodeTitle = null;

        // Example: 0x1 & 0x5 = 1 and 0x4 & 0x5 = 4 both lead to reading the title; 0x2 & 0x5 = 0
        // skips this pass's work.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null episode leaves the title null, and null is written to the view.
                if (episode != null) {
                    // read episode.title
                    episodeTitle = episode.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.podcastEpisodeTitle, episodeTitle);
        }
    }

    @NonNull
    public static PodcastHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PodcastHeaderBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.podcast_header, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PodcastHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.podcast_header, null, false), bindingComponent);
    }

    @NonNull
    public static PodcastHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/podcast_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PodcastHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): podcast
        flag 2 (0x4L): null
    flag mapping end*/
}
