/*
 * Callbacks a discover-page row sends to its host for item, follow and avatar taps, plus a nested
 * interface for driving a row's follow loading state.
 */
package com.caldebex.photon.ui.photo;

import com.caldebex.photon.model.bean.DiscoverHotspot;

/**
 * 发现页 item 点击事件
 */

public interface ISelectedWorksListener {
    //item点击
    void onItemClick(DiscoverHotspot item);

    //关注btn
    void onFollowBtnClick(DiscoverHotspot item, boolean selectedOrUnselected);

    //头像点击
    void onAvatarClick(DiscoverHotspot item);

    interface FollowButtonAction {
        void showFollowLoading(DiscoverHotspot data);

        void resetFollowLoading(DiscoverHotspot data);

        void hideFollowLoading(DiscoverHotspot data);
    }
}
