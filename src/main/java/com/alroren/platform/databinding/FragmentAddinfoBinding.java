/*
 * Colours the more-info form: textColor tints the close icon and radio buttons and colours the
 * login button, legal text and radio labels, while backgroundColor fills the ScrollView root. Each
 * setter stores its int, sets its own flag and requests a rebind. executeBindings snapshots the
 * flags and updates only the group whose mask matches, so changing one colour leaves the other
 * views untouched. The EditTexts, placeholder and RadioGroup are only looked up by id for the
 * calling fragment. The first full pass applies whatever the two fields hold, which is 0 for a
 * colour never set.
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
 * Binding for the more-info (demographics) layout. Like sign-up, it colours its texts, the close
 * icon and the radio buttons with textColor and the root with backgroundColor.
 */
public class FragmentAddinfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_placeholder, 6);
        sViewsWithIds.put(R.id.auth_email, 7);
        sViewsWithIds.put(R.id.auth_zip, 8);
        sViewsWithIds.put(com.alroren.app.R.id.auth_birth, 9);
        // These five views have no bound attributes, so they fill slots 6 to 10 by id; slots 1 to
        // 5 are the coloured views and slot 0 the root, all found through binding tags.
        sViewsWithIds.put(R.id.radioGroup, 10);
    }
    // views
    @NonNull
    public final android.widget.EditText authBirth;
    @NonNull
    public final android.widget.ImageView authClose;
    @NonNull
    public final android.widget.EditText authEmail;
    @NonNull
    public final android.widget.Button authEmailLogin;
    @NonNull
    public final android.widget.RadioButton authFemale;
    @NonNull
    public final android.widget.TextView authLegal;
    @NonNull
    public final android.widget.RadioButton authMale;
    @NonNull
    public final android.widget.EditText authZip;
    @NonNull
    public final android.widget.ImageView imagePlaceholder;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    // variables
    @Nullable
    private int mTextColor;
    @Nullable
    private int mBackgroundColor;
    @Nullable
    private com.alroren.platform.signup.MoreInfoViewModel mViewModel;

    /**
     * Starts at -1, then invalidateAll in the constructor leaves only the full-rebind bit 0x8 set.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.authBirth = (android.widget.EditText) bindings[9];
        this.authClose = (android.widget.ImageView) bindings[1];
        // Views mapped by binding tag have that tag cleared; the id-mapped EditTexts, placeholder
        // and RadioGroup keep theirs.
        this.authClose.setTag(null);
        this.authEmail = (android.widget.EditText) bindings[7];
        this.authEmailLogin = (android.widget.Button) bindings[4];
        this.authEmailLogin.setTag(null);
        this.authFemale = (android.widget.RadioButton) bindings[3];
        this.authFemale.setTag(null);
        this.authLegal = (android.widget.TextView) bindings[5];
        this.authLegal.setTag(null);
        this.authMale = (android.widget.RadioButton) bindings[2];
        this.authMale.setTag(null);
        this.authZip = (android.widget.EditText) bindings[8];
        this.imagePlaceholder = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioGroup = (android.widget.RadioGroup) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (34 == variableId) {
            // The cast unboxes the Object, so a non-Integer value throws ClassCastException and
            // null throws NullPointerException.
            setTextColor((int) variable);
        }
        else if (2 == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.alroren.platform.signup.MoreInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the colour and sets 0x2, which only the text-colour mask 0xa picks up in
     * executeBindings, so the background is not reapplied.
     */
    public void setTextColor(@Nullable int TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Nullable
    public int getTextColor() {
        return mTextColor;
    }
    /**
     * Sets 0x4, which only the background mask 0xc matches, so the text views are not touched when
     * only the background changes.
     */
    public void setBackgroundColor(@Nullable int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
    public void setViewModel(@Nullable com.alroren.platform.signup.MoreInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public com.alroren.platform.signup.MoreInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.alroren.platform.signup.MoreInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.alroren.platform.signup.MoreInfoViewModel ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock; a setter that runs after the snapshot sets its flag again, so its
        // value is applied by the following pass at the latest.
        int textColor = mTextColor;
        int backgroundColor = mBackgroundColor;

        // 0xa is the textColor bit (0x2) plus the full-rebind bit (0x8). For example, setTextColor
        // alone leaves dirtyFlags at 0x2, giving 0x2 & 0xa = 0x2 here and 0x2 & 0xc = 0 below, so
        // only this block runs.
        if ((dirtyFlags & 0xaL) != 0) {
            // The close icon and both radio buttons are tinted through AlrorenBindingAdapter,
            // while the texts use setTextColor directly; each radio button gets both its label
            // colour and its button tint.
            com.alroren.platform.util.binding.AlrorenBindingAdapter.setImageTint(this.authClose, textColor);
            this.authEmailLogin.setTextColor(textColor);
            this.authFemale.setTextColor(textColor);
            com.alroren.platform.util.binding.AlrorenBindingAdapter.setButtonTint(this.authFemale, textColor);
            this.authLegal.setTextColor(textColor);
            this.authMale.setTextColor(textColor);
            com.alroren.platform.util.binding.AlrorenBindingAdapter.setButtonTint(this.authMale, textColor);
        }
        // 0xc is the backgroundColor bit (0x4) plus the full-rebind bit (0x8); on the first pass
        // after construction both blocks run.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setBackgroundColor(backgroundColor);
        }
    }

    @NonNull
    public static FragmentAddinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddinfoBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_addinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAddinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind(), unlike the overload with a parent,
        // which hands the whole job to DataBindingUtil.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_addinfo, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAddinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other plain tag throws, including null on a root this class has already bound.
        if (!"layout/fragment_addinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): textColor
        flag 2 (0x4L): backgroundColor
        flag 3 (0x8L): null
    flag mapping end*/
}
