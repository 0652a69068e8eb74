/*
 * Binds a section header row in a multi-type list: the title comes from the item's level through
 * LevelTitleBean.getStringIdByLevel, and a subtitle appears only when the item has one, with a tap
 * on it running the item's Runnable. The view type returned here equals LevelTitleBean.ITEM_TYPE,
 * which is how the adapter sends those beans to this provider.
 */
package com.caldebex.photon.ui.adapter.provider;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;

public class GroupLevelTitleProvider extends BaseItemProvider<LevelTitleBean, BaseViewHolder> {

    @Override
    public void convert(final BaseViewHolder helper, final LevelTitleBean item, final int position) {

        helper.setText(R.id.item_level_title, LevelTitleBean.getStringIdByLevel(item.getLevel()));

        // setGone with false hides the subtitle entirely, so an empty or null subtitle leaves no
        // gap in the header.
        if (TextUtils.isEmpty(item.getSubTitle())) {
            helper.setGone(R.id.item_level_sub, false);
        } else {
            helper.setGone(R.id.item_level_sub, true);
            helper.setText(R.id.item_level_sub, item.getSubTitle());
            if (item.getClick() != null) {
                // The else branch resets the listener, so a recycled view does not keep an earlier
                // item's click action when this item has none.
                helper.getView(R.id.item_level_sub).setOnClickListener(v -> item.getClick().run());
            } else {
                helper.getView(R.id.item_level_sub).setOnClickListener(null);
            }
        }
    }

    @Override
    public int viewType() {
        return 873;
    }

    @Override
    public int layout() {
        return R.layout.item_level_title;
    }
}
