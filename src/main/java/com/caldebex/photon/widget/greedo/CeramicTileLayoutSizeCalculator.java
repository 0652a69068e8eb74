/*
 * Lays out a sequence of items into full-width rows and caches, for each item, its size and row,
 * and for each row, its height, item count and first position. Size, row and row-detail queries
 * fill these caches on demand through computeChildSize, which appends rows from where the caches
 * stop, so the caches hold a complete prefix of the layout. A delegate and a content width must be
 * set before any query, and changing the width or the line height clears the caches. An optional
 * header at position 0 and footer at the last position each get their own full-width row, and
 * their heights are patched in when sizes are read.
 */
package com.caldebex.photon.widget.greedo;

import java.util.ArrayList;
import java.util.List;

public abstract class CeramicTileLayoutSizeCalculator {

    /**
     * Supplies per-item data for the row builder: aspect ratios indexed by content item (header
     * excluded), and the minimum height for a row that starts at a given content index and holds a
     * given number of items.
     */
    public interface SizeCalculatorDelegate {
        double aspectRatioForIndex(int index);

        int calculateMin(int minimumRowWidth, int elementsToFit);

        boolean isHasFooter();
        boolean isHasHeader();
    }

    protected SizeCalculatorDelegate mSizeCalculatorDelegate;

    private final int HEADER_POSITION = 0;
    protected final int INVALID_CONTENT_WIDTH = -1;
    protected int mContentWidth = INVALID_CONTENT_WIDTH;
    protected int mMaxLineHeight = -1;

    protected int mItemCount = 0;

    private int mHeaderHeight = 0;
    private int mFooterHeight = 0;

    protected int mLastNumber = 0;
    /**
     * mSizeForChildAtPosition and mRowForChildPosition are indexed by adapter position and
     * mInfoForRow by row; computeChildSize appends to all three and reset clears all three.
     */
    protected List<Size> mSizeForChildAtPosition;
    protected List<RowInformation> mInfoForRow;
    protected List<Integer> mRowForChildPosition;

    public CeramicTileLayoutSizeCalculator() {
        mSizeForChildAtPosition = new ArrayList<Size>();
        mInfoForRow = new ArrayList<RowInformation>();
        mRowForChildPosition = new ArrayList<Integer>();
        mItemCount = 0;
    }

    public void reset() {
        mSizeForChildAtPosition.clear();
        mInfoForRow.clear();
        mRowForChildPosition.clear();
        mItemCount = 0;
    }

    public void setSizeCalCulatorDelegate(SizeCalculatorDelegate sizeCalculatorDelegate) {
        mSizeCalculatorDelegate = sizeCalculatorDelegate;
    }

    public boolean isHasFooter() {
        return mSizeCalculatorDelegate.isHasFooter();
    }

    public boolean isHasHeader() {
        return mSizeCalculatorDelegate.isHasHeader();
    }

    /**
     * A new width invalidates every cached size, so the caches are emptied and rebuilt on the next
     * query.
     */
    public void setContentWidth(int contentWidth) {
        if (mContentWidth != contentWidth) {
            mContentWidth = contentWidth;
            reset();
        }
    }

    /**
     * Example: passing 1800 stores 600 as the row cap that computeChildSize uses.
     */
    public void setMaxLineHeight(int contentHeight) {
        if (mMaxLineHeight != contentHeight) {
            // A single row may take at most a third of the content height
            mMaxLineHeight = contentHeight / 3;
            reset();
        }
    }

    public int getMaxLineHeight() {
        return mMaxLineHeight;
    }

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    /**
     * Extends the caches up to position if needed; a negative position, or one still beyond the
     * caches afterwards, gets a 0x0 size. For the header and footer, the height of the cached Size
     * object itself is overwritten with the value from setHeaderHeight or setFooterHeight.
     */
    public Size sizeForChildAtPosition(int position) {
        if (position >= mSizeForChildAtPosition.size()) {
            computeChildSize(position);
        }
        if (position >= mSizeForChildAtPosition.size() || position < 0) {
            return new Size(0, 0);
        }
        Size size = mSizeForChildAtPosition.get(position);
        if (isHasHeader() && position == HEADER_POSITION) {
            size.mHeight = mHeaderHeight;
        } else if (isHasFooter() && position == mItemCount-1) {
            size.mHeight = mFooterHeight;
        }
        return size;
    }

    public void setHeaderHeight(int headerHeight) {
        mHeaderHeight = headerHeight;
    }

    public void setFooterHeight(int footerHeight) {
        mFooterHeight = footerHeight;
    }

    public RowInformation getInfoForRow(int row) {
        if (row >= mInfoForRow.size()) {
            computeFirstChildPositionsUpToRow(row);
        }
        return mInfoForRow.get(row);
    }

    public int getRowForChildPosition(int position) {
        if (position >= mRowForChildPosition.size()) {
            computeChildSize(position);
        }
        return mRowForChildPosition.get(position);
    }

    /**
     * Each pass asks for one position past the cached count, which makes computeChildSize close at
     * least one more row while items remain.
     */
    private void computeFirstChildPositionsUpToRow(int row) {
        while (row >= mInfoForRow.size()) {
            computeChildSize(mSizeForChildAtPosition.size()+1);
        }
    }

