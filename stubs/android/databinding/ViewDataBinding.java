/*
 * Stand-in for android.databinding.ViewDataBinding of the LiveData-aware (3.1) data binding
 * runtime, which the committed bindings are generated for. The served 1.3.1 runtime has no
 * setLifecycleOwner/updateLiveDataRegistration, so its ViewDataBinding is left off the class path
 * and this one is used with its DataBindingUtil. It finds the views of an inflated layout by their
 * binding tags and ids, binds included layouts, watches Observables and LiveData for the
 * bindings, and runs their pending bindings before the next frame.
 */
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /** One watcher per observed local field, indexed by the generated localFieldId. */
    private final FieldWatcher[] mFieldWatchers;
    private final Choreographer mChoreographer;
    private final Choreographer.FrameCallback mFrameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Binds at the next frame whether or not the root is attached to a window. The
            // library's rebind waits for the root to be reattached first.
            mPendingRebind = false;
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mExecuting;
    /** Set while a LiveData is first observed from executeBindings, which reads its value itself. */
    private boolean mRegisteringLiveData;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mFieldWatchers = new FieldWatcher[localFieldCount];
        mChoreographer = Choreographer.getInstance();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    static ViewDataBinding getBinding(View v) {
        if (v == null) {
            return null;
        }
        Object binding = v.getTag(com.android.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected void setRootTag(View view) {
        view.setTag(com.android.databinding.library.R.id.dataBinding, this);
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Schedules executePendingBindings for the next frame. An included binding asks the binding
     * that contains it, which runs the included one as part of its own pass.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mPendingRebind) {
            return;
        }
        // Posts whatever state the lifecycle owner is in. The library skips the rebind until the
        // owner is at least STARTED.
        mPendingRebind = true;
        mChoreographer.postFrameCallback(mFrameCallback);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mExecuting) {
            // A change made while binding is bound in a later pass.
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // No rebind callbacks are told before binding, unlike the library, so none can halt it.
        mExecuting = true;
        try {
            executeBindings();
        } finally {
            mExecuting = false;
        }
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        // The owner's lifecycle itself is not observed, unlike the library, which adds a start
        // listener to run bindings that were deferred while it was stopped.
        mLifecycleOwner = lifecycleOwner;
        for (FieldWatcher watcher : mFieldWatchers) {
            if (watcher instanceof LiveDataWatcher) {
                ((LiveDataWatcher) watcher).observe(lifecycleOwner);
            }
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldWatcher current = mFieldWatchers[localFieldId];
        if (current != null && current.mTarget == observable) {
            return false;
        }
        unregister(localFieldId);
        if (observable == null) {
            return current != null;
        }
        ObservableWatcher watcher = new ObservableWatcher(this, localFieldId, observable);
        mFieldWatchers[localFieldId] = watcher;
        observable.addOnPropertyChangedCallback(watcher.mCallback);
        return true;
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        FieldWatcher current = mFieldWatchers[localFieldId];
        if (current != null && current.mTarget == liveData) {
            return false;
        }
        unregister(localFieldId);
        if (liveData == null) {
            return current != null;
        }
        LiveDataWatcher watcher = new LiveDataWatcher(this, localFieldId, liveData);
        mFieldWatchers[localFieldId] = watcher;
        mRegisteringLiveData = true;
        try {
            watcher.observe(mLifecycleOwner);
        } finally {
            mRegisteringLiveData = false;
        }
        return true;
    }

    private void unregister(int localFieldId) {
        FieldWatcher watcher = mFieldWatchers[localFieldId];
        if (watcher != null) {
            watcher.stop();
            mFieldWatchers[localFieldId] = null;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mRegisteringLiveData) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /**
     * There are only Integer and Boolean overloads here. The library has one per boxed primitive
     * type.
     */
    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    /**
     * Walks the inflated layout from root and returns its views indexed the way the binding
     * expects: the root and the views tagged binding_N at their tag's number, views without a tag
     * at the slot sViewsWithIds gives their id, and each included layout as its own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            // Already bound as another layout.
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (isRoot && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
                index = tagIndex(tagString, tagString.lastIndexOf('_') + 1);
            } else if (tagString.startsWith(BINDING_TAG_PREFIX)) {
                index = tagIndex(tagString, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bindInclude(bindingComponent, child, index, bindings, includes)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * Binds child as an included layout when the parent's slot declares an include whose layout
     * tagged the child's root, and stores that binding at the include's slot.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child,
            int parentIndex, Object[] bindings, IncludedLayouts includes) {
        if (includes == null || parentIndex < 0 || parentIndex >= includes.layouts.length
                || includes.layouts[parentIndex] == null || !(child.getTag() instanceof String)) {
            return false;
        }
        String tag = (String) child.getTag();
        String[] layouts = includes.layouts[parentIndex];
        for (int k = 0; k < layouts.length; k++) {
            if (tag.equals(LAYOUT_TAG_PREFIX + layouts[k] + "_0")) {
                int includeIndex = includes.indexes[parentIndex][k];
                if (bindings[includeIndex] == null) {
                    bindings[includeIndex] = DataBindingUtil.bind(bindingComponent, child,
                            includes.layoutIds[parentIndex][k]);
                }
                return true;
            }
        }
        return false;
    }

    private static int tagIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Which layouts are included under which slot, and at which slots their bindings go. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Watches one observed value for one local field. The binding is held weakly, so an observed
     * view model does not keep a dropped binding alive; the watcher stops once it is gone.
     */
    private abstract static class FieldWatcher {
        final WeakReference<ViewDataBinding> mBinding;
        final int mLocalFieldId;
        final Object mTarget;

        FieldWatcher(ViewDataBinding binding, int localFieldId, Object target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        void changed(int fieldId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                stop();
            } else if (binding.mFieldWatchers[mLocalFieldId] == this) {
                binding.handleFieldChange(mLocalFieldId, mTarget, fieldId);
            }
        }

        abstract void stop();
    }

    private static class ObservableWatcher extends FieldWatcher {
        final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        ObservableWatcher(ViewDataBinding binding, int localFieldId, Observable observable) {
            super(binding, localFieldId, observable);
        }

        @Override
        void stop() {
            ((Observable) mTarget).removeOnPropertyChangedCallback(mCallback);
        }
    }

    private static class LiveDataWatcher extends FieldWatcher implements Observer<Object> {
        LiveDataWatcher(ViewDataBinding binding, int localFieldId, LiveData<?> liveData) {
            super(binding, localFieldId, liveData);
        }

        /** Observes with owner, replacing an earlier observation; with no owner it waits. */
        @SuppressWarnings("unchecked")
        void observe(LifecycleOwner owner) {
            LiveData<Object> liveData = (LiveData<Object>) mTarget;
            liveData.removeObserver(this);
            if (owner != null) {
                liveData.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(0);
        }

        @Override
        @SuppressWarnings("unchecked")
        void stop() {
            ((LiveData<Object>) mTarget).removeObserver(this);
        }
    }
}
