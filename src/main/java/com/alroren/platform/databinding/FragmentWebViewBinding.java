/*
 * Binds the fragment_web_view layout to its single WebView and keeps a WebViewFragmentViewModel
 * reference. The static inflate and bind helpers either inflate the layout or wrap an already
 * inflated root, and every path ends in the constructor. The constructor maps the tagged WebView,
 * stores this binding on the root and marks the binding fully dirty. The dirty bits live in one
 * long guarded by this object's lock. invalidateAll and change callbacks set bits,
 * hasPendingBindings reads them, and executeBindings takes and clears them in one step, since no
 * view property here depends on the view model.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alroren.platform.R;
import com.alroren.platform.WebViewFragmentViewModel;

public class FragmentWebViewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public final WebView mainWebView;
    private WebViewFragmentViewModel mViewModelWeb;

    public FragmentWebViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The third argument is the number of observable slots; slot 0 is the only one
        // onFieldChange handles.
        super(bindingComponent, root, 1);

        // Returns the layout's views indexed by binding position; index 0 is the WebView, located
        // by its binding tag because no ids are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1 , sIncludes, sViewsWithIds);

        this.mainWebView = ((WebView) bindings[0]);
        // Clears the tag that mapBindings used to locate this view.
        this.mainWebView.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with just the refresh bit and schedules a
        // rebind.
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * True from any invalidation or change until the next executeBindings clears the bits.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the view model's variable id is accepted; any other id returns false so the caller
        // knows the variable does not belong to this layout.
        if (39 == variableId) {
            setViewModelWeb((com.alroren.platform.WebViewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModelWeb(@Nullable com.alroren.platform.WebViewFragmentViewModel ViewModelWeb) {
        this.mViewModelWeb = ViewModelWeb;
    }
    @Nullable
    public com.alroren.platform.WebViewFragmentViewModel getViewModelWeb() {
        return mViewModelWeb;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeb((com.alroren.platform.WebViewFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeb(WebViewFragmentViewModel ViewModelWeb, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the view model bit and returns true, which asks for a rebind; other
            // field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModelWeb
        flag 1 (0x2L): null
        flag mapping end*/
    //end

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the given component;
        // with attachToRoot false the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.fragment_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; a view from any other layout fails here with a
        // RuntimeException that shows the tag it found.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
