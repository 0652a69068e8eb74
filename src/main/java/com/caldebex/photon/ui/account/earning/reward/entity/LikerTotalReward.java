/*
 * Immutable list row holding the likers of a reward entry, their count and the total money they
 * earned. It is tagged with adapter item type 4 so a multi-type adapter can pick its layout.
 */
package com.caldebex.photon.ui.account.earning.reward.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.model.bean.LikesDetail;

import java.util.List;

public class LikerTotalReward implements MultiItemEntity {
    private List<LikesDetail> likerList;
    /**
     * Kept separately from likerList, so it need not equal the list's size.
     */
    private int totalLikerNum;
    private double likerTotalMoney;

    public LikerTotalReward(List<LikesDetail> likerList, int totalLikerNum, double likerTotalMoney) {
        this.likerList = likerList;
        this.totalLikerNum = totalLikerNum;
        this.likerTotalMoney = likerTotalMoney;
    }

    public List<LikesDetail> getLikerList() {
        return likerList;
    }

    public int getTotalLikerNum() {
        return totalLikerNum;
    }

    public double getLikerTotalMoney() {
        return likerTotalMoney;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
