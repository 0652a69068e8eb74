/*
 * Wraps a list of photo items that is handed to a hotspot detail page.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.ui.photo.IPhotoItem;

import java.util.ArrayList;
import java.util.List;

public class HotspotDetailEvent {

    private List<IPhotoItem> hotspotList = new ArrayList<>();//用于热点详情页请求数据之前页面的数据集合，
    // 如果本地存在该部分数据，就直接显示，然后请求数据更新。公式为HotspotList = 上一个页面数据 + 详情页更新的数据

    public HotspotDetailEvent(List<IPhotoItem> add) {
        // Null or empty input leaves an empty list rather than null; the items are copied, so
        // later changes to the caller's list do not show here.
        if (add != null && add.size() > 0) {
            this.hotspotList.addAll(add);
        }
    }

    public List<IPhotoItem> getHotspotList() {
        return hotspotList;
    }

    public void setHotspotList(List<IPhotoItem> hotspotList) {
        // Replaces the list outright instead of copying it; passing null here makes getHotspotList
        // return null.
        this.hotspotList = hotspotList;
    }
}
