/*
 * An ItemTouchHelper-style callback for a RecyclerView that lets items other than banner ads be
 * dragged up and down, with swiping from the item view turned off. A drag reaches the
 * ActionCompletionContract in order: onSelectedChanged reports the start, onMove reports each
 * position swap, and clearView reports the end. This lets the contract's owner reorder its data
 * and restore each item's look.
 */
package com.alroren.platform.util;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.alroren.platform.widget.BannerAdViewHolder;
import com.alroren.platform.widget.ItemTouchHelperViewHolder;
import com.alroren.platform.widget.ModifiedItemTouchHelper;

public class SwipeAndDragHelper extends ModifiedItemTouchHelper.Callback {
    private final String TAG = getClass().getSimpleName();

    /**
     * Receives every move, select and clear event; it is dereferenced without checks, so it must
     * not be null.
     */
    private ActionCompletionContract contract;

    public SwipeAndDragHelper(ActionCompletionContract contract) {
        this.contract = contract;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Banner ads can't be moved
        if (viewHolder instanceof BannerAdViewHolder) {
            // Zero flags mean the helper never starts a drag or swipe on banner ads.
            return 0;
        }

        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe directions are declared, but isItemViewSwipeEnabled returns false, so user
        // gestures do not start a swipe from the item view.
        final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Notify the adapter of the move
        contract.onViewMoved(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells the helper that the item now sits at the target position, so
        // onViewMoved has to move it in the adapter.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return super.isLongPressDragEnabled();
    }
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onChildDraw(Canvas c,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1 - Math.abs(dX) / recyclerView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
        // The superclass applies the actual translation, so it must still run after the alpha
        // change.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // Do nothing here
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe is reported here; the return to idle is handled in
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
                contract.onViewSelected(viewHolder.getAdapterPosition());
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        // handle the case when the gesture/drag was cancelled
        // meaning; reset to default state here
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
            // If the item was removed meanwhile, getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1).
            contract.onViewCleared(viewHolder.getAdapterPosition());
        }
    }

    // Changes speed of auto scroll
    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView,
                                            int viewSize,
                                            int viewSizeOutOfBounds,
                                            int totalSize,
                                            long msSinceStartScroll) {

        // signum reduces the overflow to -1, 0 or 1, so auto-scroll moves a fixed 2 px per call in
        // the overflow's direction, however far out the view is or however long scrolling has run;
        // e.g. -37 gives -2.
        final int defaultScrollBoost =  (int) Math.signum(viewSizeOutOfBounds) * 2;
        return defaultScrollBoost;
    }

    /**
     * Callbacks for the list owner; positions are adapter positions taken when each event fires.
     */
    public interface ActionCompletionContract {
        void onViewMoved(int oldPosition, int newPosition);
        void onViewSelected(int position);
        void onViewCleared(int position);
    }
}
