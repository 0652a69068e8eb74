/*
 * Holds one entry of a likes detail list as read by Gson, with each field bound to its JSON key
 * through @SerializedName and marked @Expose. It also serves the adapter library's
 * MultiItemEntity, where getItemType picks the row layout from rewardType, which callers set
 * through setRewardType, rather than from the deserialized type. Most String fields start as empty
 * strings, so a key missing from the JSON leaves "" instead of null.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 点赞的人员详情
 */
public class LikesDetail implements Serializable, MultiItemEntity {
    /**
     * These two values are compared against rewardType in getItemType; only TYPE_REWARD is tested,
     * so any other value falls into the second case.
     */
    public static final int TYPE_REWARD = 0;//奖励的人
    public static final int TYPE_CONTRIBUTION = 1;//贡献的人

    /**
     * Filled from the JSON "type" key; getItemType never reads it, so changing it does not change
     * the row layout.
     */
    @Expose
    @SerializedName("type")
    private int type;//1 贡献的人

    @Expose
    @SerializedName("reward")
    private float reward;//奖励权益值
    /**
     * The empty-string initializer runs in the implicit no-argument constructor, so this stays ""
     * when the JSON omits nickName.
     */
    @Expose
    @SerializedName("nickName")
    private String nickName = new String();
    @Expose
    @SerializedName("weight")
    private int weight;
    @Expose
    @SerializedName("headerUrl")
    private String headerUrl = new String();
    @Expose
    @SerializedName("headerDcSn")
    private String headerDcSn = new String();
    @Expose
    @SerializedName("voter")
    private String voter = new String();
    @Expose
    @SerializedName("time")
    private String time = new String();
    @Expose
    @SerializedName("rshares")
    private int rshares;
    @Expose
    @SerializedName("percent")
    private int percent;
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("isFollow")
    private boolean isFollow;
    /**
     * The JSON key is author_reward_contribution, not the field name, so renaming the key or the
     * annotation alone breaks the binding.
     */
    @Expose
    @SerializedName("author_reward_contribution")
    private float authorContribution;

    /**
     * Unlike the other strings this has no initializer and stays null when the key is missing.
     */
    @Expose
    @SerializedName("followingRemark")
    private String followingRemark;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getHeaderDcSn() {
        return headerDcSn;
    }

    public void setHeaderDcSn(String headerDcSn) {
        this.headerDcSn = headerDcSn;
    }

    public String getVoter() {
        return voter;
    }

    public void setVoter(String voter) {
        this.voter = voter;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getRshares() {
        return rshares;
    }

    public void setRshares(int rshares) {
        this.rshares = rshares;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public float getAuthorContribution() {
        return authorContribution;
    }

    public void setAuthorContribution(float authorContribution) {
        this.authorContribution = authorContribution;
    }

    /**
     * Returns 2 when rewardType equals TYPE_REWARD (0) and 3 otherwise: a new object yields 2,
     * after setRewardType(TYPE_CONTRIBUTION) it yields 3, and setRewardType(7) also yields 3.
     */
    @Override
    public int getItemType() {
        if (rewardType == TYPE_REWARD) {
            return 2;
        }
        return 3;
    }

    /**
     * Starts as TYPE_REWARD and has no getter or Gson annotations, so the only ways to change it
     * are this initializer and setRewardType.
     */
    private int rewardType = TYPE_REWARD;

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }
}
