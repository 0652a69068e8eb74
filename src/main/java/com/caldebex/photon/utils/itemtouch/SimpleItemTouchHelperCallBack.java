/*
 * Connects an ItemTouchHelper to an ItemTouchListener. The callback allows dragging in all four
 * directions, reports each position change, and tells the listener when a drag starts. It also
 * sends the dragged item's current bounds on every drawn frame and reports when the drag ends. The
 * listener owns the data, and onMove always returns true, so the helper treats every reported move
 * as done.
 */
package com.caldebex.photon.utils.itemtouch;

import android.graphics.Canvas;
import android.graphics.Region;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag in every direction (a grid); each move is handed to the listener, which reorders
 * its data. No swipe.
 */
public class SimpleItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    private final ItemTouchListener mListener;

    public SimpleItemTouchHelperCallBack(ItemTouchListener listener) {
        mListener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        mListener.onItemTouch(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // onSelectedChanged also fires with ACTION_STATE_IDLE and a null holder when the item is
        // dropped, so only the drag state counts as a pick-up.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mListener.onSelectedItem();
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            View itemView = viewHolder.itemView;
            // dX and dY are offsets from the item's laid-out place, so adding them gives where it
            // is drawn now. An item at left 100, top 400, dragged by dX 30 and dY -50, gives the
            // region from 130,350 to 130+width,350+height.
            int left = itemView.getLeft() + (int) dX;
            int top = itemView.getTop() + (int) dY;
            Region region = new Region(left, top, left + itemView.getWidth(), top + itemView.getHeight());
            // isCurrentlyActive turns false while the item animates back after release, so its
            // negation marks that the finger is up.
            mListener.onGustureActionDown(region, viewHolder, !isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // clearView runs once the drag and its settle animation are over, so this closes what
        // onSelectedItem opened.
        mListener.onGustureActionCancel();
    }
}
