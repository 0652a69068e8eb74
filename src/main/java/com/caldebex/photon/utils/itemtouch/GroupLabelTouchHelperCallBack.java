/*
 * Lets the user reorder group labels by dragging them up or down while the adapter is in edit
 * mode, swapping entries in the adapter's data list as the drag passes each row. Adapter positions
 * include the header rows, so every check and every swap first subtracts getHeaderLayoutCount to
 * index the data list. The label of type 0 can neither be dragged nor be displaced by another
 * label.
 */
package com.caldebex.photon.utils.itemtouch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.model.bean.GroupLabelBean;
import com.caldebex.photon.ui.groups.adapter.GroupLabelEditAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Vertical drag of the group labels while the list is in edit mode; the "all" label (type 0)
 * stays where it is.
 */
public class GroupLabelTouchHelperCallBack extends ItemTouchHelper.Callback {

    private final GroupLabelEditAdapter mAdapter;

    public GroupLabelTouchHelperCallBack(GroupLabelEditAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * True only for a data row whose label type is not 0. Header rows and positions outside the
     * list, such as NO_POSITION (-1), give a negative or too-large index and are refused. With one
     * header, adapter position 3 reads data index 2.
     */
    private boolean isMovable(int adapterPosition) {
        int index = adapterPosition - mAdapter.getHeaderLayoutCount();
        List<GroupLabelBean> data = mAdapter.getData();
        return index >= 0 && index < data.size() && data.get(index).getType() != 0;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 gives this row no movement flags, so outside edit mode nothing can be
        // dragged at all.
        if (!mAdapter.isEditModel() || !isMovable(viewHolder.getAdapterPosition())) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Checking the target as well keeps the type 0 label in place when another label is
        // dragged over it.
        if (!isMovable(from) || !isMovable(to)) {
            return false;
        }
        int header = mAdapter.getHeaderLayoutCount();
        // The data list and the view change together; without notifyItemMoved the rows would show
        // a stale order.
        Collections.swap(mAdapter.getData(), from - header, to - header);
        mAdapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