    /**
     * Items join a pending row one at a time. The row height is the content width divided by the
     * sum of the pending aspect ratios, rounded up, and the row closes once that height drops to
     * the smaller of the delegate's minimum and mMaxLineHeight. Example: a width of 1000 with
     * ratios 1.5 and 1.0 gives ceil(1000 / 2.5) = 400.
     */
    protected void computeChildSize(int position) {
        if (mContentWidth == INVALID_CONTENT_WIDTH) {
            throw new RuntimeException("Invalid content width. Did you forget to set it?");
        }

        if (mSizeCalculatorDelegate == null) {
            throw new RuntimeException("Size calculator delegate is missing. Did you forget to set it?");
        }

        mLastNumber = 0;

        // The next position to place is the cache length, and row numbering resumes after the last
        // cached row.
        int currentPosition = mSizeForChildAtPosition.size();
        int rowStart = currentPosition;
        int row = 0;

        if (mRowForChildPosition.size() > 0) {
            row = mRowForChildPosition.get(mRowForChildPosition.size() - 1) + 1;
        }

        List<Double> itemAspectRatios = new ArrayList<Double>();

        // Starting at MAX_VALUE with a zero minimum keeps the loop running past position until a
        // row closes, so a request never stops mid-row.
        int currentRowHeight = Integer.MAX_VALUE;
        double aspectRatioSum = 0.0;
        int minimumHeightForLine = 0;
        final boolean isHasHeader =  isHasHeader();
        final boolean isHasFooter = isHasFooter();
        // Keep going past the requested position until the current row is complete
        while ((currentPosition <= position) || (currentRowHeight > Math.min(minimumHeightForLine, mMaxLineHeight))) {
            if (isHasHeader && (currentPosition == HEADER_POSITION) ) {
                mRowForChildPosition.add(row);
                RowInformation ri = new RowInformation(0, 1, 0);
                mInfoForRow.add(ri);

                // The header gets zero height here, and sizeForChildAtPosition supplies its real
                // height. rowStart becomes 1 so that the delegate's row-start index skips the
                // header.
                mSizeForChildAtPosition.add(new Size(mContentWidth, 0));
                rowStart = 1;
                row++;
                currentPosition++;
                continue;
            }

            if (currentPosition == mItemCount - (isHasFooter ? 1 : 0)) {
                if (isHasFooter) {
                    mRowForChildPosition.add(row);
                    RowInformation ri = new RowInformation(0, 1, mItemCount - 1);
                    mInfoForRow.add(ri);

                    mSizeForChildAtPosition.add(new Size(mContentWidth, 0));
                }
                break;
            }


            // Delegate indices exclude the header, which is why one is subtracted when a header
            // exists.
            double itemAspectRatio = mSizeCalculatorDelegate.aspectRatioForIndex(currentPosition - (isHasHeader ? 1 : 0));
            aspectRatioSum += itemAspectRatio;
            itemAspectRatios.add(itemAspectRatio);

            currentRowHeight = calculateHeight(mContentWidth, aspectRatioSum);
            minimumHeightForLine = mSizeCalculatorDelegate.calculateMin(rowStart - (isHasHeader ? 1 : 0), itemAspectRatios.size());

            boolean isRowFull = (currentRowHeight <= Math.min(minimumHeightForLine, mMaxLineHeight));
            int elementCount = itemAspectRatios.size();

            if (isRowFull) {
                RowInformation ri = new RowInformation(currentRowHeight, elementCount, (currentPosition - elementCount) + 1);
                mInfoForRow.add(ri);

                int currentWidth = mContentWidth;
                // Each width is capped by the width still unused in the row, so rounding up cannot
                // push the row past mContentWidth; in the example above the widths are 600 and
                // 400.
                for (int positionInRow = 0; positionInRow < elementCount; positionInRow++) {
                    int itemWidth = Math.min(currentWidth, calculateWidth(currentRowHeight, itemAspectRatios.get(positionInRow)));

                    Size size = new Size(itemWidth, currentRowHeight);
                    mSizeForChildAtPosition.add(size);
                    mRowForChildPosition.add(row);
                    currentWidth -= itemWidth;
                }

                itemAspectRatios.clear();
                currentRowHeight = Integer.MAX_VALUE;
                minimumHeightForLine = 0;
                aspectRatioSum = 0.0;
                row++;
            } else if (isLast(elementCount)){
                int rowKeepForLast = 1;
                int span = calculateLastSize(
                        row,
                        currentPosition,
                        elementCount,
                        Integer.MAX_VALUE,
                        itemAspectRatios);
                row = span + rowKeepForLast;
                currentRowHeight = Integer.MAX_VALUE;
                minimumHeightForLine = 0;
            }
            currentPosition++;
        }
        
    }

    /**
     * Counts content items not yet cached, footer excluded. Example: 10 items with a footer, 6
     * cached and 3 pending gives 10 - 6 - 1 = 3, which is true.
     */
    private boolean isLast(int elementCount) {
        return (mItemCount - mSizeForChildAtPosition.size() - (isHasFooter() ? 1 : 0))  == elementCount;
    }

    public int getLastNumber() {
        return mLastNumber;
    }

    protected int calculateWidth(int height, double ratio) {
        return (int) Math.ceil(height * ratio);
    }

    private int calculateHeight(int width, double ratio) {
        return (int) Math.ceil(width / ratio);
    }

    protected int calculateLastSize(int row, int currentPosition, int elementCount, int currentRowHeight, List<Double> itemAspectRatios) {
        return 0;
    }

}
