/*
 * Turns every RecyclerView adapter notification (full change, range change, insert, removal or
 * move) into one call to listenerDataChanged. The positions and counts are dropped.
 */
package com.caldebex.photon.widget.video;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView Data change listener
 *
 */

public abstract class AdapterDataChangeObserver extends RecyclerView.AdapterDataObserver {
    @Override
    public final void onChanged() {
        listenerDataChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        listenerDataChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        listenerDataChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        listenerDataChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        listenerDataChanged();
    }

    /**
     * Runs once per notification. The overrides above are final, so this is the only place a
     * subclass can react.
     */
    protected abstract void listenerDataChanged();
}
