/*
 * Carries a hotspot whose like or collect state changed so receivers can refresh their copy of it.
 * The reference is stored as given and can be swapped with the setter.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.DiscoverHotspot;

/**
 * Description:点赞或者收藏图时，需要刷新详情页对应的图数据的状态
 */

public class RefreshDetailEvent {
//    用户收藏了某图，热点页对应图收藏状态刷新，

    private DiscoverHotspot discoverHotspot;

    public RefreshDetailEvent(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }

    public DiscoverHotspot getDiscoverHotspot() {
        return discoverHotspot;
    }

    public void setDiscoverHotspot(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }


}
