/*
 * Replaces the base row builder with rows of one or two items and ignores the delegate's minimum
 * heights and the max line height. The next two items share a row when the first one's scaled
 * width falls strictly between 20% and 80% of the content width. Otherwise one item fills the row
 * at its natural height, with a 16:9 height as the fallback when that height is too short or too
 * tall. A lone last item also gets a 16:9 full-width row, and header, footer and cache handling
 * match the base class.
 */
package com.caldebex.photon.widget.greedo;

import java.util.ArrayList;
import java.util.List;

public class LastPictureSizeCalculator extends CeramicTileLayoutSizeCalculator {

    private final float MIN_WIDTH_RATIO = 0.2f;

    /**
     * Height-to-width factors: 9/16 is the fallback row height, and 1/3 and 2/3 bound the accepted
     * single-item height.
     */
    private final float SIMPLE_RATIO = 1.0f* 9/16;
    private final float MAX_SIMPLE_RATIO = 1.0f* 8/12;
    private final float MIN_SIMPLE_RATIO = 1.0f* 4/12;

    private final int MAX_COLUMN = 2;

    public LastPictureSizeCalculator() {
        super();
    }


    @Override
    protected void computeChildSize(int position) {
        if (mContentWidth == INVALID_CONTENT_WIDTH) {
            throw new RuntimeException("Invalid content width. Did you forget to set it?");
        }

        if (mSizeCalculatorDelegate == null) {
            throw new RuntimeException("Size calculator delegate is missing. Did you forget to set it?");
        }

        mLastNumber = 0;

        // currentPosition stays equal to the cache length, because each branch appends as many
        // sizes as it advances.
        int currentPosition = mSizeForChildAtPosition.size();
        int row = 0;

        if (mRowForChildPosition.size() > 0) {
            row = mRowForChildPosition.get(mRowForChildPosition.size() - 1) + 1;
        }

       final boolean isHasHeader =  isHasHeader();
        final boolean isHasFooter = isHasFooter();
        // Stops once position is covered; a pair may cache one position past it.
        while (currentPosition <= position) {
            if (isHasHeader && (currentPosition == 0) ) {
                mRowForChildPosition.add(row);
                RowInformation ri = new RowInformation(0, 1, 0);
                mInfoForRow.add(ri);

                mSizeForChildAtPosition.add(new Size(mContentWidth, 0));
                row++;
                currentPosition++;
                continue;
            }

            // Positions at or past the footer only add a footer entry, and currentPosition still
            // advances so the loop ends.
            if (currentPosition >= mItemCount - (isHasFooter ? 1 : 0)) {
                if (isHasFooter) {
                    mRowForChildPosition.add(row);
                    RowInformation ri = new RowInformation(0, 1, mItemCount - 1);
                    mInfoForRow.add(ri);

                    mSizeForChildAtPosition.add(new Size(mContentWidth, 0));
                }
                currentPosition++;
                continue;
            }
            if ((mItemCount - (isHasFooter ? 1 : 0) - mSizeForChildAtPosition.size()) == 1) { // only one item left: it takes a full row
                int height = (int)(mContentWidth * SIMPLE_RATIO);
                RowInformation ri = new RowInformation(height, 1, currentPosition);
                mInfoForRow.add(ri);

                Size size = new Size(mContentWidth, height);
                mSizeForChildAtPosition.add(size);
                mRowForChildPosition.add(row);
                row++;
                currentPosition++;
            } else {
                // This branch runs only with at least two content items left, so both ratio
                // lookups stay in range. Example: width 1000 with ratios 1.5 and 1.0 gives height
                // 400 and widths 600 and 400, and 600 lies between 200 and 800, so the two items
                // share a row.
                double maxRatio = 0.0;
                for (int i=0; i<MAX_COLUMN; i++) {
                    maxRatio += mSizeCalculatorDelegate.aspectRatioForIndex(currentPosition - (isHasHeader ? 1 : 0) + i);
                }
                int height = (int)(mContentWidth / maxRatio);
                List<Integer> widthList = new ArrayList<>();
                for (int i=0; i<MAX_COLUMN; i++) {
                    // Widths are rounded to the nearest pixel, so a pair may differ from
                    // mContentWidth by a pixel.
                    int width = (int)(height * mSizeCalculatorDelegate.aspectRatioForIndex(currentPosition - (isHasHeader ? 1 : 0) + i) + 0.5);
                    widthList.add(width);
                }

                // Two items share a row only if the first one is strictly between 1/5 and 4/5 of the width
                final int minWidth = (int)(mContentWidth * MIN_WIDTH_RATIO);
                final int maxWidth = (int)(mContentWidth * (1-MIN_WIDTH_RATIO));
                final int width = widthList.get(0);
                final boolean isSinglePic = (width <= minWidth || width >= maxWidth);

                if (! isSinglePic) {
                    RowInformation ri = new RowInformation(height, MAX_COLUMN, currentPosition);
                    mInfoForRow.add(ri);

                    for (int i=0; i<MAX_COLUMN; i++) {
                        Size size = new Size(widthList.get(i), height);
                        mSizeForChildAtPosition.add(size);
                        mRowForChildPosition.add(row);
                    }
                    currentPosition += 2;
                    row++;
                } else {
                    // Example: ratios 4.0 then 1.0 give widths 800 and 200, and 800 reaches the
                    // 4/5 limit. Alone, 1000 / 4.0 = 250 is at most 333, so the row gets int(1000
                    // * 0.5625) = 562.
                    double ratio = mSizeCalculatorDelegate.aspectRatioForIndex(currentPosition - (isHasHeader ? 1 : 0) + 0);

                    height = (int)(mContentWidth / ratio);
                    // Fall back to a 16:9 row when the natural height is out of range
                    if (height <= mContentWidth * MIN_SIMPLE_RATIO || height >= mContentWidth * MAX_SIMPLE_RATIO) {
                        height = (int) (mContentWidth * SIMPLE_RATIO);
                    }

                    RowInformation ri = new RowInformation(height, 1, currentPosition);
                    mInfoForRow.add(ri);

                    Size size = new Size(mContentWidth, height);
                    mSizeForChildAtPosition.add(size);

                    mRowForChildPosition.add(row);
                    currentPosition++;
                    row++;
                }
            }
        }
    }
}
