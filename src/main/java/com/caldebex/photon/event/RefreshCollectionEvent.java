/*
 * Carries the hotspot whose collection state changed so that a group page can refresh that item;
 * the hotspot can be replaced through setDiscoverHotspot.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.DiscoverHotspot;

/**
 * Description:在收藏详情页里，取消收藏某图，需要刷新兴趣圈页面对应的图数据的状态
 */

public class RefreshCollectionEvent {

    private DiscoverHotspot discoverHotspot;

    public RefreshCollectionEvent(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }

    public DiscoverHotspot getDiscoverHotspot() {
        return discoverHotspot;
    }

    public void setDiscoverHotspot(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }


}
