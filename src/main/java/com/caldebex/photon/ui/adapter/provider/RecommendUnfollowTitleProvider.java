/*
 * Binds the header above the unfollowed suggestions, view type -2, whose change button calls the
 * listener's onRefreshBtnClick.
 */
package com.caldebex.photon.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.WeiBoFriendsInfo;
import com.caldebex.photon.ui.fragment.recommend.NewRecommendListener;

public class RecommendUnfollowTitleProvider extends BaseItemProvider<WeiBoFriendsInfo, BaseViewHolder> {

    private NewRecommendListener mNewRecommendListener;

    /**
     * Chainable setter. The listener is optional, since the click handler checks it for null and a
     * tap without one does nothing.
     */
    public RecommendUnfollowTitleProvider setNewRecommendListener(NewRecommendListener newRecommendListener) {
        this.mNewRecommendListener = newRecommendListener;
        return this;
    }

    @Override
    public void convert(final BaseViewHolder helper, final WeiBoFriendsInfo item, final int position) {

        // The handler reads the field when tapped, not when bound, so a listener set after binding
        // still receives later taps.
        helper.setOnClickListener(R.id.change, v -> {
            if(mNewRecommendListener != null) {
                mNewRecommendListener.onRefreshBtnClick();
            }
        });
    }

    @Override
    public int viewType() {
        return -2;
    }

    @Override
    public int layout() {
        return R.layout.item_weiborecommend_unfollow_title;
    }
}
