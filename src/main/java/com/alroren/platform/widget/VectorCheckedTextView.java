/*
 * Builds a two-state drawable from the custom checked and unchecked attributes and installs it as
 * the start compound drawable. Only the constructors that receive an AttributeSet do this, so a
 * view created from code alone keeps the superclass drawables. Before Lollipop each drawable is
 * resolved by resource id through AppCompatResources, which can load vector resources on older
 * platforms.
 */
package com.alroren.platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;

import com.alroren.platform.R;

/**
 * Custom implementation of AppCompatCheckedTextView that adds drawable checked/unchecked compatibility
 */
public class VectorCheckedTextView extends AppCompatCheckedTextView {

    public VectorCheckedTextView(final Context context) {
        super(context);
    }

    public VectorCheckedTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public VectorCheckedTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // The TypedArray stays open until every attribute has been read and is released by the
        // recycle call at the end.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VectorCheckedTextView);

        final Drawable checkedDrawable;
        final Drawable uncheckedDrawable;

        // From Lollipop on, TypedArray.getDrawable can inflate the resource directly, so no id
        // lookup is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkedDrawable = a.getDrawable(
                    R.styleable.VectorCheckedTextView_drawableCheckedCompat);
            uncheckedDrawable = a.getDrawable(
                    R.styleable.VectorCheckedTextView_drawableUncheckedCompat);
        } else {
            // -1 marks an attribute that was not set; the drawable for it then stays null and is
            // skipped below.
            final int checkedDrawableId = a.getResourceId(
                    R.styleable.VectorCheckedTextView_drawableCheckedCompat, -1);
            final int uncheckedDrawableId = a.getResourceId(
                    R.styleable.VectorCheckedTextView_drawableUncheckedCompat, -1);
            checkedDrawable =
                    checkedDrawableId != -1 ? AppCompatResources.getDrawable(context, checkedDrawableId) : null;
            uncheckedDrawable =
                    uncheckedDrawableId !=
                            -1 ? AppCompatResources.getDrawable(context, uncheckedDrawableId) : null;
        }

        // The state list is created and installed even when neither attribute resolves, in which
        // case it has no states at all.
        final StateListDrawable stateListDrawable = new StateListDrawable();

        // StateListDrawable uses the first entry whose states match, so the checked entry must be
        // added before the catch-all entry, or the unchecked drawable would always win.
        if (checkedDrawable != null) {
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        }

        if (uncheckedDrawable != null) {
            // An empty state set matches any state, making this the fallback whenever the view is
            // not checked.
            stateListDrawable.addState(new int[]{}, uncheckedDrawable);
        }

        // From API 17 the relative setter places the drawable at the start edge, which is the
        // right side in right-to-left layouts; older platforms only support the left edge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setCompoundDrawablesRelativeWithIntrinsicBounds(stateListDrawable, null, null,
                    null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
        }

        a.recycle();
    }
}
