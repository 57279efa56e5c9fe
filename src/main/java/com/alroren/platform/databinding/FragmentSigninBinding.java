/*
 * Connects the sign-in screen layout to typed view fields and applies two colour variables across
 * it. The constructor maps the view tree into 21 slots and marks everything dirty. setTextColor
 * and setBackgroundColor each store a value, set one dirty bit, notify property listeners and
 * request a rebind. executeBindings then pushes the stored colours to the views whose bits are
 * set. All dirty state lives in one bit field that is read and cleared under the object's lock,
 * and the view model is only stored. Every static inflate and bind factory ends in the
 * constructor.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.alroren.platform.R;
import com.alroren.platform.login.LoginViewModel;
import com.alroren.platform.util.binding.AlrorenBindingAdapter;

public class FragmentSigninBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.auth_layout, 12);
        sViewsWithIds.put(R.id.image_placeholder, 13);
        sViewsWithIds.put(com.alroren.app.R.id.auth_facebook, 14);
        sViewsWithIds.put(com.alroren.app.R.id.auth_twitter, 15);
        sViewsWithIds.put(com.alroren.app.R.id.auth_google, 16);
        sViewsWithIds.put(R.id.auth_email, 17);
        sViewsWithIds.put(R.id.auth_pass, 18);
        sViewsWithIds.put(R.id.reg_text, 19);
        sViewsWithIds.put(R.id.prog_wheel, 20);
    }
    // views
    @NonNull
    public final android.widget.ImageView authClose;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView authConnectText;
    @NonNull
    public final android.widget.EditText authEmail;
    @NonNull
    public final android.support.v7.widget.AppCompatButton authEmailLogin;
    @NonNull
    public final android.support.v7.widget.AppCompatButton authFacebook;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView authForgotText;
    @NonNull
    public final android.support.v7.widget.AppCompatButton authGoogle;
    @NonNull
    public final android.widget.TextView authHeaderText;
    @NonNull
    public final android.support.constraint.ConstraintLayout authLayout;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView authLegal;
    @NonNull
    public final android.widget.EditText authPass;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView authRegisterText1;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView authRegisterText2;
    @NonNull
    public final android.support.v7.widget.AppCompatButton authTwitter;
    @NonNull
    public final android.widget.ImageView imagePlaceholder;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    public final android.widget.ProgressBar progWheel;
    @NonNull
    public final android.widget.LinearLayout regText;
    @NonNull
    public final android.widget.TextView textSigninVersion;
    // variables
    @Nullable
    private LoginViewModel mViewModel;
    /**
     * Colour ints written by the setters. Until a setter runs they hold 0, which as an ARGB colour
     * is fully transparent. That 0 is what the first full pass gives to the views.
     */
    @Nullable
    private int mBackgroundColor;
    @Nullable
    private int mTextColor;

    /**
     * Bit meanings: 0x1 is text colour, 0x2 is background colour and 0x8 is a full rebind. The
     * initial -1 sets every bit until the constructor narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSigninBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots: the root at 0, tagged views at 1 to 11, and id-only views at 12 to 20.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.authClose = (android.widget.ImageView) bindings[1];
        // A view located by its binding tag has that tag cleared once its field holds it. Views
        // found only by id keep their tags.
        this.authClose.setTag(null);
        this.authConnectText = (android.support.v7.widget.AppCompatTextView) bindings[4];
        this.authConnectText.setTag(null);
        this.authEmail = (android.widget.EditText) bindings[17];
        this.authEmailLogin = (android.support.v7.widget.AppCompatButton) bindings[6];
        this.authEmailLogin.setTag(null);
        this.authFacebook = (android.support.v7.widget.AppCompatButton) bindings[14];
        this.authForgotText = (android.support.v7.widget.AppCompatTextView) bindings[7];
        this.authForgotText.setTag(null);
        this.authGoogle = (android.support.v7.widget.AppCompatButton) bindings[16];
        this.authHeaderText = (android.widget.TextView) bindings[2];
        this.authHeaderText.setTag(null);
        this.authLayout = (android.support.constraint.ConstraintLayout) bindings[12];
        this.authLegal = (android.support.v7.widget.AppCompatTextView) bindings[11];
        this.authLegal.setTag(null);
        this.authPass = (android.widget.EditText) bindings[18];
        this.authRegisterText1 = (android.support.v7.widget.AppCompatTextView) bindings[8];
        this.authRegisterText1.setTag(null);
        this.authRegisterText2 = (android.support.v7.widget.AppCompatTextView) bindings[9];
        this.authRegisterText2.setTag(null);
        this.authTwitter = (android.support.v7.widget.AppCompatButton) bindings[15];
        this.imagePlaceholder = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView3 and mboundView5 have no id, so they stay private and are changed only inside
        // executeBindings.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.progWheel = (android.widget.ProgressBar) bindings[20];
        this.regText = (android.widget.LinearLayout) bindings[19];
        this.textSigninVersion = (android.widget.TextView) bindings[10];
        this.textSigninVersion.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass applies both colours even though no setter has run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 34: textColor, 2: backgroundColor, 37: viewModel
        if (34 == variableId) {
            // Casting the Object to int unboxes an Integer. A null or non-Integer value therefore
            // throws here instead of returning false.
            setTextColor((int) variable);
        }
        else if (2 == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (37 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        synchronized(this) {
            // Bit 0x1 selects the text-colour block through mask 0x9. The lock keeps this OR from
            // interleaving with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 34 changed, then schedules a pass. If the setter is
        // called twice before that pass, only the later value reaches the views, because the pass
        // reads the field.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    public int getTextColor() {
        return mTextColor;
    }
    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0xa, which changes only the root background.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getBackgroundColor() {
        return mBackgroundColor;
    }
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        // Unlike the colour setters, this sets no bit and requests no rebind, and executeBindings
        // never reads the model.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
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
        // The values are read after the flags are cleared. A setter running meanwhile sets its bit
        // again, so any value missed here is applied on the following pass.
        int textColor = mTextColor;
        int backgroundColor = mBackgroundColor;

        // Mask 0x9 means text colour (0x1) or full rebind (0x8). For example, flags of 0x2 from
        // setBackgroundColor alone give 0x2 & 0x9 = 0, so this block is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            // The close icon is tinted through AlrorenBindingAdapter instead of taking a text
            // colour. mboundView3 and mboundView5 take the text colour as their background.
            AlrorenBindingAdapter.setImageTint(this.authClose, textColor);
            this.authConnectText.setTextColor(textColor);
            this.authEmailLogin.setTextColor(textColor);
            this.authForgotText.setTextColor(textColor);
            this.authHeaderText.setTextColor(textColor);
            this.authLegal.setTextColor(textColor);
            this.authRegisterText1.setTextColor(textColor);
            this.authRegisterText2.setTextColor(textColor);
            this.mboundView3.setBackgroundColor(textColor);
            this.mboundView5.setBackgroundColor(textColor);
            this.textSigninVersion.setTextColor(textColor);
        }
        // Mask 0xa means background (0x2) or full rebind (0x8). After the constructor the flags
        // are 0x8, which passes both masks, so both blocks run.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setBackgroundColor(backgroundColor);
        }
    }
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_signin and returns its binding, attaching to root only
        // when attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentSigninBinding>inflate(inflater, R.layout.fragment_signin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSigninBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_signin, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSigninBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSigninBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying "layout/fragment_signin_0" is accepted. Any other tag, including
        // none, throws, and the message shows the tag found.
        if (!"layout/fragment_signin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSigninBinding(bindingComponent, view);
    }
}
