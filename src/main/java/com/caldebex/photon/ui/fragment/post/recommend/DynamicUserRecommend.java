/*
 * Stores the given list reference, so later changes to that list show through getUserInfos.
 * getItemType and getViewType return the same value, and getCachePhotoUrl always returns null, so
 * this item has no photo URL to cache.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import com.caldebex.photon.model.bean.UserInfo;
import com.caldebex.photon.ui.photo.IPhotoItem;

import java.util.List;

/**
 * Feed item that wraps recommended users for one row (view type 13). The flag is a plain boolean
 * that callers set and read.
 */
public class DynamicUserRecommend implements IPhotoItem {
    private List<UserInfo> userInfos;
    private boolean flag;

    public DynamicUserRecommend(List<UserInfo> users) {
        userInfos = users;
    }

    public List<UserInfo> getUserInfos() {
        return userInfos;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String getCachePhotoUrl() {
        return null;
    }

    @Override
    public int getItemType() {
        return 13;
    }

    @Override
    public int getViewType() {
        return 13;
    }
}
