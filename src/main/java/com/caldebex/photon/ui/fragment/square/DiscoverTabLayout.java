/*
 * Keeps a horizontal row of tabs in step with a ViewPager in both directions. setViewPager builds
 * one FrameLayout per adapter page, with a title TextView as child 0 and a hidden badge TextView
 * as child 1, and registers this view as the pager's page listener. Tapping a tab or calling
 * setCurrentTab moves the pager, and the pager's onPageSelected moves mCurrentTab back, so both
 * paths end in updateTabs. updateTabs restyles every title, scrolls the chosen tab to the centre
 * and requests a redraw, after which onDraw paints a fixed-width underline under mCurrentTab. The
 * badge methods reach a tab's badge only through that fixed child order.
 */
package com.caldebex.photon.ui.fragment.square;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Scrolling tab strip over a ViewPager: one tab per page title, the current one bold and
 * underlined, each tab with an optional dot, number or "hot" mark at its top end.
 */
public class DiscoverTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.parseColor("#323232");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");
    private static final int MARK_COLOR = Color.parseColor("#FF4A4A");

    /**
     * Row of tab frames and the only child of the scroll view; tab i stands for pager page i.
     */
    private final LinearLayout mTabs;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    /**
     * Index of the highlighted tab. setViewPager and setCurrentTab keep it within the tabs, while
     * onPageSelected takes the pager's position as given.
     */
    private int mCurrentTab;
    /**
     * Title size in sp. When mSelectedScaleEnable is set, the selected title is 1.2 times this
     * size, so 16 becomes 19.2.
     */
    private float mBaseTextSize = 16;
    /**
     * Underline thickness in pixels, converted from dp by the setter; a value of zero or less
     * hides the underline in onDraw.
     */
    private float mIndicatorHeight;
    private boolean mSnapOnTabClick;
    /**
     * Titles that replace the adapter's page titles by index; pages past the array's length fall
     * back to the adapter's titles.
     */
    private String[] mTitles;
    private boolean mSelectedScaleEnable;

    public DiscoverTabLayout(Context context) {
        this(context, null);
    }

    public DiscoverTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscoverTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the row to at least the view's width when the tabs together are
        // narrower than the view.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default, and clearing this flag lets onDraw paint the
        // underline.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        // A WRAP_CONTENT width lets the row grow wider than the view so that it can scroll.
        addView(mTabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(3);
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setViewPager(ViewPager viewPager) {
        setViewPager(viewPager, (List<Boolean>) null);
    }

    /** Builds one tab per page, titled from titles instead of the adapter's page titles. */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mTitles = titles;
        setViewPager(viewPager, (List<Boolean>) null);
    }

    /** Builds one tab per page; a true hot flag marks its tab as hot. */
    public void setViewPager(ViewPager viewPager, List<Boolean> hotFlags) {
        // Detaches from the previous pager so that its page changes no longer move this strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Tabs are rebuilt from scratch on every call, which drops any badges shown through
        // showMsg.
        mTabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // A pager with no adapter yields no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Effectively final copy of i for the click lambda.
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            title.setText(mTitles != null && i < mTitles.length ? mTitles[i] : adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setPadding(dp(12), 0, dp(12), 0);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            TextView mark = new TextView(getContext());
            mark.setTextColor(Color.WHITE);
            mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            mark.setGravity(Gravity.CENTER);
            mark.setBackgroundColor(MARK_COLOR);
            mark.setVisibility(GONE);
            tab.addView(mark, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
            // Flags shorter than the page count, null entries and false values all leave the badge
            // hidden.
            if (hotFlags != null && i < hotFlags.size() && Boolean.TRUE.equals(hotFlags.get(i))) {
                mark.setText("HOT");
                mark.setVisibility(VISIBLE);
            }
            tab.setOnClickListener(v -> {
                if (mViewPager != null) {
                    // The second argument is smoothScroll, so snap mode passes false and jumps
                    // straight to the page.
                    mViewPager.setCurrentItem(position, !mSnapOnTabClick);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Clamps the pager's item into the tab range. With zero tabs, count - 1 is -1 and max
        // gives 0; getChildAt(0) then returns null, and updateTabs and onDraw skip it.
        mCurrentTab = Math.max(0, Math.min(viewPager.getCurrentItem(), count - 1));
        updateTabs();
    }

    /** True to draw the selected tab's title a fifth larger than the others. */
    public void setSelectedScaleEnable(boolean enable) {
        mSelectedScaleEnable = enable;
        updateTabs();
    }

    public void setBaseTextSize(float sp) {
        mBaseTextSize = sp;
        updateTabs();
    }

    public void setIndicatorHeight(float dp) {
        mIndicatorHeight = dp(dp);
        invalidate();
    }

    /** True to jump to the tapped tab's page without the scroll animation. */
    public void setSnapOnTabClick(boolean snap) {
        mSnapOnTabClick = snap;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int position) {
        // Positions outside the built tabs are ignored.
        if (position < 0 || position >= mTabs.getChildCount()) {
            return;
        }
        mCurrentTab = position;
        // The pager is moved only when it shows another page; it then reports the change through
        // onPageSelected, which runs updateTabs again with the same index.
        if (mViewPager != null && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position, !mSnapOnTabClick);
        }
        updateTabs();
    }

    /** Shows a number (type 1) or a dot (other types) on the tab. */
    public void showMsg(int position, int num, int type) {
        // mark returns null for unknown positions, and the call then does nothing.
        TextView mark = mark(position);
        if (mark != null) {
            // Type 1 shows num as text. Any other type clears the text and sets a 6 dp minimum
            // size, so the empty badge still shows as a small red square.
            mark.setText(type == 1 ? String.valueOf(num) : "");
            mark.setMinWidth(type == 1 ? 0 : dp(6));
            mark.setMinHeight(type == 1 ? 0 : dp(6));
            mark.setVisibility(VISIBLE);
        }
    }

    public void showDot(int position) {
        showMsg(position, 0, 0);
    }

    public void hideMsg(int position) {
        TextView mark = mark(position);
        if (mark != null) {
            mark.setVisibility(GONE);
        }
    }

    private TextView mark(int position) {
        if (position < 0 || position >= mTabs.getChildCount()) {
            return null;
        }
        // Child 1 of each tab frame is the badge added second in setViewPager; child 0 is the
        // title.
        return (TextView) ((FrameLayout) mTabs.getChildAt(position)).getChildAt(1);
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) mTabs.getChildAt(i)).getChildAt(0);
            boolean selected = i == mCurrentTab;
            // Only the selected title can grow; all the others keep mBaseTextSize.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && mSelectedScaleEnable ? mBaseTextSize * 1.2f : mBaseTextSize);
            title.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mTabs.getChildAt(i).setSelected(selected);
        }
        // getChildAt returns null when mCurrentTab lies outside the row, and the scroll is then
        // skipped.
        View tab = mTabs.getChildAt(mCurrentTab);
        if (tab != null) {
            // Centres the tab in the view. A tab at left 500 and 100 wide in a 400-wide view gives
            // 500 - (400 - 100) / 2 = 350. The scroll view holds targets before the start or past
            // the end at its scroll limits.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabs.getChildAt(mCurrentTab);
        if (tab != null && mIndicatorHeight > 0) {
            // The underline is centred on the tab and always 16 dp wide, whatever the title's
            // width. The canvas of onDraw is offset by the scroll, so tab.getLeft() keeps the
            // underline under its tab as the row scrolls.
            float center = tab.getLeft() + tab.getWidth() / 2f;
            float half = dp(8);
            // The rect sits on the view's bottom edge and is mIndicatorHeight pixels tall.
            canvas.drawRect(center - half, getHeight() - mIndicatorHeight, center + half, getHeight(), mIndicatorPaint);
        }
    }

    private int dp(float dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 + 0.5, which truncates to
        // 8.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and setCurrentItem calls both arrive here and restyle the tabs.
        mCurrentTab = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
