/*
 * Carries the interest group whose follow state changed so that receivers can refresh it;
 * setDetail can replace the group.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.InterestGroups;

/**
 * Description:当关注了新的人或解除关注时，刷新用户对应的兴趣圈的状态
 */

public class RefreshUserCircleEvent {

    private InterestGroups detail;

    public RefreshUserCircleEvent(InterestGroups detail) {
        this.detail = detail;
    }

    public InterestGroups getDetail() {
        return detail;
    }

    public void setDetail(InterestGroups detail) {
        this.detail = detail;
    }

}
