/*
 * Carries one search hit that is either a tag or a user. Gson fills it from the JSON keys named in
 * @SerializedName, and the class is Serializable so it can be passed whole. Tag fields (tag,
 * createTime, count) and user fields live side by side in one object. getItemType tells the two
 * kinds apart by checking whether the tag fields are still at their defaults, so a multi-item
 * adapter can pick the row layout.
 */
package com.caldebex.photon.model.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchResult implements Serializable, MultiItemEntity {

    /**
     * View-type codes returned by getItemType; a multi-item adapter keys its layouts on these two
     * values.
     */
    public static final int TAG = 1;
    public static final int USER = 2;

    /************
     * tag bean
     **************/
    @SerializedName("author")
    @Expose
    private String author = new String();
    @SerializedName("nickName")
    @Expose
    private String nickName = new String();
    @SerializedName("headerUrl")
    @Expose
    private String headerUrl = new String();
    @SerializedName("headerDcSn")
    @Expose
    private String headerDcSn = new String();
    /**
     * Unlike the other string fields, brief has no initializer, so it stays null when the JSON
     * omits it.
     */
    @SerializedName("brief")
    @Expose
    private String brief;
    @SerializedName("fansCount")
    @Expose
    private int fansCount;
    @SerializedName("tag")
    @Expose
    private String tag = new String();

    /**
     * createTime and count default to 0. getItemType reads those zeros, together with an empty
     * tag, as the sign of a user row.
     */
    @SerializedName("createTime")
    @Expose
    private long createTime;
    @SerializedName("count")
    @Expose
    private int count;

    /**** tag bean finish******/

    @SerializedName("nameAa")
    @Expose
    private String nameAa = new String();

    @SerializedName("postsCount")
    @Expose
    private int postsCount;

    @SerializedName("followCount")
    @Expose
    private int followCount;//粉丝数量

    @SerializedName("follow")
    @Expose
    private boolean follow;//是否关注

    private boolean followLoading;

    @SerializedName("followingRemark")
    @Expose
    private String followingRemark;


    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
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

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFollowLoading() {
        return followLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        this.followLoading = followLoading;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPostsCount() {
        return postsCount;
    }

    public void setPostsCount(int postsCount) {
        this.postsCount = postsCount;
    }

    public String getNameAa() {
        return nameAa;
    }

    public void setNameAa(String nameAa) {
        this.nameAa = nameAa;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    @Override
    public int getItemType() {
        // Returns USER only when all three tag markers are at their defaults: tag null or empty
        // (TextUtils.isEmpty checks both), createTime 0 and count 0. For example, tag "" with
        // createTime 0 and count 0 gives USER (2), while tag "" with count 3 gives TAG (1), and so
        // does any non-empty tag. User fields such as nickName play no part in the choice.
        if (TextUtils.isEmpty(tag) && createTime == 0 && count == 0) {
            return USER;
        } else {
            return TAG;
        }
    }
}
