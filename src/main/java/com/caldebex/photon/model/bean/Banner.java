/*
 * Serializable bean for one banner or activity card, filled from the server's JSON and read
 * through plain getters and setters, with no logic of its own.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * Banner or activity card; activitySwitch 0 running, 1 ended, 2 selecting.
 */
public class Banner implements Serializable {
    private int id;
    private String title;
    private String imgUri;
    /**
     * A float that stays 0 when the server sends none, so any caller sizing an image by it must
     * handle zero.
     */
    private float imgProportion;
    /**
     * Kept apart from targetUri; this class never falls back from one to the other.
     */
    private String imageJumpUri;
    private String targetUri;
    private int type;
    /**
     * Meant to hold the 0, 1 or 2 from the class comment, but nothing here checks that range.
     */
    private int activitySwitch;
    /**
     * A long, so values beyond int range fit.
     */
    private long lastTime;
    /**
     * Stays 0 when absent, like every other numeric field here.
     */
    private int pageNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUri() {
        return imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public float getImgProportion() {
        return imgProportion;
    }

    public void setImgProportion(float imgProportion) {
        this.imgProportion = imgProportion;
    }

    public String getImageJumpUri() {
        return imageJumpUri;
    }

    public void setImageJumpUri(String imageJumpUri) {
        this.imageJumpUri = imageJumpUri;
    }

    public String getTargetUri() {
        return targetUri;
    }

    public void setTargetUri(String targetUri) {
        this.targetUri = targetUri;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getActivitySwitch() {
        return activitySwitch;
    }

    public void setActivitySwitch(int activitySwitch) {
        this.activitySwitch = activitySwitch;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
