/*
 * Lays out RecyclerView items as rows of tiles whose sizes, row grouping and row heights come from
 * a CeramicTileLayoutSizeCalculator, with an optional measured header at position 0 and footer at
 * the last position. onLayoutChildren, scrollToEnd and scrollToStart all funnel into preFillGrid,
 * which starts from a head row, keeps the children it can reuse, recycles the rest and places
 * tiles row by row until a stop line is passed. Scrolling first clamps dy by walking row heights
 * from the calculator, then picks a new head row and refills downward or upward before shifting
 * all children. setSizeCalculator must be called before any layout, since almost every method
 * reads the calculator.
 */
package com.caldebex.photon.widget.greedo;

import android.content.Context;
import android.graphics.PointF;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CeramicTileLayoutManager extends LinearLayoutManager {
    /**
     * Adapter position 0, used as the header's position, as the head position of a fresh layout,
     * and also as a child index meaning the first attached child.
     */
    public static final int HEADER_POSITION = 0;
    /**
     * Extra vertical shift added to the fill start, set by scrollToPositionWithOffset; the next
     * onLayoutChildren applies it through preFillGrid and then clears it.
     */
    private int mPendingScrollPositionOffset = 0;

    /**
     * Adapter position the fill starts from: the first item of the head row for NONE and DOWN, the
     * last item of it for UP; children on the far side of it are recycled.
     */
    private int mHeadPositionByDir;
    /**
     * Row index preFillGrid starts from; written by onLayoutChildren, scrollToPosition,
     * scrollToEnd and scrollToStart before each fill.
     */
    private int mHeadVisibleRowByDir;
    /**
     * Snapshot of state.getItemCount() from the last layout; bounds the fill loop and locates the
     * footer.
     */
    private int mItemCount;
    /**
     * One-shot flag from scrollToPosition telling the next layout to start the chosen row at
     * offset 0 instead of at the old first child's top.
     */
    private boolean mForceClearOffsets;
    private boolean mIsFirstViewHeader;
    private boolean mIsLastViewFooter;
    /**
     * Source of every tile size, row membership and row height used by the layout and the scroll
     * math.
     */
    private CeramicTileLayoutSizeCalculator mSizeCalculator;

    /**
     * NONE is a full relayout filling downward from the top padding, DOWN appends while scrolling
     * toward later items, UP fills right to left and bottom to top while scrolling toward earlier
     * items.
     */
    private enum Direction {
        NONE, UP, DOWN
    }

    /**
     * 设置第一个View为Header视图
     */
    public void setFirstViewHeader(boolean is) {
        this.mIsFirstViewHeader = is;
    }

    public boolean isFirstViewHeader(){
        return this.mIsFirstViewHeader;
    }

    /**
     * 设置最后一个View为Footer视图
     */
    public void setLastViewFooter(boolean is) {
        this.mIsLastViewFooter = is;
    }

    public boolean isLastViewFooter() {
        return this.mIsLastViewFooter;
    }

    /**
     * 设置瓷片式布局计算器
     */
    public void setSizeCalculator(CeramicTileLayoutSizeCalculator sizeCalculator) {
        // The header and footer flags are copied from the calculator at this moment as plain
        // booleans.
        mSizeCalculator = sizeCalculator;
        setFirstViewHeader(sizeCalculator.isHasHeader());
        setLastViewFooter(mSizeCalculator.isHasFooter());
    }

    public CeramicTileLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Counts data items only, so an adapter holding just a header and/or footer gets all views
        // scrapped and nothing laid out.
        if (getDataSetCount() == 0) {
            this.detachAndScrapAttachedViews(recycler);
            return;
        }

        // The calculator receives the current content width on every layout pass, before reset and
        // before any size is read.
        mSizeCalculator.setContentWidth(getContentWidth());

        /*
         * Initial layout does not know it's dimensions and therefore the
         * sizeCalculator has been able to calculate the max line height and
         * placement.
         *
         * If the max line height is set, the layout has already been done and
         * we want to use the given max height as we what the provided initial
         * height to represent the actual height, that is, what the layout has
         * been created after.
         */
        if (mSizeCalculator.getMaxLineHeight() <= 0) {
            mSizeCalculator.setMaxLineHeight(getContentHeight());
        }

        mSizeCalculator.reset();
        mItemCount = state.getItemCount();
        mSizeCalculator.setItemCount(mItemCount);

        final int scrollY;

        // No attached children means a first layout: start at position 0, row 0, with no offset.
        if (getChildCount() == 0) {
            mHeadPositionByDir = HEADER_POSITION;
            mHeadVisibleRowByDir = 0;
            scrollY = 0;
        } else {    //从第一个可见View开始布局填充
            // Index 0 here is the first attached child, which the fill keeps as the topmost item.
            View child = getChildAt(HEADER_POSITION);
            // Using the first child's current top as the starting offset keeps the scroll position
            // across a relayout; its row becomes the head row, except when that child is the last
            // item, in which case row 0 is used.
            if (!mForceClearOffsets) {
                //从已有Child计算出初始滚动位置
                scrollY = getDecoratedTop(child);
                final int position = getPosition(child);
                if (position == (mItemCount - 1)) {
                    mHeadVisibleRowByDir = 0;
                } else {
                    mHeadVisibleRowByDir = rowForChildPosition(position);
                }
            } else {
                //滚动到指定位置
                mForceClearOffsets = false;
                // scrollToPosition already chose the head row, so that row starts flush with the
                // top padding, plus any pending offset.
                scrollY = 0;
            }
        }

        // Everything is scrapped first, so preFillGrid sees no children, skips its cache step and
        // lays every visible view out fresh.
        detachAndScrapAttachedViews(recycler);
        // NONE with keyline 0 fills downward until the cursor reaches the content height.
        preFillGrid(Direction.NONE, 0, scrollY, recycler, state);

        //preFillGrid后可以将其置为0了
        mPendingScrollPositionOffset = 0;
    }

    /**
     * Left empty: changed items are picked up by the next onLayoutChildren, which resets the
     * calculator and rereads the item count.
     */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Drops all views and calculator state so nothing from the old adapter is reused.
        removeAllViews();
        mSizeCalculator.reset();
    }

    /**
     * 获取数据真实的Item数量
     * @return int 数量
     */
    private int getDataSetCount() {
        // Example: 12 adapter items with both a header and a footer give 10.
        return getItemCount()
                - (mIsFirstViewHeader ? 1 : 0)
                - (mIsLastViewFooter ? 1 : 0);
    }

    /**
     * 判断View是否需要回收（位置没有超过临界位置）
     * @param viewPos View位置
     * @param newHeadPosByDir 临界位置
     * @param dir 计算方向
     * @return boolean 是否需要回收
     */
    private boolean needRecycleByPos(int viewPos, int newHeadPosByDir, Direction dir) {
        // UP keeps positions at or below the head position, the other directions keep those at or
        // above it. Example DOWN with head 8: a child at 5 is recycled, children at 8 or 11 are
        // kept.
        return (dir == Direction.UP) ? ((viewPos > newHeadPosByDir) ? true : false) : ((viewPos < newHeadPosByDir) ? true : false);
    }

    /**
     * 获取下一个位置坐标（根据方向）
     * @param curPos 当前位置
     * @param dir 计算方向
     * @return int 下一个位置
     */
    private int getNextPosByDir(int curPos, Direction dir) {
        // NONE steps forward, the same as DOWN.
        return (dir == Direction.UP) ? (curPos - 1) : (curPos + 1);
    }

    /**
     * 获取下一行纵坐标
     * @param curVerOffset 当前纵坐标
     * @param curPos 当前位置
     * @param dir 计算方向
     * @return int 下一行纵坐标
     */
    private int getNextRowVerOffsetByDir(int curVerOffset, int curPos, Direction dir) {
        // Uses the height of the item just passed (pos + 1 going up, pos - 1 going down) as the
        // height of the row being left. Example DOWN, y 100, previous item height 80: the next row
        // starts at 180.
        if (dir == Direction.UP) { //向上
            return (curVerOffset - sizeForChildAtPosition(curPos + 1).getHeight());
        } else {    //向下
            return (curVerOffset + sizeForChildAtPosition(curPos - 1).getHeight());
        }
    }

    /**
     * 为砖瓦式对齐方式添加预填View
     *
     * @param dir 填充方向
     * @param keyline 对齐线
     * @param skipLines 起始的纵向偏移
     * @param recycler {@link RecyclerView.Recycler}
     * @param state {@link RecyclerView.State}
     */
    private void preFillGrid(Direction dir, int keyline, int skipLines, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // x and y are the fill cursor: for NONE and DOWN the top-left corner of the next tile,
        // moving right then down; for UP its bottom-right corner, moving left then up.
        int x, y;

        // UP begins with the last item of the head row at the bottom-right padding corner and
        // walks backward; other directions begin with the first item of the head row at the
        // top-left and walk forward.
        if (dir == Direction.UP) {
            mHeadPositionByDir = lastChildPositionForRow(mHeadVisibleRowByDir);
            x = getWidth() - getPaddingRight();
            y = getHeight() - getPaddingBottom();
        }
        else {
            mHeadPositionByDir = firstChildPositionForRow(mHeadVisibleRowByDir);
            x = getPaddingLeft();
            y = getPaddingTop();
        }

        // skipLines shifts the start: the old first child's top for NONE, or the row offset
        // computed by scrollToEnd or scrollToStart.
        y += skipLines;

        // Children that stay, keyed by adapter position; the layout step reattaches them with
        // their existing bounds instead of laying them out again.
        SparseArray<View> viewCache = new SparseArray<>(getChildCount());

        /**
         * 如果有子View，则对子View进行重新布局
         */
        if (getChildCount() != 0) {
            ArrayList<View> recycledViews = new ArrayList<>();

            // Children before the head position in fill order are collected for recycling; the
            // others are cached.
            for (int i = 0; i < getChildCount(); ++i) {
                View child = getChildAt(i);
                final int childPos = getPosition(child);

                if (needRecycleByPos(childPos, mHeadPositionByDir, dir)) {
                    recycledViews.add(child);
                }
                else {
                    viewCache.put(childPos, child);
                }
            }

            //回收View，释放内存
            for (View scrap : recycledViews) {
                // Removal happens after the scan so the getChildAt indices stay valid while
                // iterating.
                removeAndRecycleView(scrap, recycler);
            }

            //分离当前View，方便下面重新布局和填充
            for (int i = 0; i < viewCache.size(); ++i) {
                final View cachedView = viewCache.valueAt(i);
                // Detached views keep their bounds; attachView below restores them without a new
                // measure or layout.
                detachView(cachedView);
            }
        }

        //重新布局和填充View
        int pos = mHeadPositionByDir;

        // A pending offset from scrollToPositionWithOffset moves the whole fill down by that many
        // pixels.
        y += mPendingScrollPositionOffset;

        lay_out: while(true) {
            // Stops at either end of the adapter; UP reaches -1 after position 0.
            if(pos < 0 || pos >= mItemCount) {
                break;
            }

            View view = null;
            int lookupPos = pos;

            /**
             * 如果是Header视图的计算
             */
            if(mIsFirstViewHeader && lookupPos == HEADER_POSITION) {
                // The header is measured with its own layout params and its height is handed to
                // the calculator before sizeForChildAtPosition is called for it below.
                view = viewCache.get(lookupPos);
                boolean wasViewCached = true;

                if (view == null) {
                    view = recycler.getViewForPosition(lookupPos);
                    wasViewCached = false;
                }

                measureChildWithMargins(view, 0, 0);
                final int viewHeight = view.getMeasuredHeight();
                updateHeaderHeight(viewHeight);

                // A cached header is cleared from view so the layout step takes it from viewCache
                // and reattaches it; a freshly fetched one is kept for addView.
                if (wasViewCached) {
                    view = null;
                }
            }

            /**
             * 如果是Footer视图的计算
             */
            else if (mIsLastViewFooter && lookupPos == (mItemCount - 1)) {
                // Same as the header branch, for the last adapter position and the footer height.
                view = viewCache.get(lookupPos);
                boolean wasViewCached = true;

                if (view == null) {
                    view = recycler.getViewForPosition(lookupPos);
                    wasViewCached = false;
                }

                measureChildWithMargins(view, 0, 0);
                final int viewHeight = view.getMeasuredHeight();
                updateFooterHeight(viewHeight);

                if (wasViewCached) {
                    view = null;
                }
            }

            final Size viewSize = sizeForChildAtPosition(lookupPos);

            /**
             * Wrap to the next row when the item does not fit
             */
            if (dir == Direction.UP) {
                // Example DOWN with content from 0 to 1080, x 900 and tile width 300: 1200 > 1080,
                // so x returns to the left padding and y moves down one row.
                if (x - viewSize.getWidth() < getPaddingLeft()) {
                    x = getWidth() - getPaddingRight();
                    y = getNextRowVerOffsetByDir(y, pos, dir);
                }
            }
            else {
                if (x + viewSize.getWidth() > getWidth() - getPaddingRight()) {
                    x = getPaddingLeft();
                    y = getNextRowVerOffsetByDir(y, pos, dir);
                }
            }

            // Zero-sized items are never attached; y still advances by the previous item's height
            // and the next item starts at a row edge.
            if(viewSize.getHeight() == 0 && viewSize.getWidth() == 0) {
                //空尺寸的Item：跳过并从下一行的行首开始
                y = getNextRowVerOffsetByDir(y, pos, dir);

                pos = getNextPosByDir(pos, dir);
                x = (dir == Direction.UP) ? (getWidth() - getPaddingRight()) : getPaddingLeft();
                continue lay_out;
            }

            /**
             * Reached the end?
             */
            boolean reachedEnd = false;
            switch (dir) {
                case NONE:
                    // A full relayout stops once the cursor reaches the content height.
                    reachedEnd = (y >= getContentHeight());
                    break;
                case UP:
                    // keyline is the negative scroll dy here, so filling continues up to dy above
                    // the top padding, the area about to scroll into view.
                    reachedEnd = (y <= (getPaddingTop() + keyline));
                    break;
                case DOWN:
                    // keyline is dy here. Example content height 1000, dy 120: tiles keep being
                    // placed until y reaches 1120.
                    reachedEnd = (y >= getContentHeight() + keyline);
                    break;
            }
            if (reachedEnd) {
                if (view != null) {
                    // A header or footer fetched above but not laid out goes back to the pool.
                    recycler.recycleView(view);
                }
                break lay_out;
            }

            /**
             * Layout
             */
            View cachedView = viewCache.get(lookupPos);
            // A view already fetched for a header or footer is used here instead of fetching a
            // second one.
            boolean wasViewCached = true;
            if (cachedView == null) {
                if (view == null) {
                    view = recycler.getViewForPosition(lookupPos);
                }
                wasViewCached = false;
            } else {
                view = cachedView;
            }

            // UP inserts each view at index 0 and other directions append, so children stay in
            // adapter order and the first and last children are the top and bottom items.
            int index = dir == Direction.UP ? 0 : -1;

            // Cached views keep their old bounds and are only reattached.
            if (wasViewCached) {
                attachView(view, index);
                viewCache.remove(lookupPos);
            }
            else {
                addView(view, index);

                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

                // The calculator's size overrides the layout params before measuring, so a header
                // or footer measured earlier with its own params is measured again at that size.
                layoutParams.height = viewSize.getHeight();
                layoutParams.width = viewSize.getWidth();

                measureChildWithMargins(view, 0, 0);

                // Example UP with x 1000, y 600 and a 300 by 200 tile: bounds left 700, top 400,
                // right 1000, bottom 600.
                final int viewLeft = (dir == Direction.UP) ? (x - viewSize.getWidth()) : x;
                final int viewTop = (dir == Direction.UP) ? (y - viewSize.getHeight()) : y;
                final int viewRight = (dir == Direction.UP) ? x : (x + viewSize.getWidth());
                final int viewBottom = (dir == Direction.UP) ? y : (y + viewSize.getHeight());

                layoutDecorated(view, viewLeft, viewTop, viewRight, viewBottom);
            }

            // Moves the cursor past the tile, leftward for UP, and steps pos in the fill
            // direction.
            x += (dir == Direction.UP) ? -(viewSize.getWidth()) : viewSize.getWidth();
            pos = getNextPosByDir(pos, dir);
        }

        // Kept children the fill did not reach again are no longer shown: recycle them.
        for (int i = 0; i < viewCache.size(); ++i) {
            recycler.recycleView(viewCache.valueAt(i));
        }
    }

    private int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * Height inside the top and bottom padding; the NONE and DOWN stop lines compare y against it.
     */
    private int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private Size sizeForChildAtPosition(final int position) {
        return mSizeCalculator.sizeForChildAtPosition(position);
    }

    private void updateHeaderHeight(int headerHeight){
        mSizeCalculator.setHeaderHeight(headerHeight);
    }

    private void updateFooterHeight(int footerHeight){
        mSizeCalculator.setFooterHeight(footerHeight);
    }

    private int rowForChildPosition(int position) {
        return mSizeCalculator.getRowForChildPosition(position);
    }

    private int firstChildPositionForRow(int row) {
        // Start position of the row; lastChildPositionForRow adds countForRow - 1, so a row at
        // position 6 with 3 items ends at 8.
        return mSizeCalculator.getInfoForRow(row).position;
    }

    private int lastChildPositionForRow(int row) {
        final RowInformation rowInfo = mSizeCalculator.getInfoForRow(row);
        return rowInfo.position + rowInfo.countForRow - 1;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions at or past the adapter end are ignored.
        if (position >= getItemCount()) {
            return;
        }

        // The head row and position are fixed here; the requested layout sees the flag and starts
        // that row at offset 0 plus any pending offset.
        mForceClearOffsets = true;
        mHeadVisibleRowByDir = rowForChildPosition(position);
        mHeadPositionByDir = firstChildPositionForRow(mHeadVisibleRowByDir);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position >= getItemCount()) {
            return;
        }

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Always points upward (negative y), so the smooth scroller moves toward
                        // earlier items whatever the target's position.
                        return new PointF(0, -1);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        // Stored before scrollToPosition so the layout it requests applies this offset.
        mPendingScrollPositionOffset = offset;
        scrollToPosition(position);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        //处理不可滚动状况
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }

        // 计算滚动偏移量
        // 表示需要滚动的偏移量
        int dyConsumed = dy;

        // Positive dy moves content up to reveal later items.
        if (dy > 0) {   //向下滚动
            //计算是否可以继续滚动
            View bottomView = getChildAt(getChildCount() - 1);
            int adapterItemCount = getItemCount();
            int adapterBottomPosition = getPosition(bottomView);

            // With the last item attached, only its bottom overhang below the content height is
            // consumed, never negative and never more than dy. Example bottom 1100, content height
            // 1000, dy 300: min(max(100, 0), 300) = 100.
            if (adapterBottomPosition == (adapterItemCount - 1)) {
                // 当前最底部View的位置等于适配器最底部位置
                // 表示底部View为最后一个
                dyConsumed = Math.min(Math.max(getDecoratedBottom(bottomView) - getContentHeight(), 0), dy);
            } else {
                // 当前最底部View的位置不等于适配器底部
                // 表示底部View不为最后一个
                dyConsumed = calCanScrollDistanceToEnd(dy, adapterItemCount, adapterBottomPosition, bottomView);
                // Rows for the clamped distance are filled in before offsetChildrenVertical shifts
                // everything.
                scrollToEnd(dyConsumed, recycler, state);
            }
        } else {
            //第一个子view
            View topView = getChildAt(0);
            int adapterItemCount = getItemCount();
            int adapterTopPosition = getPosition(topView);

            // With position 0 attached, scrolling stops when its top reaches 0. Example top -40,
            // dy -100: max(min(-40, 0), -100) = -40.
            if (adapterTopPosition == 0) {
                dyConsumed = Math.max(Math.min(getDecoratedTop(topView), 0), dy);
            } else {
                dyConsumed = calCanScrollDistanceToStart(dy, adapterItemCount, adapterTopPosition, topView);
                scrollToStart(dyConsumed, recycler, state);
            }
        }

        // Children move opposite to dy; the returned amount tells RecyclerView how much of the
        // scroll was used.
        offsetChildrenVertical(-dyConsumed);

        return dyConsumed;
    }

    /**
     * 往顶部滚动
     * @param dy       滚动的距离(负数)
     * @param position adapter中顶部可见Item位置
     * @param topView  第一个Child View
     * @return 可以滚动的距离
     */
    private int calCanScrollDistanceToStart(int dy, int itemCount, int position, View topView) {
        // Returns dy when existing rows already cover it or the walk passes it. When position 0 is
        // reached first, returns how far its top allows, e.g. top -50, height 100, dy -200 gives
        // max(-150, -200) = -150. If the walk runs below 0 without a match it returns the
        // distance to the top of the first row.
        int offsetTop = getDecoratedTop(topView);
        int totalDy = dy;

        int startPosition = position - 1;

        // dy is negative here. When the top child's top lies at or below dy, the rows above it are
        // walked upward from position - 1, subtracting each row height; otherwise dy is returned
        // unchanged.
        if (offsetTop >= dy) {
            boolean found = false;
            int rowForChildPosition;
            RowInformation rowInfo;
            totalDy = 0;

            //重新当前距离出发，查找要显示的数据
            for (int i = startPosition; i >= 0; ) {
                if (found) {
                    break;
                }

                // 一个一个位置遍历
                if (i == HEADER_POSITION) {
                    // Position 0 is treated as a row of its own height, capped at dy.
                    totalDy = Math.max(offsetTop - sizeForChildAtPosition(i).getHeight(), dy);
                    found = true;
                } else {
                    // 计算到达的Row
                    rowForChildPosition = mSizeCalculator.getRowForChildPosition(i);
                    // 计算rowInfo
                    rowInfo = mSizeCalculator.getInfoForRow(rowForChildPosition);
                    // A row that would carry the offset past dy means the full dy is available.
                    if (offsetTop - rowInfo.rowHeight < dy) {
                        // 超过了临界位置
                        totalDy = dy;
                        found = true;
                    } else {
                        offsetTop -= rowInfo.rowHeight;
                        // Steps i back by the row's item count.
                        i -= rowInfo.countForRow;
                    }
                }
            }
            if (!found) {
                totalDy = offsetTop;
            }
        }

        return totalDy;
    }

    /**
     * 滚动到底部
     *
     * @param dy       Y轴滚动的距离
     * @param position 底部View的位置
     * @param bottomView 底部View
     * @return dy 可以滚动的距离
     */
    private int calCanScrollDistanceToEnd(int dy, int itemCount, int position, View bottomView) {
        // Mirror of calCanScrollDistanceToStart. Example: offsetBottom 30, two 100 rows then a
        // last item of 150, dy 500: min(30 + 100 + 100 + 150, 500) = 380. If the walk runs past
        // the end without a match it returns the distance to the bottom of the last row.
        int childBottom = getDecoratedBottom(bottomView);
        // How far the bottom child extends below the content height.
        int offsetBottom = childBottom - getContentHeight();
        int totalDy = dy;

        int startPosition = position + 1;

        // The following rows are walked only when that overhang is at most dy; otherwise dy is
        // returned unchanged.
        if (offsetBottom <= dy) {
            //迭代找出新的最底部View
            boolean found = false;

            int rowForChildPosition;

            RowInformation rowInfo;
            totalDy = 0;

            //重新最后的位置开始，查找要显示的数据
            outer:
            for (int i = startPosition; i < itemCount; ) {
                if (found) {
                    break outer;
                }

                // 一个条目一个条目滚动
                if (i == (itemCount - 1)) {
                    // The last item ends the walk with its own height, capped at dy.
                    totalDy = Math.min(offsetBottom + sizeForChildAtPosition(i).getHeight(), dy);
                    found = true;
                } else {
                    // 计算到达的Row
                    rowForChildPosition = mSizeCalculator.getRowForChildPosition(i);
                    // 计算rowInfo
                    rowInfo = mSizeCalculator.getInfoForRow(rowForChildPosition);
                    // A row that would carry the total past dy means the full dy is available, so
                    // dy itself is returned.
                    if (offsetBottom + rowInfo.rowHeight > dy) {
                        // 超过临界值
                        totalDy = dy;
                        found = true;
                    } else {
                        offsetBottom += rowInfo.rowHeight;
                        i += rowInfo.countForRow;
                    }
                }
            }
            if (!found) {
                totalDy = offsetBottom;
            }
        }

        return totalDy;
    }

    /**
     * 滚动到底部，进行内容加载
     *
     * @param dy       滚动偏移量
     */
    private void scrollToEnd(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Picks the head row for a downward refill: when the top child's bottom is within dy, rows
        // that will pass fully above the top edge are skipped and their heights added to
        // offsetTop; otherwise the top child's row stays the head at its own top.
        View topView = getChildAt(0);
        int topViewBottom = getDecoratedBottom(topView);
        int startPosition = getPosition(topView);

        int offsetTop;

        int startRow = mSizeCalculator.getRowForChildPosition(startPosition);
        int nextRow;

        // Example dy 250, top child bottom 100, next rows 120 and 200 high: 100 + 120 = 220 fits,
        // 220 + 200 > 250 stops, so the third row is the head with offsetTop 220.
        if (topViewBottom <= dy) {
            int nextRowStartPosition;

            offsetTop = topViewBottom;

            // 添加了一个组的row数量大小
            nextRowStartPosition = startPosition + mSizeCalculator.getInfoForRow(startRow).countForRow;
            // 返回下一个条目的row
            nextRow = mSizeCalculator.getRowForChildPosition(nextRowStartPosition);

            while (true) {
                // Each pass skips one row whose whole height still fits within dy, recomputing
                // nextRow from the following row's start position.
                if (offsetTop >= dy) {
                    break;
                }

                RowInformation rowInfo = mSizeCalculator.getInfoForRow(nextRow);
                if (offsetTop + rowInfo.rowHeight > dy) {   //算过头了
                    break;
                }

                offsetTop += rowInfo.rowHeight;
                nextRowStartPosition += rowInfo.countForRow;
                nextRow = mSizeCalculator.getRowForChildPosition(nextRowStartPosition);
            }
            mHeadVisibleRowByDir = nextRow;
        } else {
            offsetTop = getDecoratedTop(topView);
            mHeadVisibleRowByDir = startRow;
        }

        // keyline dy moves the stop line to content height plus dy, the region visible after the
        // shift.
        preFillGrid(Direction.DOWN, dy, offsetTop, recycler, state);
    }

    /**
     * Scrolls to the top (scrolling back up).
     *
     * @param dy                       Scrolling offset
     */
    public void scrollToStart(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Mirror of scrollToEnd from the bottom child: pointY starts at its top minus the content
        // height, rows whose whole height fits within the negative dy are skipped upward, and the
        // row reached becomes the head for an upward fill.
        View bottomView = getChildAt(getChildCount() - 1);
        int topViewY = getDecoratedTop(bottomView) - getContentHeight();

        int startPosition = getPosition(bottomView);
        int startRow = mSizeCalculator.getRowForChildPosition(startPosition);
        int nextRow;
        int nextRowStartPosition;
        int pointY;

        if (topViewY >= dy) {
            pointY = topViewY;

            // 减去上一个条目的组的row数量
            nextRowStartPosition = (startPosition - mSizeCalculator.getInfoForRow(startRow).countForRow);
            nextRow = mSizeCalculator.getRowForChildPosition(nextRowStartPosition);

            while (true) {
                //如果已经找到超过临界值
                if (pointY <= dy) {
                    break;
                }
                RowInformation rowInfo = mSizeCalculator.getInfoForRow(nextRow);
                if (pointY - rowInfo.rowHeight < dy) {   //算过头了
                    break;
                }
                pointY -= rowInfo.rowHeight;
                nextRowStartPosition -= rowInfo.countForRow;
                nextRow = mSizeCalculator.getRowForChildPosition(nextRowStartPosition);
            }

            mHeadVisibleRowByDir = nextRow;
        } else {
            // Otherwise the bottom child's row stays the head and the fill starts from its bottom.
            pointY = getDecoratedBottom(bottomView) - getContentHeight();
            mHeadVisibleRowByDir = startRow;
        }

        // The negative dy as keyline lets the fill continue up to dy above the top padding.
        preFillGrid(Direction.UP, dy, pointY, recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children default to wrap-content; preFillGrid overwrites the params of each newly added
        // view with the calculator's size.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int findFirstVisibleItemPosition() {
        final int itemCount = getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Adapter position of the first attached child, which the fill keeps as the topmost item.
        View child = getChildAt(0);
        return child != null ? getPosition(child) : RecyclerView.NO_POSITION;
    }

    @Override
    public int findLastVisibleItemPosition() {
        final int itemCount = getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Adapter position of the last attached child, the bottommost item.
        View child = getChildAt(getChildCount() - 1);
        return child != null ? getPosition(child) : RecyclerView.NO_POSITION;
    }

    public CeramicTileLayoutSizeCalculator getSizeCalculator() {
        return mSizeCalculator;
    }
}
