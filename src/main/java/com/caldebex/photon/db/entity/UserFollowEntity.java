/*
 * Extends a follow record with the account it was loaded for and an integer dataId. The copying
 * constructor takes every field from a FollowDetail and turns null or empty strings into "" and a
 * null what list into a new empty list, so stored rows hold no null strings.
 */
package com.caldebex.photon.db.entity;

import android.text.TextUtils;

import com.caldebex.photon.model.bean.FollowDetail;

import java.util.ArrayList;

public class UserFollowEntity extends FollowDetail {
    private String account;
    private int dataId;

    /**
     * detail must be non-null. Numeric fields and the follow value are copied unchanged, while
     * every string goes through TextUtils.isEmpty, so both null and "" become "".
     */
    public UserFollowEntity(String follower, FollowDetail detail) {
        this.account = follower;
        setBrief(TextUtils.isEmpty(detail.getBrief()) ? "" : detail.getBrief());
        setFollow(detail.getFollow());
        setFollow_time(TextUtils.isEmpty(detail.getFollow_time()) ? "" : detail.getFollow_time());
        setFollower(TextUtils.isEmpty(detail.getFollower()) ? "" : detail.getFollower());
        setFollowing(TextUtils.isEmpty(detail.getFollowing()) ? "" : detail.getFollowing());
        setFollowingRemark(TextUtils.isEmpty(detail.getFollowingRemark()) ? "" : detail.getFollowingRemark());
        setCreateTime(detail.getCreateTime());
        setFansNum(detail.getFansNum());
        setHeaderUrl(TextUtils.isEmpty(detail.getHeaderUrl()) ? "" : detail.getHeaderUrl());
        setHeaderDcSn(TextUtils.isEmpty(detail.getHeaderDcSn()) ? "" : detail.getHeaderDcSn());
        // The inherited id is a string and is separate from the integer dataId.
        setId(TextUtils.isEmpty(detail.getId()) ? "" : detail.getId());
        setNickName(TextUtils.isEmpty(detail.getNickName()) ? "" : detail.getNickName());
        setPostCount(detail.getPostCount());
        setWhat(detail.getWhat() == null ? new ArrayList<>() : detail.getWhat());
    }

    /**
     * Leaves account null and dataId 0, with inherited fields at the parent's defaults.
     */
    public UserFollowEntity() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }
}
