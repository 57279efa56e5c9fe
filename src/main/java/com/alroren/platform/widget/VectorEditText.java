/*
 * Reads an optional drawableStartCompat attribute and shows it as the start compound drawable of
 * the edit text. On Lollipop and later the TypedArray inflates it directly; earlier platforms look
 * up the resource id and load it through AppCompatResources, which handles vector resources there.
 */
package com.alroren.platform.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.alroren.platform.R;

/**
 * Custom Edit Text Class that supports drawableStartCompat
 */
public class VectorEditText extends AppCompatEditText {

    public VectorEditText(final Context context) {
        super(context);
    }

    public VectorEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public VectorEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        // The array is recycled at the end, after the single attribute has been read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VectorEditText);

        final Drawable drawable;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = a.getDrawable(R.styleable.VectorEditText_drawableStartCompat);
        } else {
            // -1 stands for an unset attribute and leads to a null drawable.
            final int drawableId = a.getResourceId(R.styleable.VectorEditText_drawableStartCompat, -1);

            drawable = drawableId != -1 ?
                    AppCompatResources.getDrawable(context, drawableId) :
                    null;
        }

        // With no drawable, the compound drawables set by the superclass are left as they are.
        if (drawable != null) {
            // The relative setter exists from API 17 and follows layout direction; before that the
            // drawable can only go on the left.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }

        a.recycle();
    }
}
