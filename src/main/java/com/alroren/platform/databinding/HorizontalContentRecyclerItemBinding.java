/*
 * Binds a horizontal list item that shows a BaseContentItem's title and excerpt, and exposes an
 * image and two play buttons only as view fields. setStory registers the item in observable slot
 * 0, sets the story bit and schedules a rebind. A change notification from that item sets the same
 * bit through onFieldChange. executeBindings then reads the title and excerpt under the combined
 * story-or-refresh mask and writes both text views. The static inflate and bind helpers all end in
 * the constructor, which maps the views and requests the first full refresh.
 */
package com.alroren.platform.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.alroren.platform.model.BaseContentItem;

public class HorizontalContentRecyclerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions are found by id and placed at indices 3 to
        // 5 of the bindings array.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.play_btn, 4);
        sViewsWithIds.put(R.id.play_btn_stream, 5);
    }
    // views
    @NonNull
    public final TextView excerpt;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout itemContainer;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final ImageView playBtnStream;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private BaseContentItem mStory;

    public HorizontalContentRecyclerItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        // Six slots: indices 0 to 2 come from binding tags (container, title, excerpt), and
        // indices 3 to 5 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.excerpt = (TextView) bindings[2];
        this.excerpt.setTag(null);
        // The id-mapped views carry no binding tag, so no tag is cleared on them as it is on the
        // tagged views.
        this.image = (ImageView) bindings[3];
        this.itemContainer = (ConstraintLayout) bindings[0];
        this.itemContainer.setTag(null);
        this.playBtn = (ImageView) bindings[4];
        this.playBtnStream = (ImageView) bindings[5];
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting only the refresh bit is enough, because the 0x3L mask in executeBindings
            // includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the story's variable id is accepted; other ids return false.
        if (30 == variableId) {
            setStory((BaseContentItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStory(@Nullable BaseContentItem Story) {
        // Moves the change listener from any previous story to this one, or drops it when the
        // story is null.
        updateRegistration(0, Story);
        this.mStory = Story;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the story property itself changed.
        notifyPropertyChanged(30);
        // Schedules executeBindings rather than writing the text views immediately.
        super.requestRebind();
    }

    @Nullable
    public BaseContentItem getStory() {
        return mStory;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStory((BaseContentItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStory(BaseContentItem Story, int fieldId) {
        // Field id 0 marks the whole story dirty, because title and excerpt have no bits of their
        // own; any other field id returns false and leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String excerptJavaLangObjectNullStoryExcerpt = null;
        String titleJavaLangObjectNullStoryTitle = null;
        // Taking and clearing the bits under the lock lets a change made during this pass schedule
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression variables
        BaseContentItem story = mStory;

        // Example: after setStory the flags are 0x1L, and 0x1L & 0x3L is nonzero, so both getters
        // run; a null story leaves both strings null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (story != null) {
                excerptJavaLangObjectNullStoryExcerpt = story.getExcerpt();
                titleJavaLangObjectNullStoryTitle = story.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null strings are written as well, so a row rebound to a null story does not keep the
            // previous title and excerpt.
            TextViewBindingAdapter.setText(this.excerpt, excerptJavaLangObjectNullStoryExcerpt);
            TextViewBindingAdapter.setText(this.title, titleJavaLangObjectNullStoryTitle);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HorizontalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding through the given component;
        // with attachToRoot false the parent only supplies layout params.
        return android.databinding.DataBindingUtil.<HorizontalContentRecyclerItemBinding>inflate(inflater, R.layout.horizontal_content_recycler_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static HorizontalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalContentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.horizontal_content_recycler_item, null, false), bindingComponent);
    }

    @NonNull
    public static HorizontalContentRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HorizontalContentRecyclerItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout has this tag; any other view throws here instead
        // of being cast to the wrong views.
        if (!"layout/horizontal_content_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HorizontalContentRecyclerItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): story
        flag 1 (0x2L): null
        flag mapping end*/
    //end
}
