/*
 * Holds one energy record: an id, a type number, the power amount, the type of the related post,
 * that post's thumbnail and link, and the creation time.
 */
package com.caldebex.photon.model.bean;

/**
 * One energy consumption or charge record.
 */
public class PowerConsumpe {
    private int id;
    private int type;
    /**
     * power is a plain int. This class gives no meaning to type or to the sign of power.
     */
    private int power;
    private int postsType;
    private String photoThumbnailUrl;
    private String url;
    /**
     * createdTime is a long, unlike TransferDetail, which keeps its time as text.
     */
    private long createdTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    public String getPhotoThumbnailUrl() {
        return photoThumbnailUrl;
    }

    public void setPhotoThumbnailUrl(String photoThumbnailUrl) {
        this.photoThumbnailUrl = photoThumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
