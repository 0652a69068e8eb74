/*
 * Wraps a list of InterestGroups as one feed entry, with a fixed item and view type of 14. It also
 * carries a boolean flag that callers can read and change.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.photo.IPhotoItem;

import java.util.List;

public class DynamicGroupRecommend implements IPhotoItem {
    private List<InterestGroups> interestGroups;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    private boolean flag;

    public DynamicGroupRecommend(List<InterestGroups> groups) {
        interestGroups = groups;
    }

    public List<InterestGroups> getInterestGroups() {
        return interestGroups;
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
        return 14;
    }

    @Override
    public int getViewType() {
        return 14;
    }
}
