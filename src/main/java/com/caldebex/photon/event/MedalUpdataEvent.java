/*
 * Carries a user's badge list. The list reference is stored as given, not copied, and it stays
 * null when the event is built with the no-argument constructor.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.MedalResult;

import java.util.List;

/**
 * Description:获取用户的勋章信息
 */

public class MedalUpdataEvent {

    private List<MedalResult.Badge> mBadges;

    public MedalUpdataEvent(List<MedalResult.Badge> badges) {
        mBadges = badges;
    }
    public MedalUpdataEvent() {
    }
    public List<MedalResult.Badge> getBadges() {
        return mBadges;
    }

    public void setBadges(List<MedalResult.Badge> badges) {
        mBadges = badges;
    }
}
