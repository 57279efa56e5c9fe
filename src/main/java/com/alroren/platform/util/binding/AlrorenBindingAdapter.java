/*
 * Binding adapters let layouts pass a tint color as a plain int through the "imageTint" attribute
 * on an ImageView and the "buttonTint" attribute on a RadioButton.
 */
package com.alroren.platform.util.binding;

import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.graphics.PorterDuff;
import android.support.v4.widget.CompoundButtonCompat;
import android.widget.ImageView;
import android.widget.RadioButton;

public final class AlrorenBindingAdapter {

    private AlrorenBindingAdapter() {
        throw new RuntimeException("no instances");
    }

    @BindingAdapter("imageTint")
    public static void setImageTint(ImageView imageView, int color) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colors with the given one.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("buttonTint")
    public static void setButtonTint(RadioButton radioButton, int color) {
        CompoundButtonCompat.setButtonTintList(radioButton, ColorStateList.valueOf(color));
    }

}
