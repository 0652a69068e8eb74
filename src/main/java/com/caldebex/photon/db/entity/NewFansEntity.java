/*
 * A mutable holder with a default constructor and plain getters and setters; no field is checked
 * or derived.
 */
package com.caldebex.photon.db.entity;

/**
 * New follower notice; stored in new_fans_table.
 */
public class NewFansEntity {
    /**
     * An int id, 0 until set.
     */
    private int id;
    private String account;
    /**
     * A long, like the other entities' createTime fields.
     */
    private long createTime;
    /**
     * fansName, fansNickName and fansHearderUrl are set independently; nothing keeps them in step.
     */
    private String fansName;
    private String fansNickName;
    private String fansHearderUrl;
    /**
     * status and type are bare ints, 0 when never set, and this class gives their values no
     * meaning.
     */
    private int status;
    /**
     * Stored as given, not parsed or checked as a url.
     */
    private String url;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getFansNickName() {
        return fansNickName;
    }

    public void setFansNickName(String fansNickName) {
        this.fansNickName = fansNickName;
    }

    public String getFansHearderUrl() {
        return fansHearderUrl;
    }

    public void setFansHearderUrl(String fansHearderUrl) {
        this.fansHearderUrl = fansHearderUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
}
