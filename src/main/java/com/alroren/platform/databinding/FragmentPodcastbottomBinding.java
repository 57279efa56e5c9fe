/*
 * Binds the bottom player bar. Five observable values drive the seek bar's range and progress, the
 * play button's selected state and the bar's visibility, and three buttons forward clicks to a
 * BottomViewModel. Each observable setter moves a listener into its own slot, sets a dirty bit and
 * requests a rebind, and onFieldChange sets the same bit when that observable's value changes.
 * executeBindings takes the bits and updates only the matching views. The view model itself is not
 * observed: click handlers read mViewModel at click time, so swapping it needs no view update.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import com.alroren.platform.R;
import com.alroren.platform.bottomplayer.BottomViewModel;

public class FragmentPodcastbottomBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_piece, 6);
        sViewsWithIds.put(R.id.bottom_contact, 7);
        sViewsWithIds.put(R.id.bottom_Ptitle, 8);
        sViewsWithIds.put(R.id.bottom_Etitle, 9);
    }

    @Nullable
    private ObservableInt mDuration;
    @Nullable
    private ObservableBoolean mIsStream;
    @Nullable
    private ObservableBoolean mVisible;
    @Nullable
    private ObservableInt mPosition;
    @Nullable
    private ObservableBoolean mPlaying;
    @Nullable
    private BottomViewModel mViewModel;
    // views
    @NonNull
    public final ImageButton bottomBack10;
    @NonNull
    public final ImageButton bottomContact;
    @NonNull
    public final AppCompatTextView bottomEtitle;
    @NonNull
    public final ImageButton bottomFord10;
    @NonNull
    public final ImageButton bottomPlayer;
    @NonNull
    public final AppCompatTextView bottomPtitle;
    @NonNull
    public final AppCompatSeekBar bottomSeekbar;
    @NonNull
    public final ConstraintLayout bottomView;
    @NonNull
    public final View viewPiece;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These three listeners carry source ids 3, 2 and 1, and each routes back into
     * _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // status bit map
    private long mDirtyFlags = -1;

    public FragmentPodcastbottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 observed local field slots, 0 to 4, hold duration, isStream, visible, position and
        // playing.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bottomBack10 = (android.widget.ImageButton) bindings[4];
        this.bottomBack10.setTag(null);
        // Views found by id (slots 6 to 9) keep their tags; tagged views are cleared after lookup.
        this.bottomContact = (android.widget.ImageButton) bindings[7];
        this.bottomEtitle = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.bottomFord10 = (android.widget.ImageButton) bindings[3];
        this.bottomFord10.setTag(null);
        this.bottomPlayer = (android.widget.ImageButton) bindings[2];
        this.bottomPlayer.setTag(null);
        this.bottomPtitle = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.bottomSeekbar = (android.support.v7.widget.AppCompatSeekBar) bindings[5];
        this.bottomSeekbar.setTag(null);
        this.bottomView = (android.support.constraint.ConstraintLayout) bindings[1];
        this.bottomView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPiece = (android.view.View) bindings[6];
        setRootTag(root);
        // listeners
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask in executeBindings and is the only bit that attaches the click
            // listeners.
            mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false and change nothing.
        if (6 == variableId) {
            setDuration((ObservableInt) variable);
        } else if (13 == variableId) {
            setIsStream((ObservableBoolean) variable);
        } else if (40 == variableId) {
            setVisible((ObservableBoolean) variable);
        } else if (27 == variableId) {
            setPosition((ObservableInt) variable);
        } else if (21 == variableId) {
            setPlaying((ObservableBoolean) variable);
        } else if (37 == variableId) {
            setViewModel((BottomViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDuration(@Nullable ObservableInt Duration) {
        // Listening moves from the previous ObservableInt to this one, so later set() calls reach
        // onChangeDuration through slot 0.
        updateRegistration(0, Duration);
        this.mDuration = Duration;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ObservableInt getDuration() {
        return mDuration;
    }

    public void setIsStream(@Nullable ObservableBoolean IsStream) {
        updateRegistration(1, IsStream);
        this.mIsStream = IsStream;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getIsStream() {
        return mIsStream;
    }

    public void setVisible(@Nullable ObservableBoolean Visible) {
        updateRegistration(2, Visible);
        this.mVisible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getVisible() {
        return mVisible;
    }

    public void setPosition(@Nullable ObservableInt Position) {
        updateRegistration(3, Position);
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Nullable
    public ObservableInt getPosition() {
        return mPosition;
    }

    public void setPlaying(@Nullable ObservableBoolean Playing) {
        updateRegistration(4, Playing);
        this.mPlaying = Playing;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getPlaying() {
        return mPlaying;
    }

    public void setViewModel(@Nullable BottomViewModel ViewModel) {
        // There is no updateRegistration here, and no mask in executeBindings checks 0x20, so this
        // setter changes no view. The click handlers pick up the new model the next time they
        // fire.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Nullable
    public BottomViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 match the updateRegistration calls in the setters; anything else is not
        // handled.
        switch (localFieldId) {
            case 0:
                return onChangeDuration((ObservableInt) object, fieldId);
            case 1:
                return onChangeIsStream((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePosition((ObservableInt) object, fieldId);
            case 4:
                return onChangePlaying((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDuration(ObservableInt Duration, int fieldId) {
        // A value change on the observable arrives as fieldId 0. Returning true tells the base
        // class the binding needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsStream(ObservableBoolean IsStream, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePosition(ObservableInt Position, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlaying(ObservableBoolean Playing, int fieldId) {
        // Same pattern as the other four handlers, each mapping to its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0 or false, which is also what a null observable leaves them as below,
        // so a null Duration or Position sets 0 on the seek bar.
        int durationGet = 0;
        ObservableInt Duration = mDuration;
        boolean VisibleGet = false;
        ObservableBoolean Visible = mVisible;
        boolean PlayingGet = false;
        ObservableBoolean IsStream = mIsStream;
        boolean IsStreamGetBooleanFalse = false;
        ObservableBoolean Playing = mPlaying;
        ObservableInt Position = mPosition;
        int positionGet = 0;

        // read Duration.get
        if ((dirtyFlags & 0x41L) != 0 && Duration != null) {
            // read Duration.get()
            durationGet = Duration.get();
        }

        // Visibility depends on both visible and isStream, so either bit or a full rebind re-reads
        // Visible. When Visible is true, local bit 0x400 is set, and that bit is what gates
        // reading IsStream below.
        if ((dirtyFlags & 0x46L) != 0) {


            if (Visible != null) {
                // read Visible.get
                VisibleGet = Visible.get();
            }
            if ((dirtyFlags & 0x46L) != 0) {
                if (VisibleGet) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }

        // read Position.get
        if ((dirtyFlags & 0x48L) != 0 && Position != null) {
            // read Position.get()
            positionGet = Position.get();
        }

        // read Playing.get
        if ((dirtyFlags & 0x50L) != 0 && Playing != null) {
            // read Playing.get()
            PlayingGet = Playing.get();
        }

        // IsStream is read only when Visible is true, and its value is then negated, so the bar
        // shows only when Visible is true and IsStream is false. Example: Visible true with
        // IsStream true becomes false after negation, giving GONE, and Visible false gives GONE
        // without reading IsStream. A null IsStream counts as false, so with Visible true the bar
        // shows.
        if ((dirtyFlags & 0x400L) != 0) {

            if (IsStream != null) {
                // read IsStream.get
                IsStreamGetBooleanFalse = IsStream.get();
            }

            // read !IsStream.get()
            if (IsStreamGetBooleanFalse) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x100L;
            }
            IsStreamGetBooleanFalse = !IsStreamGetBooleanFalse;
        }

        // read (Visible.get() && !IsStream.get()) ? View.VISIBLE : View.GONE
        int viewVisibleViewGONEVisibleGetBooleanIsStreamGetBooleanFalseViewVisibleViewGONE = ((!VisibleGet) ? View.GONE : (((IsStreamGetBooleanFalse) ? View.VISIBLE : View.GONE)));
        // Only a full rebind attaches the listeners: bottomBack10 gets source 3, bottomFord10
        // source 2 and bottomPlayer source 1.
        if ((dirtyFlags & 0x40L) != 0) {
            this.bottomBack10.setOnClickListener(mCallback8);
            this.bottomFord10.setOnClickListener(mCallback7);
            this.bottomPlayer.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The play button's selected state follows Playing, and a null observable gives false.
            this.bottomPlayer.setSelected(PlayingGet);
        }
        // setMax runs before setProgress, so when both change in one pass the position is clamped
        // against the new duration rather than the old one.
        if ((dirtyFlags & 0x41L) != 0) {
            this.bottomSeekbar.setMax(durationGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.bottomSeekbar.setProgress(positionGet);
        }
        // The visibility value is computed on every pass but written only when visible, isStream
        // or a full rebind is dirty.
        if ((dirtyFlags & 0x46L) != 0) {
            this.bottomView.setVisibility(viewVisibleViewGONEVisibleGetBooleanIsStreamGetBooleanFalseViewVisibleViewGONE);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alroren.platform.bottomplayer.BottomViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;


        // With no view model set, a click does nothing. Source 3 calls onSkipBackClick, 2 calls
        // onSkipAheadClick and 1 calls onPlayClick, matching the listeners set on bottomBack10,
        // bottomFord10 and bottomPlayer.
        switch (sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSkipBackClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel.onSkipAheadClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onPlayClick();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentPodcastbottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPodcastbottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPodcastbottomBinding>inflate(inflater, com.alroren.app.R.layout.fragment_podcastbottom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPodcastbottomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPodcastbottomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the new root to bind, which checks its tag.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_podcastbottom, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPodcastbottomBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPodcastbottomBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name this layout; any other tag, or none, throws before a binding is
        // built.
        if (!"layout/fragment_podcastbottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new FragmentPodcastbottomBinding(bindingComponent, view);
    }
}
