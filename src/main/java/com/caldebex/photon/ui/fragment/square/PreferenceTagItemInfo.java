/*
 * Wraps a list of recommended tags so it can be placed in the photo feed as an item, with no
 * cached photo URL and fixed item and view type values.
 */
package com.caldebex.photon.ui.fragment.square;

import com.caldebex.photon.model.bean.RecommendTagInfo;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.caldebex.photon.utils.INonProguard;

import java.util.List;

public class PreferenceTagItemInfo  implements INonProguard, IPhotoItem {
    private List<RecommendTagInfo> preferenceTags;

    public PreferenceTagItemInfo(List<RecommendTagInfo> preferenceTags) {
        this.preferenceTags = preferenceTags;
    }

    public PreferenceTagItemInfo() {
    }

    public List<RecommendTagInfo> getPreferenceTags() {
        return preferenceTags;
    }

    public void setPreferenceTags(List<RecommendTagInfo> preferenceTags) {
        this.preferenceTags = preferenceTags;
    }

    /**
     * Returns no URL, since this item holds only tags.
     */
    @Override
    public String getCachePhotoUrl() {
        return null;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 12;
    }
}
