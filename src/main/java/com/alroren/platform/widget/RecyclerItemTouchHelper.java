/*
 * ItemTouchHelper callback for discovery rows: directions come from the constructor and drag never
 * reorders. Each selection, draw and reset call goes through the default UI util against the row's
 * foreground, while swipe events are passed on to the listener.
 */
package com.alroren.platform.widget;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.alroren.platform.databinding.DiscoveryItemBinding;

/**
 * Swipe callback for discovery rows: only the row's foreground moves, uncovering the background
 * with its action; the listener is told when a swipe starts moving and when it completes.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private final RecyclerItemTouchHelperListener mListener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        mListener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means a drag never moves the item in the adapter.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is still
        // pending, so the listener may receive -1.
        mListener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null) {
            getDefaultUIUtil().onSelected(foreground(viewHolder));
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Runs on every frame of a swipe while dX is not zero, so onBeginSwipe fires repeatedly
        // rather than once; dX is negative for a leftward swipe.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            mListener.onBeginSwipe(dX, viewHolder);
        }
        // The default util translates only the foreground by dX, leaving the background in place.
        getDefaultUIUtil().onDraw(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
        getDefaultUIUtil().onDrawOver(c, recyclerView, foreground(viewHolder), dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Puts the foreground's translation back when the swipe ends or is cancelled, so a
        // recycled holder does not keep the offset.
        getDefaultUIUtil().clearView(foreground(viewHolder));
    }

    private static View foreground(RecyclerView.ViewHolder viewHolder) {
        // Every holder must be a BindingViewholder over a DiscoveryItemBinding; any other holder
        // throws ClassCastException here.
        return ((DiscoveryItemBinding) ((BindingViewholder) viewHolder).getBinding()).foreground;
    }

    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

        void onBeginSwipe(float offsetX, RecyclerView.ViewHolder viewHolder);
    }
}
