/*
 * Describes a blog entry: its time string and numeric create time, author, nickname, avatar,
 * content, entry id and permlink, plus a follow flag, a remark and a reward. Gson fills it through
 * the @SerializedName keys, and it is Serializable so it can be passed whole. getItemType always
 * returns ITEM_TYPE (2), so every instance uses one layout in a multi-item adapter.
 */
package com.caldebex.photon.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Transmit implements Serializable, MultiItemEntity {
    /**
     * The constant view type that getItemType returns for every instance.
     */
    public static final int ITEM_TYPE = 2;
    /**
     * String fields start as empty strings rather than null, so their getters return non-null when
     * the JSON omits a key, because Gson builds this class through its implicit no-argument
     * constructor.
     */
    @SerializedName("blog_time")
    @Expose
    private String blog_time = new String();

    /**
     * A numeric timestamp kept apart from the string blog_time; this class never derives either
     * one from the other.
     */
    @SerializedName("blog_createTime")
    @Expose
    private long blog_createTime;

    @SerializedName("author")
    @Expose
    private String author = new String();

    @SerializedName("blog_nickname")
    @Expose
    private String blog_nickname = new String();

    @SerializedName("blog_headerUrl")
    @Expose
    private String blog_headerUrl = new String();

    /**
     * The JSON key is blogHeaderDcSn while the field is blog_headerDcSn; only this annotation
     * links the two, so changing it changes which JSON property fills the field.
     */
    @SerializedName("blogHeaderDcSn")
    @Expose
    private String blog_headerDcSn = new String();

    @SerializedName("blog")
    @Expose
    private String blog = new String();

    @SerializedName("entry_id")
    @Expose
    private int entry_id;


    @SerializedName("permlink")
    @Expose
    private String permlink = new String();

    /**
     * The field is named isFollow but its accessors are isFollow() and setFollow(), so bean-style
     * tools see a property called follow.
     */
    @SerializedName("isFollow")
    @Expose
    private boolean isFollow;

    /**
     * Has no Gson annotations, so a Gson created with excludeFieldsWithoutExposeAnnotation neither
     * reads nor writes it; it stays 0.0f until setReward is called.
     */
    private float reward;

    @SerializedName("blogFollowingRemark")
    @Expose
    private String blogFollowingRemark = new String();

    public String getBlogFollowingRemark() {
        return blogFollowingRemark;
    }

    public void setBlogFollowingRemark(String blogFollowingRemark) {
        this.blogFollowingRemark = blogFollowingRemark;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getBlog_time() {
        return blog_time;
    }

    public void setBlog_time(String blog_time) {
        this.blog_time = blog_time;
    }

    public long getBlog_createTime() {
        return blog_createTime;
    }

    public void setBlog_createTime(long blog_createTime) {
        this.blog_createTime = blog_createTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBlog_nickname() {
        return blog_nickname;
    }

    public void setBlog_nickname(String blog_nickname) {
        this.blog_nickname = blog_nickname;
    }

    public String getBlog_headerUrl() {
        return blog_headerUrl;
    }

    public void setBlog_headerUrl(String blog_headerUrl) {
        this.blog_headerUrl = blog_headerUrl;
    }

    public String getBlog_headerDcSn() {
        return blog_headerDcSn;
    }

    public void setBlog_headerDcSn(String blog_headerDcSn) {
        this.blog_headerDcSn = blog_headerDcSn;
    }

    public String getBlog() {
        return blog;
    }

    public void setBlog(String blog) {
        this.blog = blog;
    }

    public int getEntry_id() {
        return entry_id;
    }

    public float getReward() {
        return reward;
    }

    public void setReward(float reward) {
        this.reward = reward;
    }

    public void setEntry_id(int entry_id) {
        this.entry_id = entry_id;
    }

    public String getPermlink() {
        return permlink;
    }

    public void setPermlink(String permlink) {
        this.permlink = permlink;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
