/*
 * Pairs a publish success flag with the posted hotspot so that a group detail page can update;
 * both are set once in the constructor and only read afterwards.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.DiscoverHotspot;

/**
 * Description: 在兴趣圈里发图后成功后，需要在兴趣圈详情页更新数据
 */

public class PublishAtGroupEvent {

    private DiscoverHotspot discoverHotspot;
    private boolean isPublishSuccess;//发图成功还是失败

    public DiscoverHotspot getDiscoverHotspot() {
        return discoverHotspot;
    }

    public PublishAtGroupEvent(boolean success, DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
        this.isPublishSuccess = success;
    }

    public boolean isPublishSuccess() {
        return isPublishSuccess;
    }

}
