/*
 * Connects the sign-up screen layout to typed view fields, applies two colour variables and
 * watches one observable field. The constructor maps the view tree into 22 slots and marks
 * everything dirty. The colour setters store a value, set a bit, notify listeners and request a
 * rebind. Changes reported for local field 0 go through onFieldChange to onChangeViewModel, which
 * sets bit 0x1. executeBindings reads and clears the bits under the object's lock and updates only
 * the views whose masks match. Every static inflate and bind factory ends in the constructor.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alroren.platform.R;
import com.alroren.platform.signup.SignUpViewModel;
import com.alroren.platform.util.binding.AlrorenBindingAdapter;

public class FragmentSignupBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_layout, 12);
        sViewsWithIds.put(R.id.image_placeholder, 13);
        sViewsWithIds.put(R.id.auth_email, 14);
        sViewsWithIds.put(R.id.auth_pass, 15);
        sViewsWithIds.put(R.id.auth_zip, 16);
        sViewsWithIds.put(com.alroren.app.R.id.auth_birth, 17);
        sViewsWithIds.put(R.id.gender_box, 18);
        sViewsWithIds.put(R.id.radioGroup, 19);
        sViewsWithIds.put(R.id.reg_text, 20);
        sViewsWithIds.put(R.id.progressspinner, 21);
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
    public final android.widget.RadioButton authGenderNa;
    @NonNull
    public final android.widget.TextView authGenderText;
    @NonNull
    public final android.widget.TextView authHeaderText;
    @NonNull
    public final android.support.constraint.ConstraintLayout authLayout;
    @NonNull
    public final android.widget.TextView authLegal;
    @NonNull
    public final android.widget.TextView authLogInText;
    @NonNull
    public final android.widget.RadioButton authMale;
    @NonNull
    public final android.widget.EditText authPass;
    @NonNull
    public final android.widget.TextView authRegisterText1;
    @NonNull
    public final android.widget.TextView authTermsService;
    @NonNull
    public final android.widget.EditText authZip;
    @NonNull
    public final android.widget.LinearLayout genderBox;
    @NonNull
    public final android.widget.ImageView imagePlaceholder;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.ProgressBar progressspinner;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.LinearLayout regText;
    // variables
    @Nullable
    private int mTextColor;
    /**
     * Stored by setViewModel without a dirty bit.
     */
    @Nullable
    private SignUpViewModel mViewModel;
    /**
     * Holds 0 until setBackgroundColor runs. As an ARGB colour that is transparent, and it is what
     * the first full pass applies.
     */
    @Nullable
    private int mBackgroundColor;

    /**
     * Bit meanings: 0x1 is a view-model change, 0x2 is text colour, 0x4 is background colour and
     * 0x8 is a full rebind. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentSignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields the base class tracks. It matches the single
        // local id, 0, handled in onFieldChange.
        super(bindingComponent, root, 1);
        // 22 slots: the root at 0, tagged views at 1 to 11, and id-only views at 12 to 21.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.authBirth = (android.widget.EditText) bindings[17];
        this.authClose = (android.widget.ImageView) bindings[1];
        this.authClose.setTag(null);
        this.authEmail = (android.widget.EditText) bindings[14];
        this.authEmailLogin = (android.widget.Button) bindings[7];
        this.authEmailLogin.setTag(null);
        this.authFemale = (android.widget.RadioButton) bindings[6];
        this.authFemale.setTag(null);
        this.authGenderNa = (android.widget.RadioButton) bindings[4];
        this.authGenderNa.setTag(null);
        this.authGenderText = (android.widget.TextView) bindings[3];
        this.authGenderText.setTag(null);
        this.authHeaderText = (android.widget.TextView) bindings[2];
        this.authHeaderText.setTag(null);
        this.authLayout = (android.support.constraint.ConstraintLayout) bindings[12];
        this.authLegal = (android.widget.TextView) bindings[11];
        this.authLegal.setTag(null);
        this.authLogInText = (android.widget.TextView) bindings[9];
        this.authLogInText.setTag(null);
        this.authMale = (android.widget.RadioButton) bindings[5];
        this.authMale.setTag(null);
        this.authPass = (android.widget.EditText) bindings[15];
        this.authRegisterText1 = (android.widget.TextView) bindings[8];
        this.authRegisterText1.setTag(null);
        this.authTermsService = (android.widget.TextView) bindings[10];
        this.authTermsService.setTag(null);
        this.authZip = (android.widget.EditText) bindings[16];
        this.genderBox = (android.widget.LinearLayout) bindings[18];
        this.imagePlaceholder = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.progressspinner = (android.widget.ProgressBar) bindings[21];
        this.radioGroup = (android.widget.RadioGroup) bindings[19];
        this.regText = (android.widget.LinearLayout) bindings[20];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks in executeBindings, 0xa and 0xc, so the first pass applies
                // both colours.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34: textColor, 2: backgroundColor, 37: viewModel
        if (34 == variableId) {
            // Casting the Object to int unboxes an Integer. A null or non-Integer value therefore
            // throws here.
            setTextColor((int) variable);
        }
        else if (2 == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (37 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        synchronized(this) {
            // Unlike the sign-in binding, text colour uses bit 0x2 here because 0x1 belongs to
            // view-model changes. Mask 0xa picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public int getTextColor() {
        return mTextColor;
    }
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized(this) {
            // Bit 0x4 is matched only by mask 0xc, which changes the root background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        // Sets no bit and requests no rebind, so storing a new model does not by itself schedule a
        // pass.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public SignUpViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the observed view model. Any other id returns false, meaning nothing
        // was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SignUpViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SignUpViewModel ViewModel, int fieldId) {
        // 0: any property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true reports that the binding became dirty, so the base class schedules a
            // rebind. A change to one specific property, with fieldId other than 0, returns false
            // and sets nothing.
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
        int textColor = mTextColor;
        int backgroundColor = mBackgroundColor;

        // Mask 0xa means text colour (0x2) or full rebind (0x8). For example, flags of 0x4 from
        // setBackgroundColor alone give 0x4 & 0xa = 0, so this block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            AlrorenBindingAdapter.setImageTint(this.authClose, textColor);
            this.authEmailLogin.setTextColor(textColor);
            this.authFemale.setTextColor(textColor);
            // Each radio button gets both a text colour and a button tint through
            // AlrorenBindingAdapter, so its label and its radio indicator share the colour.
            AlrorenBindingAdapter.setButtonTint(this.authFemale, textColor);
            this.authGenderNa.setTextColor(textColor);
            AlrorenBindingAdapter.setButtonTint(this.authGenderNa, textColor);
            this.authGenderText.setTextColor(textColor);
            this.authHeaderText.setTextColor(textColor);
            this.authLegal.setTextColor(textColor);
            this.authLogInText.setTextColor(textColor);
            this.authMale.setTextColor(textColor);
            AlrorenBindingAdapter.setButtonTint(this.authMale, textColor);
            this.authRegisterText1.setTextColor(textColor);
            this.authTermsService.setTextColor(textColor);
        }
        // Mask 0xc means background (0x4) or full rebind (0x8). Only the root scroll view changes.
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView0.setBackgroundColor(backgroundColor);
        }
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_signup and returns its binding, attaching to root only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentSignupBinding>inflate(inflater, R.layout.fragment_signup, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_signup, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSignupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSignupBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying "layout/fragment_signup_0" is accepted. Any other tag, including
        // none, throws, and the message shows the tag found.
        if (!"layout/fragment_signup_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSignupBinding(bindingComponent, view);
    }
}
