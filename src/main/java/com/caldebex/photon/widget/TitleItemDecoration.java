/*
 * Puts a title band above the first item of each run of equal letters in the list it was given.
 * getItemOffsets reserves the band's height above such items, and onDraw paints the band and its
 * letter into that gap. Both decide through isFirstOfLetter by layout position, so the list must
 * follow the adapter's order; it is read live, not copied.
 */
package com.caldebex.photon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.model.bean.FirstLetterBean;

import java.util.List;

/**
 * Letter headers of an alphabetic list: a title row with the letter above the first item of each
 * letter.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<FirstLetterBean> mData;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPaddingLeft;

    public TitleItemDecoration(Context context, List<FirstLetterBean> data) {
        mData = data;
        // Sizes are in dp and the text in sp, turned into pixels once here: a density of 3 gives a
        // 90-pixel band.
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPaddingLeft = (int) (16 * density);
        mBackgroundPaint.setColor(Color.parseColor("#F0F0F0"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private boolean isFirstOfLetter(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        String letter = mData.get(position).getLetters();
        // Position 0 always starts a group; after that, an item does when its letter differs from
        // the one before. So A, A, B gets titles at 0 and 2, and a null letter never starts one.
        return position == 0 || letter != null && !letter.equals(mData.get(position - 1).getLetters());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, isFirstOfLetter(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (isFirstOfLetter(position)) {
                // The band ends at the item's top margin, filling the space getItemOffsets left
                // above it.
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                int top = bottom - mTitleHeight;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom, mBackgroundPaint);
                // Centres the text: with a 90-pixel band, ascent -39 and descent 10, the baseline
                // is top + (90 + 39 - 10) / 2 = top + 59.5.
                float baseline = top + (mTitleHeight - mTextPaint.ascent() - mTextPaint.descent()) / 2;
                c.drawText(String.valueOf(mData.get(position).getLetters()), parent.getPaddingLeft() + mPaddingLeft, baseline, mTextPaint);
            }
        }
    }
}
