/*
 * Binds a stream bottom bar layout to observable playback flags. The root bar is shown only while
 * both visible and isStream are true, the player button's selected state follows playing, and the
 * progress bar shows while buffering. Setters for the subscribed observables store the value,
 * subscribe to it, set a dirty bit and request a rebind. A later change on a subscribed observable
 * comes back through onFieldChange, which only sets its dirty bit. executeBindings then takes and
 * clears the bits under the object's lock and writes only the views whose inputs changed;
 * instances come from inflate or bind, which require the layout's root tag.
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
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alroren.platform.R;
import com.alroren.platform.streamplayer.StreamViewModel;

public class FragmentStreambottomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 0 to 2 are absent
     * because those views are found by tag, which is why the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_piece, 3);
        sViewsWithIds.put(R.id.bottom_contact, 4);
        sViewsWithIds.put(R.id.bottom_call_numbers, 5);
        sViewsWithIds.put(R.id.splitter, 6);
        sViewsWithIds.put(R.id.bottom_call_letters, 7);
        sViewsWithIds.put(R.id.live_image, 8);
        sViewsWithIds.put(R.id.bottom_Ptitle, 9);
        sViewsWithIds.put(R.id.bottom_Etitle, 10);
        sViewsWithIds.put(R.id.view_piece_2, 11);
        sViewsWithIds.put(R.id.sponsorText, 12);
        sViewsWithIds.put(R.id.container_sponsor_ad, 13);
    }

    @NonNull
    public final TextView bottomCallLetters;
    @NonNull
    public final TextView bottomCallNumbers;
    @NonNull
    public final ImageButton bottomContact;
    @NonNull
    public final AppCompatTextView bottomEtitle;
    @NonNull
    public final ImageButton bottomPlayer;
    @NonNull
    public final AppCompatTextView bottomPtitle;
    @NonNull
    public final FrameLayout containerSponsorAd;
    @NonNull
    public final ImageView liveImage;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ProgressBar playerBuffering;
    @NonNull
    public final TextView splitter;
    @NonNull
    public final TextView sponsorText;
    @NonNull
    public final View viewPiece;
    @NonNull
    public final View viewPiece2;
    /**
     * Bit set of inputs needing a rebind: 0x1 duration, 0x2 isStream, 0x4 visible, 0x8 position,
     * 0x10 buffering, 0x20 playing, 0x80 everything. Bits 0x100 and up are only set on the local
     * copy inside executeBindings. Always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ObservableInt duration;
    @Nullable
    private ObservableBoolean isStream;
    @Nullable
    private ObservableBoolean visible;
    @Nullable
    private ObservableInt position;
    @Nullable
    private ObservableBoolean buffering;
    @Nullable
    private ObservableBoolean playing;
    @Nullable
    private StreamViewModel viewModel;

    public FragmentStreambottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 reserves one listener slot per observable field, so slot numbers passed to
        // updateRegistration and switched on in onFieldChange must stay within 0 to 5.
        super(bindingComponent, root, 6);
        // 14 is the array size, one more than the highest slot used by sViewsWithIds or by a
        // tagged view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        bottomCallLetters = (TextView) bindings[7];
        bottomCallNumbers = (TextView) bindings[5];
        bottomContact = (ImageButton) bindings[4];
        bottomEtitle = (AppCompatTextView) bindings[10];
        bottomPlayer = (ImageButton) bindings[1];
        bottomPlayer.setTag(null);
        bottomPtitle = (AppCompatTextView) bindings[9];
        containerSponsorAd = (FrameLayout) bindings[13];
        liveImage = (ImageView) bindings[8];
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        playerBuffering = (ProgressBar) bindings[2];
        playerBuffering.setTag(null);
        splitter = (TextView) bindings[6];
        sponsorText = (TextView) bindings[12];
        viewPiece = (View) bindings[3];
        viewPiece2 = (View) bindings[11];
        // Stores this binding in the root's tag so it can be looked up from the view later;
        // invalidateAll then queues a first pass that sets every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x86, 0x90, 0xa0), so the
                // next pass recomputes all three view states even with no input bit set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setDuration((ObservableInt) variable);
        }
        else if (13 == variableId) {
            setIsStream((ObservableBoolean) variable);
        }
        else if (40 == variableId) {
            setVisible((ObservableBoolean) variable);
        }
        else if (27 == variableId) {
            setPosition((ObservableInt) variable);
        }
        else if (3 == variableId) {
            setBuffering((ObservableBoolean) variable);
        }
        else if (21 == variableId) {
            setPlaying((ObservableBoolean) variable);
        }
        else if (37 == variableId) {
            setViewModel((StreamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDuration(@Nullable ObservableInt Duration) {
        // Stores the reference only; executeBindings reads nothing from duration, so setting it
        // changes no view.
        this.duration = Duration;
    }
    @Nullable
    public ObservableInt getDuration() {
        return duration;
    }
    public void setIsStream(@Nullable ObservableBoolean IsStream) {
        // Moves the listener in slot 1 from the previous observable to this one, so its later
        // changes reach onFieldChange; passing null just drops the old listener.
        updateRegistration(1, IsStream);
        this.isStream = IsStream;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies binding-level observers under id 13, the same id setVariable routes here;
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getIsStream() {
        return isStream;
    }
    public void setVisible(@Nullable ObservableBoolean Visible) {
        updateRegistration(2, Visible);
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getVisible() {
        return visible;
    }
    public void setPosition(@Nullable ObservableInt Position) {
        // Like setDuration, stores only; position drives no view.
        this.position = Position;
    }
    @Nullable
    public ObservableInt getPosition() {
        return position;
    }
    public void setBuffering(@Nullable ObservableBoolean Buffering) {
        // Slot 4 pairs with case 4 in onFieldChange and with dirty bit 0x10.
        updateRegistration(4, Buffering);
        this.buffering = Buffering;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getBuffering() {
        return buffering;
    }
    public void setPlaying(@Nullable ObservableBoolean Playing) {
        updateRegistration(5, Playing);
        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public ObservableBoolean getPlaying() {
        return playing;
    }

    public void setViewModel(@Nullable StreamViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Nullable
    public StreamViewModel getViewModel()
    {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDuration((ObservableInt) object, fieldId);
            case 1 :
                return onChangeIsStream((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePosition((ObservableInt) object, fieldId);
            case 4 :
                return onChangeBuffering((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlaying((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDuration(ObservableInt duration, int fieldId) {
        // fieldId 0 is reported when the observable's whole value changes; other ids are ignored,
        // and false asks for no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeIsStream(ObservableBoolean isStream, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeVisible(ObservableBoolean visible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangePosition(ObservableInt position, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeBuffering(ObservableBoolean buffering, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangePlaying(ObservableBoolean playing, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step means a change arriving while views
            // are being written adds a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals pin the current observables so a setter running mid-pass cannot swap them between
        // reads.
        final ObservableBoolean isStream = this.isStream;
        final ObservableBoolean visible = this.visible;
        final ObservableBoolean buffering = this.buffering;
        final ObservableBoolean playing = this.playing;
        int bufferingViewVISIBLEViewGONE = 0;
        int visibleAndIsStreamViewVISIBLEViewGONE = 0;
        boolean bufferingGet = false;
        boolean playingGet = false;
        boolean isStreamGet = false;
        boolean visibleGet = false;
        boolean visibleAndIsStream = false;

        // 0x86 is isStream, visible or everything; either input can change the root's visibility,
        // so visible is read in all three cases.
        if ((dirtyFlags & 0x86L) != 0) {



                    if (visible != null) {
                        // read visible.get()
                        visibleGet = visible.get();
                    }
                if((dirtyFlags & 0x86L) != 0) {
                    if(visibleGet) {
                            // 0x2000 marks that visible is true and isStream must be read next;
                            // 0x1000 marks the false branch, where isStream is skipped.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // 0x90 is buffering or everything; a null buffering counts as false, so the progress bar
        // becomes GONE.
        if ((dirtyFlags & 0x90L) != 0) {



                    if (buffering != null) {
                        // read buffering.get()
                        bufferingGet = buffering.get();
                    }
                if((dirtyFlags & 0x90L) != 0) {
                    if(bufferingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read buffering.get() ? View.VISIBLE : View.GONE
                    bufferingViewVISIBLEViewGONE = ((bufferingGet) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa0 is playing or everything; a null playing counts as false, leaving the button
        // unselected.
        if ((dirtyFlags & 0xa0L) != 0) {



                    // read playing.get()
                    playingGet = playing != null ? playing.get() : false;
        }
        // Reached only when visible was read as true; a null isStream counts as false.
        if ((dirtyFlags & 0x2000L) != 0) {



                    // read isStream.get(), only needed while visible
                    isStreamGet = isStream != null ? isStream.get() : false;
        }
        // Example: visible true and isStream false give false, so the root becomes GONE; visible
        // false gives GONE without reading isStream.
        if ((dirtyFlags & 0x86L) != 0) {



                // read visible.get() ? isStream.get() : false
                visibleAndIsStream = ((visibleGet)? (isStreamGet): (false));
                if((dirtyFlags & 0x86L) != 0) {
                    if(visibleAndIsStream) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // root is shown only while visible and playing a stream
                    visibleAndIsStreamViewVISIBLEViewGONE = ((visibleAndIsStream) ? (View.VISIBLE) : (View.GONE));
        }
        // Each view is written only when a bit in its own mask is set, so unrelated changes leave
        // it untouched.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.bottomPlayer.setSelected(playingGet);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // Hiding the root hides every child with it, including the player button and progress
            // bar, whatever their own state.
            this.mboundView0.setVisibility(visibleAndIsStreamViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.playerBuffering.setVisibility(bufferingViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static FragmentStreambottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStreambottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching only when attachToRoot is true,
        // and returns this binding type for it.
        return (FragmentStreambottomBinding)DataBindingUtil.<FragmentStreambottomBinding>inflate(inflater, R.layout.fragment_streambottom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStreambottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStreambottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the XML root's layout params are not resolved against a
        // container, then bound.
        return bind(inflater.inflate(R.layout.fragment_streambottom, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStreambottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStreambottomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries the tag layout/fragment_streambottom_0; any other view,
        // including one with a null tag, is rejected with a RuntimeException before the
        // constructor casts its children.
        if (!"layout/fragment_streambottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStreambottomBinding(bindingComponent, view);
    }
}
