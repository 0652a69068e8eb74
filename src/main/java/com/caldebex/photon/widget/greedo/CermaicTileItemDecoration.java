/*
 * Adds spacing between the tiles of a RecyclerView laid out by CeramicTileLayoutManager, reading
 * each item's row and row start from that manager's size calculator. Content items get the spacing
 * above them, and the first item of each row also gets it on its right. The header and footer get
 * no offsets, and items in row 0 get top spacing only after setFirstRowHasSpace(true). The item
 * count is re-read from the adapter on each call and used to find the footer.
 */
package com.caldebex.photon.widget.greedo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CermaicTileItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = CermaicTileItemDecoration.class.getName();

    public static int DEFAULT_SPACING = 64;
    private int mSpacing = DEFAULT_SPACING;
    private  boolean mFirstRowHasSpace = false;

    private int mItemCount;

    public CermaicTileItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    public  CermaicTileItemDecoration() {
        this(DEFAULT_SPACING);
    }

    public void setFirstRowHasSpace(boolean firstRowHasSpace) {
        mFirstRowHasSpace = firstRowHasSpace;
    }

    /**
     * Throws for any other layout manager, because the row data comes from that manager's size
     * calculator.
     */
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof CeramicTileLayoutManager)) {
            throw new IllegalArgumentException(String.format("The %s must be used with a %s",
                    CermaicTileItemDecoration.class.getSimpleName(),
                    CeramicTileLayoutManager.class.getSimpleName()));
        }

        CeramicTileLayoutManager layoutManager = (CeramicTileLayoutManager) parent.getLayoutManager();
        final int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Read before the NO_POSITION check so that footer detection uses the current adapter
        // size; views without an adapter position keep outRect untouched.
        mItemCount = parent.getAdapter().getItemCount();
        if (childAdapterPosition == RecyclerView.NO_POSITION) {
            return;
        }

        outRect.top = mSpacing;
        outRect.bottom = 0;
        outRect.left = 0;
        outRect.right = 0;

        if (isHeaderChild(childAdapterPosition, layoutManager)) {
            outRect.top      = 0;
            outRect.left     = 0;
            outRect.right    = 0;
            outRect.bottom   = 0;
        }

        if (isFooterChild(childAdapterPosition, layoutManager)) {
            outRect.top      = 0;
            outRect.left     = 0;
            outRect.right    = 0;
            outRect.bottom   = 0;
        }

        // A header, when present, holds row 0, so content rows then start at 1 and none of them
        // counts as the top row.
        if (isTopChild(childAdapterPosition, layoutManager)) {
            if (mFirstRowHasSpace) {
                outRect.top = mSpacing;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = 0;
        }

        // Only a row's first item gets spacing, on its right, so in a row of two the gap sits
        // between them.
        if (isLeftChild(childAdapterPosition, layoutManager)) {
            outRect.left = 0;
            outRect.right = mSpacing;
        }
    }

    private boolean isHeaderChild(final int childAdapterPosition,
                                final CeramicTileLayoutManager layoutManager) {
        final boolean isFirstViewHeader = layoutManager.isFirstViewHeader();
        return isFirstViewHeader && childAdapterPosition == CeramicTileLayoutManager.HEADER_POSITION;
    }

    private boolean isFooterChild(final int childAdapterPosition,
                                final CeramicTileLayoutManager layoutManager) {
        final boolean isLastViewFooter = layoutManager.isLastViewFooter();
        return isLastViewFooter && childAdapterPosition == mItemCount - 1;
    }

    private boolean isTopChild(final int childAdapterPosition,
                               final CeramicTileLayoutManager layoutManager) {
        final boolean isFirstViewHeader = layoutManager.isFirstViewHeader();
        final boolean isLastViewFooter = layoutManager.isLastViewFooter();
        if (isFirstViewHeader && childAdapterPosition == CeramicTileLayoutManager.HEADER_POSITION) {
            return false;
        }

        if ( isLastViewFooter  && childAdapterPosition == mItemCount - 1 ) {
            return false;
        }

        // Querying the calculator may extend its cached layout up to this position.
        final CeramicTileLayoutSizeCalculator sizeCalculator =
                layoutManager.getSizeCalculator();
        final int rowForChildPosition =
                sizeCalculator.getRowForChildPosition(childAdapterPosition);
        return rowForChildPosition == 0;
    }

    private boolean isLeftChild(final int childAdapterPosition,
                               final CeramicTileLayoutManager layoutManager) {
        final boolean isFirstViewHeader = layoutManager.isFirstViewHeader();
        final boolean isLastViewFooter = layoutManager.isLastViewFooter();
        if (isFirstViewHeader && childAdapterPosition == CeramicTileLayoutManager.HEADER_POSITION) {
            return false;
        }

        if ( isLastViewFooter && childAdapterPosition == mItemCount - 1 ) {
            return false;
        }

        final CeramicTileLayoutSizeCalculator sizeCalculator =
                layoutManager.getSizeCalculator();
        final int rowForChildPosition =
                sizeCalculator.getRowForChildPosition(childAdapterPosition);
        // A child is leftmost when it is the first position recorded for its row.
        final int position = sizeCalculator.getInfoForRow(rowForChildPosition).position;

        return (position == childAdapterPosition);
    }

    /**
     * The header and footer count as single; any other child counts when its row holds exactly one
     * item.
     */
    private boolean isSingleRow(final int childAdapterPosition,
                                final CeramicTileLayoutManager layoutManager) {
        final boolean isFirstViewHeader = layoutManager.isFirstViewHeader();
        final boolean isLastViewFooter = layoutManager.isLastViewFooter();

        if (isFirstViewHeader && childAdapterPosition == CeramicTileLayoutManager.HEADER_POSITION) {
            return true;
        }

        if ( isLastViewFooter && childAdapterPosition == mItemCount - 1 ) {
            return true;
        }

        final CeramicTileLayoutSizeCalculator sizeCalculator =
                layoutManager.getSizeCalculator();
        final int rowForChildPosition =
                sizeCalculator.getRowForChildPosition(childAdapterPosition);
        final int countForRow = sizeCalculator.getInfoForRow(rowForChildPosition).countForRow;

        return (countForRow == 1);
    }
}
