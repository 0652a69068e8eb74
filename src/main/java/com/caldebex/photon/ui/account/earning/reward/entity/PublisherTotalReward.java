/*
 * Immutable list row carrying a single total reward amount, tagged with item type 5 so the
 * multi-type adapter renders it with its own layout.
 */
package com.caldebex.photon.ui.account.earning.reward.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublisherTotalReward implements MultiItemEntity {
    private double totalReward;

    public PublisherTotalReward(double totalReward) {
        this.totalReward = totalReward;
    }

    public double getTotalReward() {
        return totalReward;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
