/*
 * Bundles an account's UserInfo with reward tips, ad data and a member guide into one Serializable
 * object. Gson fills the first three from the JSON keys accountInfo, rewardInfo and adInfo.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.UserCenterAds;
import com.caldebex.photon.model.UserOnlineTips;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserCenterInfo implements Serializable{

    /**
     * accountInfo has no default and stays null when its key is absent. rewardInfo and userAds
     * start as new instances, so their getters return non-null unless null is set.
     */
    @SerializedName("accountInfo")
    @Expose
    private UserInfo accountInfo;

    @SerializedName("rewardInfo")
    @Expose
    private UserOnlineTips rewardInfo = new UserOnlineTips();

    /**
     * The JSON key adInfo differs from the field name userAds; only the annotation links them.
     */
    @SerializedName("adInfo")
    @Expose
    private UserCenterAds userAds = new UserCenterAds();

    public UserInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(UserInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public UserOnlineTips getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(UserOnlineTips rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public UserCenterAds getUserAds() {
        return userAds;
    }

    public void setUserAds(UserCenterAds userAds) {
        this.userAds = userAds;
    }

    /**
     * Has no Gson annotations and begins as a fresh MemberGuideVo, which the setter can replace.
     */
    private MemberGuideVo memberGuideVo = new MemberGuideVo();

    public MemberGuideVo getMemberGuideVo() {
        return memberGuideVo;
    }

    public void setMemberGuideVo(MemberGuideVo memberGuideVo) {
        this.memberGuideVo = memberGuideVo;
    }
}
