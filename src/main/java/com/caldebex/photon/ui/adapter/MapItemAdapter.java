/*
 * Shows one row per map name string, using a single text view in the choose-map layout.
 */
package com.caldebex.photon.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldebex.photon.R;

public class MapItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MapItemAdapter() {
        super(R.layout.item_choose_map);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_map_name);
        tvName.setText(item);
    }
}
