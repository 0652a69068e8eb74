/*
 * Gives each post-list row a bottom gap and paints that gap. getItemOffsets chooses the gap from
 * the row's view type, or, when no session is open, from the following row's view type. It then
 * overrides the gap around GroupOrder items found in a BasePostsListAdapter's data. onDraw fills a
 * strip of the same height beneath every child.
 */
package com.caldebex.photon.ui.fragment.post;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.model.bean.GroupOrder;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter;
import com.tencent.bugly.crashreport.CrashReport;

public class PostListItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    private int marginBottom;

    public PostListItemDecoration(int marginBottom) {
        this.marginBottom = marginBottom;
        mPaint = new Paint();
        mPaint.setColor(0xfff0f0f0);
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // The type checked against 1365, 819 and 273 is always this row's own, even when no
        // session is open.
        int viewType = adapter.getItemViewType(position);

        // empty, footer and header views get no spacing
        if(viewType == 1365
                || viewType == 819
                || viewType == 273) {

            outRect.bottom = 0;
            return;
        }

        boolean isNoLogin = !Session.isSessionOpend();
        // With no session open, the gap follows the next row's type; for example, row 4 uses the
        // type of row 5.
        int current = isNoLogin ? adapter.getItemViewType(position + 1) : adapter.getItemViewType(position);

        // In GroupsPostAdapter, types 2 and 3 are image and video posts and 14 is a dynamic group
        // recommendation.
        if(current == 2 || current == 3) {

            if(viewType == 14 || viewType == 13) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = marginBottom;
            }

        } else if(current == 13 || current == 14) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = marginBottom;
        }

        try {
            // items around a group order entry: no spacing after the order itself or a tab right before it
            if(adapter instanceof BasePostsListAdapter) {
                BasePostsListAdapter recyclerViewAdapter = (BasePostsListAdapter) adapter;
                // A row just before a GroupOrder gets no gap if it is a tab, and the full gap
                // otherwise.
                if(position + 1 < recyclerViewAdapter.getData().size()  &&
                        recyclerViewAdapter.getData().get(position + 1) instanceof GroupOrder) {
                    if(recyclerViewAdapter.getData().get(position) instanceof InterestGroups.Tab) {
                        outRect.bottom = 0;
                    } else {
                        outRect.bottom = marginBottom;
                    }
                }
                // This check runs last, so a GroupOrder row never gets a gap, whatever was chosen
                // above.
                if(position < recyclerViewAdapter.getData().size() &&
                        recyclerViewAdapter.getData().get(position) instanceof GroupOrder) {
                    outRect.bottom = 0;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range index is sent to the crash reporter instead of crashing, and the
            // offset chosen so far is kept.
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left   = parent.getPaddingLeft();
        int right  = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        // The strip is drawn under every child, even those whose offset was set to 0.
        for(int i = 0; i < childCount; i++) {
            View v = parent.getChildAt(i);
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) v.getLayoutParams();
            // The strip starts below the child's bottom margin and is marginBottom pixels tall.
            int top = v.getBottom() + param.bottomMargin;
            int bottom = top + marginBottom;
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }

}
