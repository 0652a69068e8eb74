/*
 * Callbacks that a drag helper sends to whoever owns the list's data, so that owner can reorder
 * the data and react to where the dragged item is.
 */
package com.caldebex.photon.utils.itemtouch;

import android.graphics.Region;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a dragged item moves from one position to another.
 */
public interface ItemTouchListener {

    /**
     * fromPosition and toPosition are the adapter positions of the dragged item and of the item it
     * has just passed over.
     */
    void onItemTouch(int fromPosition, int toPosition);

    /**
     * While an item is dragged: touchRegion is where it now is (in the recycler view's
     * coordinates); isTouchUp is true once the finger has let go.
     */
    void onGustureActionDown(Region touchRegion, RecyclerView.ViewHolder holder, boolean isTouchUp);

    /** The drag has ended. */
    void onGustureActionCancel();

    /** An item was picked up for dragging. */
    void onSelectedItem();
}
