/*
 * Serializable row for follower and following lists that mixes the server's relation fields with
 * fields the list itself updates. Parsed JSON fills the server fields. The list-side fields keep
 * their defaults of 0 or false until a setter changes them. As plain fields, they are serialized
 * along with the rest whenever the bean is passed on.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A follow relation (follower/following account with profile); follow is 0 none, 1 I follow, 2 mutual. followLevel, type, followLoading and selected are list state.
 */
public class FollowDetail implements Serializable {
    /**
     * A String here, unlike the numeric ids of the other beans.
     */
    private String id;
    private String follower;
    private String following;
    private String nickName;
    private String headerUrl;
    private String headerDcSn;
    private String brief;
    private String followingRemark;
    /**
     * Keeps its snake_case name, so the accessors are getFollow_time and setFollow_time and the
     * key must be follow_time; createTime below is a separate numeric time.
     */
    private String follow_time;
    private long createTime;
    /**
     * Only the values 0, 1 and 2 are described in the class comment, and nothing here rejects
     * others.
     */
    private int follow;
    /**
     * Counts are ints that stay 0 when absent.
     */
    private int fansNum;
    private int postCount;
    /**
     * Null when the server sends no list.
     */
    private List<String> what;
    private int followLevel;
    private int type;
    /**
     * Separate from follow; this class gives status no meaning.
     */
    private int status;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean followLoading;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFollower() {
        return follower;
    }

    public void setFollower(String follower) {
        this.follower = follower;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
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

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFollow() {
        return follow;
    }

    /**
     * Stores any int, so moving a row between 0, 1 and 2 is left to the caller.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public List<String> getWhat() {
        return what;
    }

    public void setWhat(List<String> what) {
        this.what = what;
    }

    public int getFollowLevel() {
        return followLevel;
    }

    public void setFollowLevel(int followLevel) {
        this.followLevel = followLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Named with the boolean getter convention, so Kotlin reads it as the property
     * isFollowLoading.
     */
    public boolean isFollowLoading() {
        return followLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        this.followLoading = followLoading;
    }

    /**
     * Kotlin reads this boolean getter as the property isSelected.
     */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
