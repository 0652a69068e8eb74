/*
 * Reports, once per item id, which entries of a RecyclerView backed by DigitalListAdapter have
 * been on screen, sending each to analytics. recordViewShowCount clears the sent ids and attaches
 * a scroll listener that runs a visibility pass whenever scrolling stops. checkFirstShowState runs
 * one pass after the first global layout, which covers a screen shown without any scrolling. Each
 * pass takes the visible position range from the layout manager and finds the highest position
 * whose view sits fully above the list's bottom edge. It then logs every adapter position from 0
 * up to that one whose id is not yet in analyticsSet.
 */
package com.caldebex.photon.utils;

import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.caldebex.photon.analytics.AnalyticsUtils;
import com.caldebex.photon.digitalcollection.view.DigitalListAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <pre>
 *     RecyclerView  view 出现次数统计
 * </pre>
 */

public class ViewShowCountUtils {
    private final static String TAG = "qcl0402";
    private final ConcurrentHashMap<String, Integer> hashMap = new ConcurrentHashMap<>();
    /**
     * Ids already sent. The set persists between passes, so scrolling back never resends an id,
     * and it is emptied only through clear().
     */
    private final HashSet<String> analyticsSet = new HashSet<>();
    /**
     * Set false after the first layout pass and never set back, not even by clear(), so
     * checkFirstShowState acts once per instance.
     */
    private boolean isFirstVisible = true;

    /**
     * 记录view 出现次数
     */
    public void recordViewShowCount(RecyclerView recyclerView) {
        // Each call attaches another scroll listener without removing earlier ones, so two calls
        // on one list run two passes per stop. The shared id set still limits each id to one
        // event.
        clear();
        if(recyclerView != null && recyclerView.getVisibility() == View.VISIBLE){
            checkScrollState(recyclerView);
        }
    }

    public void clear(){
        hashMap.clear();
        analyticsSet.clear();
    }

