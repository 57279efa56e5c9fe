/*
 * Draws a row during an ItemTouchHelper drag or swipe. BaseImpl moves the view by setting its
 * translation to the drag offset and resets it on clear. Api21Impl also lifts the actively dragged
 * view above every other child by raising its elevation. It keeps the original elevation in a view
 * tag keyed by the recyclerview library's id, so clearView can put it back.
 */
package com.alroren.platform.widget;

import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.recyclerview.R;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchUIUtil;
import android.view.View;

class ItemTouchUIUtilImpl {

    static class BaseImpl implements ItemTouchUIUtil {

        @Override
        public void clearView(View view) {
            view.setTranslationX(0.f);
            view.setTranslationY(0.f);
        }

        @Override
        public void onSelected(View view) {
            // Do nothing
        }

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            view.setTranslationX(dX);
            view.setTranslationY(dY);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, View view,
                               float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Do nothing
        }
    }

    static class Api21Impl extends BaseImpl {

        @Override
        public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                           float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                // The tag doubles as a flag that the lift has already been applied. Without it,
                // each frame would read the raised elevation and store it as the original.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // One above the highest sibling. For example, siblings at 2 and 4 give the
                    // dragged view 5.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
            super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
        }

        /**
         * Skips the dragged view itself, so repeated lifts never stack on their own value. With no
         * other children the result is 0.
         */
        private float findMaxElevation(RecyclerView recyclerView, View itemView) {
            final int childCount = recyclerView.getChildCount();
            float max = 0;
            for (int i = 0; i < childCount; i++) {
                final View child = recyclerView.getChildAt(i);
                if (child == itemView) {
                    continue;
                }
                final float elevation = ViewCompat.getElevation(child);
                if (elevation > max) {
                    max = elevation;
                }
            }
            return max;
        }

        @Override
        public void clearView(View view) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // ViewCompat.getElevation returns a float, stored boxed as Float, so only a value
            // saved by onDraw is restored.
            if (tag != null && tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            // Cleared so the next drag records a fresh original elevation.
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
            super.clearView(view);
        }
    }
}
