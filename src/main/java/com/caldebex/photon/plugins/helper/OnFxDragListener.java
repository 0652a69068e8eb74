/*
 * Callbacks that FxItemTouchHelperCallback makes during a drag: the move check, the move, pick-up
 * and release.
 */
package com.caldebex.photon.plugins.helper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnFxDragListener {
    boolean onItemIsCanMove(int pos);

    void onItemMove(int fromPosition, int toPosition);

    void onItemFinish(RecyclerView.ViewHolder holder);

    void onItemSelected(View selectedView);
}
