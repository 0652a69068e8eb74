/*
 * A load-more footer whose root view can be recoloured: setBgColor stores a colour, and each bind
 * paints it over whatever background the layout gives.
 */
package com.caldebex.photon.widget;

import com.caldebex.photon.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more item of the digital collection lists, on the background colour its list sets.
 */
public class DigitalLoadMoreView extends LoadMoreView {

    /**
     * Null until setBgColor is called, in which case the layout's own background is kept.
     */
    private Integer mBgColor;

    public DigitalLoadMoreView setBgColor(int color) {
        mBgColor = color;
        return this;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        // The base bind runs first so that the colour is applied after it, on every rebind of the
        // footer.
        super.convert(holder);
        if (mBgColor != null) {
            holder.itemView.setBackgroundColor(mBgColor);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.digital_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
