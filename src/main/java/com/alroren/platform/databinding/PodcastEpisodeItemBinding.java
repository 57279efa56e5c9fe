/*
 * Binds one podcast_episode_item row, where two text views show the title and excerpt of a
 * PodcastContent. Three variables can be set, directly or through setVariable ids 9, 22 and 37.
 * The episode and the view model are registered as observed fields in slots 0 and 1, so their own
 * change notifications mark the binding dirty; the podcast is only stored. Each setter or
 * notification sets a bit in mDirtyFlags and schedules a pass. executeBindings applies the texts
 * only when the episode bit 0x1 or the full-refresh bit 0x8 is among the bits it took. The play,
 * download and progress views are exposed as fields and this class writes nothing to them.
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
 * Binds one episode row of a podcast: title and excerpt follow the episode. The row, play and
 * download buttons get their listeners from the adapter.
 */
public class PodcastEpisodeItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These three views are found by id, not by binding tag, and land at indexes 3, 4 and 5 of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.play_btn, 3);
        sViewsWithIds.put(R.id.download_btn, 4);
        sViewsWithIds.put(R.id.image_podcast_player_item_download_progress, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView downloadBtn;
    @NonNull
    public final android.widget.TextView episodeExcerpt;
    @NonNull
    public final android.support.constraint.ConstraintLayout episodeItemLayout;
    @NonNull
    public final android.widget.TextView episodeTitle;
    @NonNull
    public final android.widget.ImageView imagePodcastPlayerItemDownloadProgress;
    @NonNull
    public final android.widget.ImageView playBtn;
    // variables
    @Nullable
    private com.alroren.platform.model.PodcastContent mEpisode;
    @Nullable
    private com.alroren.platform.model.PodcastSection mPodcast;
    @Nullable
    private com.alroren.platform.podcasthome.PodcastViewModel mViewModel;

    private long mDirtyFlags = -1L;

    public PodcastEpisodeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed slots, matching the registrations at 0 for the episode and 1
        // for the view model.
        super(bindingComponent, root, 2);

        // Six slots: 0 root, 1 title and 2 excerpt from their tags, 3 to 5 from sViewsWithIds.
        // Only the tagged views have their tags cleared; the id-mapped ones keep whatever tag they
        // have.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.downloadBtn = (android.widget.ImageView) bindings[4];
        this.episodeExcerpt = (android.widget.TextView) bindings[2];
        this.episodeExcerpt.setTag(null);
        this.episodeItemLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.episodeItemLayout.setTag(null);
        this.episodeTitle = (android.widget.TextView) bindings[1];
        this.episodeTitle.setTag(null);
        this.imagePodcastPlayerItemDownloadProgress = (android.widget.ImageView) bindings[5];
        this.playBtn = (android.widget.ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and falls inside the 0x9 mask, so the first pass
                // writes both texts.
                mDirtyFlags = 0x8L;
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
        // Ids 9, 22 and 37 route to the three setters; any other id leaves the binding untouched
        // and returns false.
        if (9 == variableId) {
            setEpisode((com.alroren.platform.model.PodcastContent) variable);
        }
        else if (22 == variableId) {
            setPodcast((com.alroren.platform.model.PodcastSection) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.alroren.platform.podcasthome.PodcastViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpisode(@Nullable com.alroren.platform.model.PodcastContent Episode) {
        // Moves the slot-0 observation to the new episode before storing it, so notifications from
        // the previous episode stop marking this row dirty; passing null only clears the slot.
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
    /**
     * Stores the podcast with no observation and sets bit 0x4. That bit lies outside the 0x9 mask,
     * so a pass triggered only by this setter (flags 0x4) rewrites neither text.
     */
    public void setPodcast(@Nullable com.alroren.platform.model.PodcastSection Podcast) {
        this.mPodcast = Podcast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.model.PodcastSection getPodcast() {
        return mPodcast;
    }
    public void setViewModel(@Nullable com.alroren.platform.podcasthome.PodcastViewModel ViewModel) {
        // Same pattern in slot 1 for the view model. Bit 0x2 is also outside 0x9, so flags of 0x2
        // alone leave the texts as they are.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.podcasthome.PodcastViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 reaches the episode handler, 1
        // the view-model handler, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEpisode((com.alroren.platform.model.PodcastContent) object, fieldId);
            case 1 :
                return onChangeViewModel((com.alroren.platform.podcasthome.PodcastViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEpisode(com.alroren.platform.model.PodcastContent Episode, int fieldId) {
        // fieldId 0 means the whole object announced a change, so bit 0x1 is set and true asks for
        // a rebind; a change to a single named property returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.alroren.platform.podcasthome.PodcastViewModel ViewModel, int fieldId) {
        // Same rule for the view model, setting bit 0x2 on a whole-object change.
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
            // Snapshot and clear happen in one locked step, so bits a setter sets during this pass
            // stay in mDirtyFlags and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alroren.platform.model.PodcastContent episode = mEpisode;
        java.lang.String episodeTitle = null;
        java.lang.String episodeExcerpt = null;

        // Example: flags 0x1 after setEpisode, or 0x8 after invalidateAll, give a non-zero result
        // with 0x9 and the episode is read; flags 0x6 give zero.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null episode both strings stay null, and both views receive null.
                if (episode != null) {
                    // read episode.title
                    episodeTitle = episode.getTitle();
                    // read episode.excerpt
                    episodeExcerpt = episode.getExcerpt();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Both views are updated together whenever the mask matched, even if only one of the
            // values differs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.episodeExcerpt, episodeExcerpt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitle, episodeTitle);
        }
    }

    @NonNull
    public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PodcastEpisodeItemBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.podcast_episode_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.podcast_episode_item, null, false), bindingComponent);
    }

    @NonNull
    public static PodcastEpisodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastEpisodeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/podcast_episode_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PodcastEpisodeItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): podcast
        flag 3 (0x8L): null
    flag mapping end*/
}
