/*
 * Click callbacks that GroupsAdapter passes to the list holders so the hosting screen can respond
 * to change, more and item taps.
 */
package com.caldebex.photon.ui.groups;

import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;

/**
 * Description : 发现-兴趣群组
 */

public interface GroupsListener {

    void onChangePopularBtnClick();

    void onRecommendMoreBtnClick();

    void onGroupsItemClick(boolean isJoined, InterestGroups groups);

    void onGroupsWorkItemClick(DiscoverHotspot discoverHotspot);
}
