/*
 * Callback that GroupViewHolder fires when the join button of a not-yet-joined, not-loading group
 * is tapped.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import com.caldebex.photon.model.bean.InterestGroups;

public interface OnGroupActionsClickListener {

    /**
     * 加入兴趣圈
     *
     * @param interestGroups
     */
    void onJoinGroup(InterestGroups interestGroups);
}
