/*
 * Supplies the layout of the list footer that loads more rows, and the ids inside it of the
 * loading, failed and ended views, which the base class shows one at a time as paging proceeds.
 */
package com.caldebex.photon.widget;

import com.caldebex.photon.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Load-more item of the digital collection exchange (transfer) order list.
 */
public class DigitalExchangeLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.digital_exchange_load_more_view;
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
