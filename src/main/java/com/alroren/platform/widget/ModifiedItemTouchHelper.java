/*
 * ItemTouchHelper whose Callback routes the selection, drawing and reset of a dragged or swiped
 * row to a UI util picked by platform version. Subclasses still supply the movement flags and the
 * move and swipe handlers that ItemTouchHelper.Callback leaves abstract.
 */
package com.alroren.platform.widget;

import android.graphics.Canvas;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.helper.ItemTouchUIUtil;

/**
 * ItemTouchHelper whose Callback draws the moved view through this package's ItemTouchUIUtilImpl
 * (translation, plus raised elevation from Lollipop on).
 */
public class ModifiedItemTouchHelper extends ItemTouchHelper {

    public ModifiedItemTouchHelper(Callback callback) {
        super(callback);
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {
        /**
         * Chosen once when the class loads: the Api21 variant on API 21 and above, the base one
         * below.
         */
        private static final ItemTouchUIUtil UI_UTIL = Build.VERSION.SDK_INT >= 21
                ? new ItemTouchUIUtilImpl.Api21Impl() : new ItemTouchUIUtilImpl.BaseImpl();

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // The helper reports a null holder when the selection is released, so there is nothing
            // to mark.
            if (viewHolder != null) {
                UI_UTIL.onSelected(viewHolder.itemView);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Called by the helper when the interaction ends; the whole itemView is passed, not a
            // child of it.
            UI_UTIL.clearView(viewHolder.itemView);
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Both draw passes get the row's itemView and the raw offsets unchanged, so any
            // clamping of dX or dY is left to the util.
            UI_UTIL.onDraw(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
            UI_UTIL.onDrawOver(c, recyclerView, viewHolder.itemView, dX, dY, actionState, isCurrentlyActive);
        }
    }
}
