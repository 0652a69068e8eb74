/*
 * Shows the local search history as a list of strings. Each row shows the stored term, and its
 * clear icon reports that term to the listener.
 */
package com.caldebex.photon.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;
import com.caldebex.photon.utils.SearchLocalHelperListener;

public class SearchLocalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private SearchLocalHelperListener listener;

    public SearchLocalAdapter(SearchLocalHelperListener listener) {
        super(R.layout.item_search_history, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((ImageView) helper.getView(R.id.tag_description)).setOnClickListener(l -> {
            if (listener != null) {
                listener.onItemClearClick(item);
            }
        });
        helper.setText(R.id.tag_name, item);
    }
}
