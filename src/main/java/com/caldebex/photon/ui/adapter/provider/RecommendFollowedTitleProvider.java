/*
 * Supplies a static header row for view type -1: the layout holds all its content, so convert
 * reads nothing from the item.
 */
package com.caldebex.photon.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;

public class RecommendFollowedTitleProvider extends BaseItemProvider<WeiBoFriendsInfo, BaseViewHolder> {

    @Override
    public void convert(final BaseViewHolder helper, final WeiBoFriendsInfo item, final int position) {

    }

    @Override
    public int viewType() {
        // Distinct from the row types 0, 1 and 2 and from the other header's -2.
        return -1;
    }

    @Override
    public int layout() {
        return R.layout.item_weiborecommend_followed_title;
    }
}
