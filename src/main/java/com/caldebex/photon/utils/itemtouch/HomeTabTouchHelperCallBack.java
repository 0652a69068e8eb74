/*
 * Lets the user reorder home tabs by dragging them vertically, swapping entries in the adapter's
 * mixed list. Only NavigationTitle entries whose type is neither -1 nor -2 take part; entries of
 * any other class stay where they are. Unlike the group label callback, adapter positions index
 * the data list directly, with no header offset.
 */
package com.caldebex.photon.utils.itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.model.bean.NavigationTitle;
import com.caldebex.photon.ui.fragment.square.HomeTabSortAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Vertical drag of the home tabs; the fixed tabs (type -1 and -2) and the tips row neither move
 * nor let others take their place.
 */
public class HomeTabTouchHelperCallBack extends ItemTouchHelper.Callback {

    private final HomeTabSortAdapter mAdapter;

    public HomeTabTouchHelperCallBack(HomeTabSortAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Refuses out-of-range positions, including -1 for a holder that is no longer bound, and any
     * entry that is not a NavigationTitle before the cast, so the cast cannot fail.
     */
    private boolean isMovable(int position) {
        List<MultiItemEntity> data = mAdapter.getData();
        if (position < 0 || position >= data.size() || !(data.get(position) instanceof NavigationTitle)) {
            return false;
        }
        int type = ((NavigationTitle) data.get(position)).getType();
        return type != -1 && type != -2;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!isMovable(viewHolder.getAdapterPosition())) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Both ends must be movable, so a tab dragged over a fixed tab or a non-tab row stops
        // there instead of swapping.
        if (!isMovable(from) || !isMovable(to)) {
            return false;
        }
        // ItemTouchHelper reports each row the drag crosses, so one-step swaps walk the tab to
        // where it is dropped.
        Collections.swap(mAdapter.getData(), from, to);
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
