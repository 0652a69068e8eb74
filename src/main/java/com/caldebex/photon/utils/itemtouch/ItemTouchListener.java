package com.caldebex.photon.utils.itemtouch;

/**
 * Told when a dragged item moves from one position to another.
 */
public interface ItemTouchListener {

    void onItemTouch(int fromPosition, int toPosition);
}
