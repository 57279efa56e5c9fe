/*
 * Holds references to the image and text views of the section_vertical_item layout and runs the
 * data-binding dirty-flag cycle for it. Every inflate and bind path ends in the constructor, which
 * maps the view tree once into an array and takes the views out by index. No variables are bound,
 * so invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alroren.platform.R;

public class SectionVerticalItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Gives each view id its slot in the mapBindings array; slot 0 is the root, so the image
        // takes 1 and the text takes 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.section_vertical_image, 1);
        sViewsWithIds.put(R.id.section_vertical_text, 2);
    }

    /**
     * With all bits set, a binding is pending from construction; invalidateAll then narrows this
     * to 0x1.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView sectionVerticalImage;
    @NonNull
    public final TextView sectionVerticalText;

    public SectionVerticalItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two ids above; a smaller count would make the casts
        // below index past the end of the array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sectionVerticalImage = (ImageView) bindings[1];
        this.sectionVerticalText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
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
        // Every id is reported as set while nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole effect: no view is written, and hasPendingBindings
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SectionVerticalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionVerticalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SectionVerticalItemBinding)DataBindingUtil.<SectionVerticalItemBinding>inflate(inflater, R.layout.section_vertical_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SectionVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionVerticalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.section_vertical_item, null, false), bindingComponent);
    }
    @NonNull
    public static SectionVerticalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SectionVerticalItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails this check and throws a RuntimeException naming the
        // tag found.
        if (!"layout/section_vertical_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SectionVerticalItemBinding(bindingComponent, view);
    }
}
