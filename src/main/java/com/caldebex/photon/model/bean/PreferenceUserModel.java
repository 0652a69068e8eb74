/*
 * Holds one user entry of a preference list: the name, a remark, follower and post counts, the
 * follow state, the user's detail object and a list of hot posts. It is Serializable, so the
 * nested detail object and the post list are written along with it.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A user of a preference list with follower/post counts and hot works.
 */
public class PreferenceUserModel implements Serializable {
    private String name;
    private String followingRemark;
    /**
     * The snake_case names are kept as they stand in the fields and accessors. Default
     * serialization uses field names, so renaming a field changes the serialized form.
     */
    private int follower_count;
    private int post_count;
    private boolean is_follow;
    private UserInfoDetailBean userInfoDetail;
    private List<DiscoverHotspot> hotPosts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    /**
     * The boolean getter adds an is prefix on top of the field's own is_ prefix.
     */
    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public UserInfoDetailBean getUserInfoDetail() {
        return userInfoDetail;
    }

    public void setUserInfoDetail(UserInfoDetailBean userInfoDetail) {
        this.userInfoDetail = userInfoDetail;
    }

    public List<DiscoverHotspot> getHotPosts() {
        return hotPosts;
    }

    public void setHotPosts(List<DiscoverHotspot> hotPosts) {
        this.hotPosts = hotPosts;
    }
}
