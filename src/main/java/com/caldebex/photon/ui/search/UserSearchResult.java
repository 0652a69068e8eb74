/*
 * Holds one user returned by a search, with Gson-mapped profile fields. These are the name, header
 * image values, brief, counts, creation time, follow flag and remark. It also carries a local
 * followLoading flag. Plain getters and setters expose every field. getSearchItemType marks the
 * object as a user result for ISearchResult consumers.
 */
package com.caldebex.photon.ui.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSearchResult implements ISearchResult {

    @Expose
    @SerializedName("brief")
    private String brief;
    /**
     * When created through the no-argument constructor, these string fields start as empty
     * strings. They stay empty rather than null if the JSON omits their keys; brief and
     * followingRemark have no initializer and stay null.
     */
    @Expose
    @SerializedName("author")
    private String author = new String();
    @Expose
    @SerializedName("nickName")
    private String nickName = new String();
    @Expose
    @SerializedName("headerUrl")
    private String headerUrl = new String();
    @Expose
    @SerializedName("headerDcSn")
    private String headerDcSn = new String();
    @Expose
    @SerializedName("nameAa")
    private String nameAa = new String();
    /**
     * Primitive counts, the time and the follow flag default to 0 or false when absent from the
     * JSON.
     */
    @Expose
    @SerializedName("fansCount")
    private int fansCount;
    @Expose
    @SerializedName("postsCount")
    private int postsCount;
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("followCount")
    private int followCount;
    @Expose
    @SerializedName("follow")
    private boolean follow;
    @Expose
    @SerializedName("followingRemark")
    private String followingRemark;

    /**
     * Carries no serialization annotations and is changed only through its setter here.
     */
    private boolean followLoading;//是否正在提交观察后端处理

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

    public String getNameAa() {
        return nameAa;
    }

    public void setNameAa(String nameAa) {
        this.nameAa = nameAa;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getPostsCount() {
        return postsCount;
    }

    public void setPostsCount(int postsCount) {
        this.postsCount = postsCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public boolean isFollowLoading() {
        return followLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        this.followLoading = followLoading;
    }

    /**
     * Changes only the local flag; neither this setter nor setFollowLoading touches followCount or
     * fansCount.
     */
    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    /**
     * Always returns the user type constant, whatever the field values.
     */
    @Override
    public int getSearchItemType() {
        return SearchConstants.TYPE_USER;
    }
}
