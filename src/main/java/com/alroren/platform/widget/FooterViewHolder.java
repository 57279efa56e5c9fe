/*
 * Stretches a list footer to fill the height left below it in its parent. Each bind sets a flag.
 * On the next layout pass, the listener registered in the constructor records the footer's first
 * measured height and resizes the footer to that height plus the remaining gap.
 */
package com.alroren.platform.widget;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

public class FooterViewHolder extends BaseViewHolder implements ViewTreeObserver.OnGlobalLayoutListener {
    private int _initialHeight;
    private boolean _checkHeight;

    public FooterViewHolder(ViewDataBinding binding) {
        super(binding, null);

        itemView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void bind(Object obj) {
        // recompute the footer height on the next layout pass
        _checkHeight = true;
        super.bind(obj);
    }

    @Override
    public void onGlobalLayout() {
        if (_checkHeight) {
            // The flag is cleared before the footer is resized, because setLayoutParams triggers
            // another layout pass that would otherwise resize again.
            _checkHeight = false;

            // The natural height is recorded only once, so a stretched height is never mistaken
            // for it later.
            if (_initialHeight == 0) {
                _initialHeight = itemView.getHeight();
            }

            int top = itemView.getTop();
            ViewParent parent = itemView.getParent();

            if(parent instanceof View){
                View parentView = (View) parent;
                // For example, a parent of 1000 px, a top of 700 and an initial height of 120 give
                // 180 extra, for 300 in total; a top of 950 makes the gap negative, so it is
                // clamped to 0.
                int extraSpace = parentView.getHeight() - top - _initialHeight;

                if (extraSpace < 0) {
                    extraSpace = 0;
                }

                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.height = _initialHeight + extraSpace;
                itemView.setLayoutParams(layoutParams);
            }
        }
    }
}
