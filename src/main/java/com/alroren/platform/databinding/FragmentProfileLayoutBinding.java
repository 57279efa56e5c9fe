/*
 * Connects the profile screen layout to typed Java fields. The constructor maps the inflated view
 * tree into an eight-slot array, with slot 0 the root scroll view and slots 1 to 7 the views
 * listed by id. It then stores each slot as a field. Every static inflate and bind factory ends in
 * that constructor, either directly or through DataBindingUtil. A view model can be stored and
 * read back, but no view property reads from it, so a rebind pass only clears the dirty flags.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alroren.platform.R;
import com.alroren.platform.profile.ProfileViewModel;

public class FragmentProfileLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. The slot numbers must match
     * the casts in the constructor: my_email goes to slot 5 and is read back there as a TextView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 1);
        sViewsWithIds.put(com.alroren.app.R.id.auth_close, 2);
        sViewsWithIds.put(R.id.image_placeholder, 3);
        sViewsWithIds.put(R.id.my_profile, 4);
        sViewsWithIds.put(R.id.my_email, 5);
        sViewsWithIds.put(R.id.user_email, 6);
        sViewsWithIds.put(com.alroren.app.R.id.auth_signOut, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView authClose;
    @NonNull
    public final android.widget.Button authSignOut;
    @NonNull
    public final android.widget.ImageView imagePlaceholder;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TextView myEmail;
    @NonNull
    public final android.widget.TextView myProfile;
    @NonNull
    public final android.support.constraint.ConstraintLayout profileLayout;
    @NonNull
    public final android.widget.TextView userEmail;
    // variables
    @Nullable
    private ProfileViewModel mViewModel;

    /**
     * Bit set of pending changes, guarded by the lock on this. Starting with all bits set makes
     * hasPendingBindings report true even before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentProfileLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root at slot 0 plus the seven id-mapped views at slots 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.authClose = (android.widget.ImageView) bindings[2];
        this.authSignOut = (android.widget.Button) bindings[7];
        this.imagePlaceholder = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's lookup tag is cleared once the views are mapped. setRootTag then stores this
        // binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        this.myEmail = (android.widget.TextView) bindings[5];
        this.myProfile = (android.widget.TextView) bindings[4];
        this.profileLayout = (android.support.constraint.ConstraintLayout) bindings[1];
        this.userEmail = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Sets the dirty bits and schedules the first pass, so a new binding starts in a pending
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only nonzero flag value this class assigns apart from the initial -1.
                // It stands for a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 37: viewModel
        if (37 == variableId) {
            setViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting a dirty bit or requesting a rebind. executeBindings never
     * reads it.
     */
    public void setViewModel(@Nullable ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during the pass sets a
        // fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }
    @NonNull
    public static FragmentProfileLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. It attaches to root only
        // when attachToRoot is true, and root may be null.
        return android.databinding.DataBindingUtil.<FragmentProfileLayoutBinding>inflate(inflater, com.alroren.app.R.layout.fragment_profile_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentProfileLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_profile_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentProfileLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentProfileLayoutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout must carry the tag "layout/fragment_profile_layout_0". A view
        // from any other layout, or one with no tag, fails here, and the message shows the tag
        // found, for example "null".
        if (!"layout/fragment_profile_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProfileLayoutBinding(bindingComponent, view);
    }
}
