/*
 * Holds one comment as Gson reads it from JSON: author and parent details, body text, counts,
 * money amounts, status values and a list of nested replies, plus a few flags that have no JSON
 * name. Each reply is itself a Comment, so a thread is a tree built from this one class. As a
 * MultiItemEntity it lets a multi-type list adapter choose a row layout through getItemType, which
 * looks only at whether replies is empty. Serializable lets the whole object, replies included,
 * pass through Java serialization.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Comment implements Serializable, MultiItemEntity, ICommentItem {
    @Expose
    @SerializedName("curatorMoney")
    private float curatorMoney;
    @Expose
    @SerializedName("follow")
    private boolean follow;
    @Expose
    @SerializedName("like")
    private boolean like;
    @Expose
    @SerializedName("commentStatus")
    private int commentStatus;
    private boolean clickFavorite;
    private boolean clickChildFavorite;
    private boolean startAnimator;
    @Expose
    @SerializedName("authorMoney")
    private float authorMoney;
    @Expose
    @SerializedName("createTime")
    private long createTime;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    /**
     * Part of ICommentItem, together with getPermlink and the replies accessors, so code written
     * against that interface can read a comment's author, permlink and children without knowing
     * this class.
     */
    @Override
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

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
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

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getMasterAuthor() {
        return masterAuthor;
    }

    public void setMasterAuthor(String masterAuthor) {
        this.masterAuthor = masterAuthor;
    }

    public String getMasterPermlink() {
        return masterPermlink;
    }

    public void setMasterPermlink(String masterPermlink) {
        this.masterPermlink = masterPermlink;
    }

    public String getParentAuthor() {
        return parentAuthor;
    }

    public void setParentAuthor(String parentAuthor) {
        this.parentAuthor = parentAuthor;
    }

    public String getParentNickName() {
        return parentNickName;
    }

    public void setParentNickName(String parentNickName) {
        this.parentNickName = parentNickName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to or clears it changes
     * what getItemType reports next.
     */
    @Override
    public ArrayList<Comment> getReplies() {
        return replies;
    }

    /**
     * Accepts null; getItemType treats a null list the same as an empty one and returns SINGLE.
     */
    @Override
    public void setReplies(ArrayList<Comment> replies) {
        this.replies = replies;
    }

    public int getRepliesNum() {
        return repliesNum;
    }

    public void setRepliesNum(int repliesNum) {
        this.repliesNum = repliesNum;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public float getAuthorMoney() {
        return authorMoney;
    }

    public void setAuthorMoney(float authorMoney) {
        this.authorMoney = authorMoney;
    }

    public String getParentPermlink() {
        return parentPermlink;
    }

    public void setParentPermlink(String parentPermlink) {
        this.parentPermlink = parentPermlink;
    }

    public float getCuratorMoney() {
        return curatorMoney;
    }

    public void setCuratorMoney(float curatorMoney) {
        this.curatorMoney = curatorMoney;
    }

    @Override
    public String getPermlink() {
        return permlink;
    }

    public void setPermlink(String permlink) {
        this.permlink = permlink;
    }

    public ArrayList<Mention> getSigns() {
        return signs;
    }

    public void setSigns(ArrayList<Mention> signs) {
        this.signs = signs;
    }

    /**
     * String fields start as empty strings, so a parsed comment whose JSON lacks the key still
     * returns a non-null value; an explicit JSON null for the key still leaves the field null.
     */
    @Expose
    @SerializedName("author")
    private String author = new String();
    @Expose
    @SerializedName("nickName")
    private String nickName = new String();
    @Expose
    @SerializedName("totalMoney")
    private float totalMoney;
    @Expose
    @SerializedName("headerUrl")
    private String headerUrl = new String();
    @Expose
    @SerializedName("headerDcSn")
    private String headerDcSn = new String();
    @Expose
    @SerializedName("body")
    private String body = new String();

    @Expose
    @SerializedName("type")
    private int type;
    @Expose
    @SerializedName("likeNum")
    private int likeNum;
    private String masterAuthor;
    private String masterPermlink;
    @Expose
    @SerializedName("parentAuthor")
    private String parentAuthor = new String();
    @Expose
    @SerializedName("parentNickName")
    private String parentNickName = new String();
    @Expose
    @SerializedName("repliesNum")
    private int repliesNum;
    /**
     * Each entry is a full Comment that may hold its own replies; repliesNum is a separate value
     * from JSON and is not computed from this list's size.
     */
    @Expose
    @SerializedName("replies")
    private ArrayList<Comment> replies = new ArrayList<>();

    @Expose
    @SerializedName("parentPermlink")
    private String parentPermlink = new String();
    @Expose
    @SerializedName("permlink")
    private String permlink = new String();

    @Expose
    @SerializedName("signs")
    private ArrayList<Mention> signs = new ArrayList<>();

    public boolean isClickFavorite() {
        return clickFavorite;
    }

    public void setClickFavorite(boolean clickFavorite) {
        this.clickFavorite = clickFavorite;
    }

    public boolean isClickChildFavorite() {
        return clickChildFavorite;
    }

    public void setClickChildFavorite(boolean clickChildFavorite) {
        this.clickChildFavorite = clickChildFavorite;
    }

    public boolean isStartAnimator() {
        return startAnimator;
    }

    public void setStartAnimator(boolean startAnimator) {
        this.startAnimator = startAnimator;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }
    /**
     * status is kept apart from commentStatus; only status feeds workStatusIsSettled.
     */
    @Expose
    @SerializedName("status")
    private int status;
    /**
     * Like masterAuthor, the topic fields have no JSON mapping and are set only through their
     * setters under an Expose-only Gson.
     */
    private String topicAuthor;
    private String topicPermlink;

    public String getTopicAuthor() {
        return topicAuthor;
    }

    public void setTopicAuthor(String topicAuthor) {
        this.topicAuthor = topicAuthor;
    }

    public String getTopicPermlink() {
        return topicPermlink;
    }

    public void setTopicPermlink(String topicPermlink) {
        this.topicPermlink = topicPermlink;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True only when status is exactly 1; every other value, including the default 0 when the JSON
     * has no status key, gives false.
     */
    public boolean workStatusIsSettled() {
        return status == 1;
    }
    @Expose
    @SerializedName("followingRemark")
    private String followingRemark = new String();
    @Expose
    @SerializedName("parentFollowingRemark")
    private String parentFollowingRemark = new String();

    /**
     * Example: replies null or of size 0 gives SINGLE (1); a list holding one reply gives MORE
     * (2). The adapter uses this value to pick the plain row or the row with a reply section.
     */
    @Override
    public int getItemType() {
        if (replies == null || replies.size() == 0) {
            return SINGLE;
        }
        return MORE;
    }

    /**
     * SINGLE and MORE are the only two values getItemType returns, so the comment adapter must
     * register a layout for each of them.
     */
    public static final int SINGLE = 1;
    public static final int MORE = 2;

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public String getParentFollowingRemark() {
        return parentFollowingRemark;
    }

    public void setParentFollowingRemark(String parentFollowingRemark) {
        this.parentFollowingRemark = parentFollowingRemark;
    }
}
