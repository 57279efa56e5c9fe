/*
 * Binds the splash dialog layout to its views. Static setup maps the splash image id to slot 1,
 * and the constructor takes the root ConstraintLayout from slot 0 and the image from slot 1 of the
 * mapped views. The inflate and bind factories create instances only for views tagged with this
 * layout's marker. A SplashViewModel can be set and read through setVariable or its setter, but no
 * view reads it: executeBindings only takes and clears the dirty flags.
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
import com.alroren.platform.SplashViewModel;

public class FragmentSplashDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.support.constraint.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.ImageView splashImage;
    @Nullable
    private SplashViewModel mSplashViewModel;
    private long mDirtyFlags = -1;
    
    static {
        sIncludes = null;
        // Views that have an id but no binding tag are found by id, and the value given here is
        // the slot they take in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_image, 1);
    }
    
    public FragmentSplashDialogBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 tells the base class that this binding observes no fields, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // Walks the view tree into an array of 2 slots: slot 0 is the tagged root, and slot 1 is
        // the image found through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, FragmentSplashDialogBinding.sIncludes, FragmentSplashDialogBinding.sViewsWithIds);
        this.constraintLayout = (android.support.constraint.ConstraintLayout)bindings[0];
        // Drops the layout marker tag; setRootTag below then links the root view to this binding.
        this.constraintLayout.setTag((Object)null);
        this.splashImage = (android.widget.ImageView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag this binding sets, so hasPendingBindings reports true until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 29 is the only variable id this layout accepts; any other id returns false, so callers
        // can tell that nothing was applied.
        if (29 == variableId) {
            this.setSplashViewModel((SplashViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setSplashViewModel(@Nullable final SplashViewModel SplashViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mSplashViewModel = SplashViewModel;
    }
    
    @Nullable
    public SplashViewModel getSplashViewModel() {
        return this.mSplashViewModel;
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static FragmentSplashDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSplashDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_splash_dialog, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static FragmentSplashDialogBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSplashDialogBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_splash_dialog, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static FragmentSplashDialogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FragmentSplashDialogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // Calling equals on the literal means a view with a null tag reaches the exception below
        // without a null dereference.
        if ("layout/fragment_splash_dialog_0".equals(view.getTag())) {
            return new FragmentSplashDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
