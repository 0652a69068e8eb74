/*
 * Lets RecyclerView items be dragged left or right but never swiped, scaling the dragged view up
 * to 1.1 while held and back to 1 on release. Long press doesn't start a drag, so the owner has to
 * start it through ItemTouchHelper itself. Each move first asks the listener whether the target
 * position accepts an item, then tells it to move. One shared animator drives the scale, so a new
 * animation cancels the previous one.
 */
package com.caldebex.photon.plugins.helper;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class FxItemTouchHelperCallback extends ItemTouchHelper.Callback {

    @SuppressWarnings({"unused", "WeakerAccess"})
    private static final String TAG = FxItemTouchHelperCallback.class.getSimpleName();
    private OnFxDragListener mDragListener;
    private ValueAnimator mAnimator;

    public FxItemTouchHelperCallback(OnFxDragListener listener) {
        this.mDragListener = listener;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖拽标识符
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // With no listener nothing moves. Only the target position is checked, and returning true
        // makes ItemTouchHelper treat the swap as done, so onItemMove has to update the adapter.
        if (mDragListener == null) {
            return false;
        }
        boolean canMove = mDragListener.onItemIsCanMove(target.getAdapterPosition());
        if (canMove) {
            mDragListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        return canMove;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, int actionState) {
        // Scales up only when a drag begins, not on the return to idle; clearView handles the
        // scale down.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            doAnimator(viewHolder.itemView, 1f, 1.1f);
            if (mDragListener != null) {
                mDragListener.onItemSelected(viewHolder.itemView);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Runs on release and reverses the 1.1 scale. onItemFinish gets the holder, so the
        // listener can read its final position.
        doAnimator(viewHolder.itemView, 1.1f, 1f);
        if (mDragListener != null) {
            mDragListener.onItemFinish(viewHolder);
        }
        super.clearView(recyclerView, viewHolder);
    }

    private void doAnimator(final View view, float from, float to) {
        // Cancels a running scale so two animations never drive the same view at once; the new one
        // starts from its fixed from value.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                view.setScaleX(value);
                view.setScaleY(value);
            }
        });
        mAnimator.setDuration(200);
        mAnimator.start();
    }
}