    private void checkScrollState(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    getVisibleViews(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 处理第一屏展示的时候没有滑动事件，停留在当前页面的记录
     */
    public void checkFirstShowState(RecyclerView recyclerView) {
        // The layout listener stays registered and fires on every later layout; only the flag
        // limits it to a single pass.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isFirstVisible) {
                getVisibleViews(recyclerView);
                isFirstVisible = false;
            }
        });
    }

    /**
     * 获取屏幕内可见view
     */
    private void getVisibleViews(RecyclerView recyclerView) {
        // getGlobalVisibleRect returns false when no part of the list is on screen, so a pass on a
        // hidden or off-screen list does nothing.
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE
                && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {

            try {
                int[] ranges = new int[2];
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ranges = findRangeLinear((LinearLayoutManager) layoutManager);
                } else if (layoutManager instanceof GridLayoutManager) {
                    ranges = findRangeGrid((GridLayoutManager) layoutManager);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    ranges = findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
                }
                // ranges starts as two zeros, so a layout manager of any other type yields the
                // range 0 to 0.
                if (layoutManager != null && ranges.length >= 2) {
                    Log.i(TAG, "屏幕内可见条目的起始位置：" + ranges[0] + " --- " + ranges[1]);
                    int lastViewCount = getLastViewCount(recyclerView, ranges);
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    //当前视图下完全展示的条目
                    if (adapter != null && adapter instanceof DigitalListAdapter) {
                        DigitalListAdapter digitalAdapter = (DigitalListAdapter) adapter;
                        // The loop starts at 0, not at ranges[0], so items already scrolled past
                        // above the screen are also reported the first time. Example: a range of 4
                        // to 9, with item 8 fully shown and item 9 cut off, gives lastViewCount 8,
                        // and positions 0 to 8 are each logged once.
                        for(int i = 0; i <= lastViewCount; i++){
                            if(digitalAdapter.getItemCount() > i && digitalAdapter.getItem(i) != null){
                                String id = digitalAdapter.getItem(i).getItemId();
                                if(!analyticsSet.contains(id)){
                                    Log.i(TAG, "条目的位置：" + i + " --- "+ "taskId : "+ id);
                                    analyticsShow(id);
                                    analyticsSet.add(id);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the pass; ids added before it stay in analyticsSet.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends one event named digital_collection_list whose collection_show parameter holds the item
     * id.
     */
    private void analyticsShow(String id){
        HashMap<String, String> map = new HashMap<>();
        map.put("collection_show", id);
        AnalyticsUtils.getInstance().logEvent("digital_collection_list", map);
    }

    /**
     * With an empty list the range is -1 to -1 (RecyclerView.NO_POSITION), no view is found, and
     * the result is 0. The caller then still guards position 0 with getItemCount.
     */
    private int getLastViewCount(RecyclerView recyclerView, int[] ranges) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) return 0;
        int lastView = 0;
        int bottom = recyclerView.getHeight();
        for (int i = ranges[0]; i <= ranges[1]; i++) {
            View view = layoutManager.findViewByPosition(i);
            if (isViewShowFinished(view, bottom)) { // 条目被全露出
                lastView = Math.max(lastView, i);
            }
        }
        return lastView;
    }

    /**
     * A view counts as fully shown when it is attached, visible, and its bottom in parent
     * coordinates lies strictly above the list's height. Only the bottom edge is compared, so a
     * view cut off at the top still passes.
     */
    private boolean isViewShowFinished(View view, int bottom) {
        return view != null && view.getVisibility() == View.VISIBLE
                && view.isShown() && view.getGlobalVisibleRect(new Rect())
                && bottom > view.getBottom();
    }

    private void recordViewCount(View view) {
        if(view != null && view.getVisibility() == View.VISIBLE && view.isShown() && view.getGlobalVisibleRect(new Rect())){
            int top = view.getTop();
            int halfHeight = view.getHeight() / 2;
            int screenHeight = ScreenUtils.getScreenHeight();
            int statusBarHeight = BarUtils.getStatusBarHeight();

            if(top < 0 && Math.abs(top) > halfHeight){ //顶部条目未显示
                return;
            }
            if(top > screenHeight - halfHeight - statusBarHeight){ // 底部条目未显示
                return;
            }
            String currentViewTag = (String) view.getTag();
            if(TextUtils.isEmpty(currentViewTag)) return;
            int count = 1;
            if (hashMap.containsKey(currentViewTag)) {
                count = hashMap.get(currentViewTag) + 1;
            }
            hashMap.put(currentViewTag, count);
            Log.i(TAG,currentViewTag + "----出现次数：" + String.valueOf(hashMap.get(currentViewTag)));
            Log.i(TAG, "----view location：" + "view.getBottom() " + view.getBottom());
        }
    }

    private int[] findRangeLinear(LinearLayoutManager layoutManager) {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        return new int[]{firstVisibleItem, lastVisibleItem};
    }

    /**
     * 跟线性获取一致
     */
    private int[] findRangeGrid(GridLayoutManager layoutManager) {
        return findRangeLinear(layoutManager);
    }

    /**
     * Each span reports its own first and last visible positions into arrays sized by the span
     * count.
     */
    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        int[] startPositions = new int[layoutManager.getSpanCount()];
        int[] endPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(startPositions);
        layoutManager.findLastVisibleItemPositions(endPositions);

        return findRange(startPositions, endPositions);
    }

    /**
     * @param startPositions 各列首个可见条目的位置
     * @param endPositions   各列最后可见条目的位置
     * @return 最小起始位置与最大结束位置
     */
    private int[] findRange(int[] startPositions, int[] endPositions) {
        int startPosition = startPositions[0];
        int endPosition = endPositions[0];
        for (int i = 1; i < startPositions.length; i++) {
            if (startPosition > startPositions[i]) {
                startPosition = startPositions[i];
            }
        }
        for (int i = 1; i < endPositions.length; i++) {
            if (endPosition < endPositions[i]) {
                endPosition = endPositions[i];
            }
        }
        return new int[]{startPosition, endPosition};
    }

}
