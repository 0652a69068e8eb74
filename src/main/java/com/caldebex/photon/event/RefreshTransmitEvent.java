/*
 * Carries the hotspot whose forward list should be refreshed; the reference is stored without
 * copying and can be replaced through the setter.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.DiscoverHotspot;

/**
 * Description:刷新转发列表
 */
public class RefreshTransmitEvent {

    private DiscoverHotspot discoverHotspot;

    public RefreshTransmitEvent(DiscoverHotspot discoverHotspot){
        this.discoverHotspot = discoverHotspot;
    }

    public DiscoverHotspot getDiscoverHotspot() {
        return discoverHotspot;
    }

    public void setDiscoverHotspot(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }


}
