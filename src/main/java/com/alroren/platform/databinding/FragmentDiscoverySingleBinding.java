/*
 * Binds the fragment_discovery_single layout, including a nested discovery_single_header binding,
 * and routes clicks on the add-to-home button to DiscoveryViewModel.addToHomeClick with the
 * current feed id and title. Each setter for title, feed id and view model stores the value, sets
 * its dirty bit, notifies property listeners and requests a rebind. executeBindings attaches the
 * click listener only after an invalidate-all, then rebinds the header. Invalidation, the pending
 * check and the lifecycle owner are all forwarded to the header, so the two bindings move
 * together. The dirty mask is read and written only inside blocks synchronized on the instance.
 */
package com.alroren.platform.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alroren.platform.R;

public class FragmentDiscoverySingleBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 1, the inner ConstraintLayout, contains an included
        // discovery_single_header layout whose binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"discovery_single_header"},
            new int[] {3},
            new int[] {R.layout.discovery_single_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and stored in slot 4.
        sViewsWithIds.put(R.id.discovery_single_rv, 4);
    }
    // views
    @NonNull
    public final android.widget.Button addToHomeBtn;
    @NonNull
    public final android.support.v7.widget.RecyclerView discoverySingleRv;
    @Nullable
    public final com.alroren.platform.databinding.DiscoverySingleHeaderBinding header;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    public final android.support.v4.widget.NestedScrollView podcastSv;
    // variables
    @Nullable
    private String mTitle;
    @Nullable
    private com.alroren.platform.discovery.DiscoveryViewModel mViewModel;
    @Nullable
    private String mFeedId;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * Starts as -1 until invalidateAll sets 0x10; the bits are 0x1 header, 0x2 viewModel, 0x4
     * title, 0x8 feedId and 0x10 invalidate-all.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoverySingleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots, which match the two cases in onFieldChange: 0 for the header
        // and 1 for the view model.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addToHomeBtn = (android.widget.Button) bindings[2];
        this.addToHomeBtn.setTag(null);
        this.discoverySingleRv = (android.support.v7.widget.RecyclerView) bindings[4];
        this.header = (com.alroren.platform.databinding.DiscoverySingleHeaderBinding) bindings[3];
        // Marks header as contained in this binding; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings below each forward to it as well.
        setContainedBinding(this.header);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.podcastSv = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.podcastSv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate-all bit is set here; the header keeps its own mask, so it is
            // invalidated separately on the next line.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this holder or the included header still has unbound changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 35, 11 and 37 select title, feed id and view model; any other id changes nothing and
        // returns false.
        if (35 == variableId) {
            setTitle((String) variable);
        }
        else if (11 == variableId) {
            setFeedId((String) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.alroren.platform.discovery.DiscoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // executeBindings tests only 0x10, so this bit causes a rebind but no view write; the
            // title is read when the button is clicked, so a new value applies on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setViewModel(@Nullable com.alroren.platform.discovery.DiscoveryViewModel ViewModel) {
        // Moves observation in slot 1 from the previous model to this one, so the new model's
        // changes reach onChangeViewModel; passing null only drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public com.alroren.platform.discovery.DiscoveryViewModel getViewModel() {
        return mViewModel;
    }
    public void setFeedId(@Nullable String FeedId) {
        this.mFeedId = FeedId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public String getFeedId() {
        return mFeedId;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header is given the same owner, so both bindings observe LiveData under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.alroren.platform.databinding.DiscoverySingleHeaderBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.alroren.platform.discovery.DiscoveryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.alroren.platform.databinding.DiscoverySingleHeaderBinding Header, int fieldId) {
        // Only field id 0 sets the header bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.alroren.platform.discovery.DiscoveryViewModel ViewModel, int fieldId) {
        // Sets the viewModel bit 0x2 for field id 0 only; like the title bit, it triggers a pass
        // that changes no view.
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen under one lock, so a setter running concurrently sets its bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String feedId = mFeedId;
        com.alroren.platform.discovery.DiscoveryViewModel viewModel = mViewModel;
        // True on the first pass after construction and after each invalidateAll; it is the only
        // time the button's listener is set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addToHomeBtn.setOnClickListener(mCallback5);
        }
        // Runs the header's pending bindings after this holder's own.
        executeBindingsOn(header);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.alroren.platform.discovery.DiscoveryViewModel viewModel = mViewModel;
        // feedId
        java.lang.String feedId = mFeedId;
        // title
        java.lang.String title = mTitle;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The fields are read at click time, so a click uses the last title and feed id set even
        // if no rebind has run yet. With no view model the click is dropped, while a null title or
        // feed id is passed on as is; for example, after setFeedId("a") and setTitle("b"), a click
        // calls addToHomeClick("a", "b").
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.addToHomeClick(feedId, title);
        }
    }

    @NonNull
    public static FragmentDiscoverySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that this class be the binding registered for
        // fragment_discovery_single.
        return (FragmentDiscoverySingleBinding) DataBindingUtil.inflate(inflater, com.alroren.app.R.layout.fragment_discovery_single, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDiscoverySingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(com.alroren.app.R.layout.fragment_discovery_single, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentDiscoverySingleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDiscoverySingleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/fragment_discovery_single_0" is accepted; any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/fragment_discovery_single_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoverySingleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): title
        flag 3 (0x8L): feedId
        flag 4 (0x10L): null
    flag mapping end*/
}
