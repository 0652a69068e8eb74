// Stand-in for MZBannerView 2.x (com.zhouwei.mzbanner.MZBannerView), written from its callers.
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: a ViewPager over the pages given to {@link #setPages}, with a row of indicator dots at the bottom,
 * that moves to the next page every {@link #setDelayedTime delay} while started and, when looping, wraps around.
 */
public class MZBannerView extends RelativeLayout {

    private static final int LOOP_FACTOR = 500;

    private final CustomViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<ImageView> indicators = new ArrayList<>();
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> data = new ArrayList<>();
    private MZHolderCreator<?> holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    private boolean running;
    private int delayedTime = 3000;
    /**
     * Zero here means no image, so the dots stay blank until setIndicatorRes is called.
     * MZBannerView instead starts with its own normal and selected dot drawables.
     */
    private int[] indicatorRes = {0, 0};

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!running || getPageCount() < 2) {
                return;
            }
            int item = viewPager.getCurrentItem() + 1;
            if (!canLoop && item >= getPageCount()) {
                item = 0;
            }
            viewPager.setCurrentItem(item, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        // Unlike MZBannerView, this stub passes the attributes only to the superclass. It reads
        // none of the library's own XML attributes, such as canLoop or open_mz_mode, and sets no
        // page transformer or margins. Pages therefore show flat and full width, not in the
        // library's default layout with scaled pages beside the current one.
        super(context, attrs);
        viewPager = new CustomViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout indicatorParent = new RelativeLayout(context);
        LayoutParams parentParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams containerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerParams.addRule(CENTER_HORIZONTAL);
        indicatorParent.addView(indicatorContainer, containerParams);
        addView(indicatorParent, parentParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators(realPosition(position));
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : new ArrayList<>(pageChangeListeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** Shows {@code datas}, one page each, with views made by holders from {@code creator}. */
    public <VH extends MZViewHolder> void setPages(List<?> datas, MZHolderCreator<VH> creator) {
        this.data = datas == null ? new ArrayList<>() : datas;
        this.holderCreator = creator;
        viewPager.setAdapter(new BannerAdapter());
        int start = 0;
        if (canLoop && data.size() > 1) {
            start = data.size() * (LOOP_FACTOR / 2);
        }
        viewPager.setCurrentItem(start, false);
        buildIndicators();
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setDuration(int duration) {
        viewPager.setScrollDuration(duration);
    }

    public void setIndicatorVisible(boolean visible) {
        this.indicatorVisible = visible;
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        indicatorRes = new int[]{unSelectRes, selectRes};
        updateIndicators(realPosition(viewPager.getCurrentItem()));
    }

    public LinearLayout getIndicatorContainer() {
        return indicatorContainer;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /** Starts moving to the next page every delay (when there are two pages or more). */
    public void start() {
        if (viewPager.getAdapter() == null) {
            return;
        }
        handler.removeCallbacks(next);
        running = true;
        handler.postDelayed(next, delayedTime);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (running) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(next);
                handler.postDelayed(next, delayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(next);
            handler.postDelayed(next, delayedTime);
        }
    }

    private int getPageCount() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private int realPosition(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            indicators.add(dot);
            indicatorContainer.addView(dot);
        }
        indicatorContainer.setVisibility(indicatorVisible ? VISIBLE : GONE);
        updateIndicators(realPosition(viewPager.getCurrentItem()));
    }

    private void updateIndicators(int current) {
        for (int i = 0; i < indicators.size(); i++) {
            int res = indicatorRes[i == current ? 1 : 0];
            if (res != 0) {
                indicators.get(i).setImageResource(res);
            }
        }
    }

    /** Told which page (0 .. pages-1) was clicked. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return canLoop && data.size() > 1 ? data.size() * LOOP_FACTOR : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            MZViewHolder holder = holderCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), real, data.get(real));
            view.setOnClickListener(v -> {
                if (pageClickListener != null) {
                    pageClickListener.onPageClick(v, real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
