/*
 * Holds one message-list entry: ids, texts, the acting user's name and avatar, and the post type.
 * Most strings start empty, so callers get "" rather than null for unset values. Two entries count
 * as equal when both id and userAccount match, which lets list operations that depend on equals,
 * such as contains, find the same message again.
 */
package com.caldebex.photon.model.bean;

import android.text.TextUtils;

public class MessageItem {

    /**
     * Mention limit of 20 kept here, separate from MentionBean's limit of 10.
     */
    public static final int MAX_MENTION_COUNT = 20;

    private long id;
    private String icon = new String();
    private String body = new String();
    private String title = new String();
    private long createTime = 0;
    private String url = new String();
    /**
     * Any value given to setType replaces this default.
     */
    private int type = 1;// Default 1
    private String opNickname = new String();
    private String opHeaderUrl = new String();

    private String followingRemark = new String();
    private String userAccount = new String();
    /**
     * The only String field without an initializer, so it stays null until setOpAccount is called.
     */
    private String opAccount;

    /**
     * Held as a single string rather than a list; any splitting into separate images happens
     * outside this class.
     */
    private String images = new String();

    /**
     * Starts at 0 until setPostsType sets it.
     */
    private int postsType = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOpNickname() {
        return opNickname;
    }

    public void setOpNickname(String opNickname) {
        this.opNickname = opNickname;
    }

    public String getOpHeaderUrl() {
        return opHeaderUrl;
    }

    public void setOpHeaderUrl(String opHeaderUrl) {
        this.opHeaderUrl = opHeaderUrl;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public String getOpAccount() {
        return opAccount;
    }

    public void setOpAccount(String opAccount) {
        this.opAccount = opAccount;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postType) {
        this.postsType = postType;
    }

    /**
     * Requires both fields to match: ids 5 and 5 with accounts "a" and "a" are equal, while ids 5
     * and 5 with accounts "a" and "b" are not. Because instanceof is used, a subclass instance can
     * compare equal. Null and other types return false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof MessageItem) {
            return (this.getId() == ((MessageItem) obj).getId()) &&
                    TextUtils.equals(getUserAccount(), (((MessageItem) obj).getUserAccount()));
        }
        return false;
    }
}
