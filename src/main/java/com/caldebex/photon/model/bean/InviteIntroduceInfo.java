/*
 * Holds invite reward figures: direct and indirect reward values with their money amounts, a total
 * reward and a count of invites, each exposed through a plain getter and setter. totalReward is a
 * stored field in its own right, not computed from the direct and indirect values, so it only
 * changes through its setter or deserialisation.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.INonProguard;

public class InviteIntroduceInfo implements INonProguard {
    private double directReward;
    private double directRewardMoney;
    private double indirectReward;
    private double indirectRewardMoney;
    private double totalReward;
    private int totalInviteCount;

    public double getDirectReward() {
        return directReward;
    }

    public void setDirectReward(double directReward) {
        this.directReward = directReward;
    }

    public double getDirectRewardMoney() {
        return directRewardMoney;
    }

    public void setDirectRewardMoney(double directRewardMoney) {
        this.directRewardMoney = directRewardMoney;
    }

    public double getIndirectReward() {
        return indirectReward;
    }

    public void setIndirectReward(double indirectReward) {
        this.indirectReward = indirectReward;
    }

    public double getIndirectRewardMoney() {
        return indirectRewardMoney;
    }

    public void setIndirectRewardMoney(double indirectRewardMoney) {
        this.indirectRewardMoney = indirectRewardMoney;
    }

    public double getTotalReward() {
        return totalReward;
    }

    public void setTotalReward(double totalReward) {
        this.totalReward = totalReward;
    }

    public int getTotalInviteCount() {
        return totalInviteCount;
    }

    public void setTotalInviteCount(int totalInviteCount) {
        this.totalInviteCount = totalInviteCount;
    }
}
