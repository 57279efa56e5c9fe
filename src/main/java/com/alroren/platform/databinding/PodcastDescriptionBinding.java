/*
 * Shows the description of a PodcastSection in one TextView. setEpisode, or setVariable with id 9,
 * stores the section, sets dirty bit 0x1 and requests a rebind. executeBindings later reads
 * getDescription and writes the result to podcastDescriptionText. The constructor maps the root
 * and the text view and sets bit 0x2, so the first pass writes the text even before any section is
 * set. The section is held as a plain reference and is not observed, so changes inside it only
 * show after setEpisode is called again or the binding is invalidated.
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
 * Binding for the podcast description, included in fragment_podcast. Its text shows the
 * description of the show set as episode.
 */
public class PodcastDescriptionBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView podcastDescriptionText;
    // variables
    @Nullable
    private com.alroren.platform.model.PodcastSection mEpisode;

    /**
     * -1 marks everything dirty; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PodcastDescriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Two slots: index 0 is the root layout and index 1 the text view, both found by their
        // layout tags since sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.podcastDescriptionText = (android.widget.TextView) bindings[1];
        this.podcastDescriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so this bit alone makes
                // the next pass rewrite the text from whatever mEpisode holds.
                mDirtyFlags = 0x2L;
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
        // Any id other than 9 returns false, so a caller setting variables generically can tell
        // this layout does not take that variable.
        if (9 == variableId) {
            setEpisode((com.alroren.platform.model.PodcastSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the section without registering for its changes, then sets bit 0x1, announces
     * property 9 and schedules a pass. A null argument is accepted and leads to a null text.
     */
    public void setEpisode(@Nullable com.alroren.platform.model.PodcastSection Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.model.PodcastSection getEpisode() {
        return mEpisode;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one section even if setEpisode runs
        // again meanwhile.
        com.alroren.platform.model.PodcastSection episode = mEpisode;
        java.lang.String episodeDescription = null;

        // 0x3 covers the episode bit and the full-refresh bit: after setEpisode the flags are 0x1,
        // after invalidateAll they are 0x2, and either gives a non-zero result.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no section the description stays null, and null is what gets written.
                if (episode != null) {
                    // read episode.description
                    episodeDescription = episode.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass that saw either bit, so setting a null section after a real one
            // also replaces the old text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.podcastDescriptionText, episodeDescription);
        }
    }

    @NonNull
    public static PodcastDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PodcastDescriptionBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.podcast_description, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PodcastDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.podcast_description, null, false), bindingComponent);
    }

    @NonNull
    public static PodcastDescriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PodcastDescriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/podcast_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PodcastDescriptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): null
    flag mapping end*/
}
