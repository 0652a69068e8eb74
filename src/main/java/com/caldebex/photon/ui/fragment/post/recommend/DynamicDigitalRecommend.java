/*
 * Wraps a list of recommended DiscoverHotspot items as one feed entry, with a fixed item and view
 * type of 25. DigitalRecommendViewHolder reads the list to fill its horizontal strip.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.ui.photo.IPhotoItem;

import java.util.List;

public class DynamicDigitalRecommend implements IPhotoItem {

    private List<DiscoverHotspot> recommendDigitalVos;

    public DynamicDigitalRecommend(List<DiscoverHotspot> hotspots) {
        recommendDigitalVos = hotspots;
    }

    public List<DiscoverHotspot> getRecommendDigitalVos() {
        return recommendDigitalVos;
    }

    public void setRecommendDigitalVos(List<DiscoverHotspot> recommendDigitalVos) {
        this.recommendDigitalVos = recommendDigitalVos;
    }

    /**
     * The entry has no photo of its own, so it has no cache URL.
     */
    @Override
    public String getCachePhotoUrl() {
        return null;
    }

    @Override
    public int getItemType() {
        return 25;
    }

    @Override
    public int getViewType() {
        return 25;
    }
}
