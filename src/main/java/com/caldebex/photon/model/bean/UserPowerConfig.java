/*
 * Holds integer power settings: a cost for each of posting, commenting, liking, transmitting and
 * liking a comment, plus powerRecoverMaxTime. It has only plain getters and setters, with no
 * checks on range or sign, so negative or zero costs pass through unchanged.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.INonProguard;

public class UserPowerConfig implements INonProguard {
    private int postConsume;
    private int commentConsume;
    private int likeConsume;
    private int transmitConsume;
    private int likeCommentConsume;
    /**
     * Stored as an int, while UserPowerInfo keeps its two time values as long.
     */
    private int powerRecoverMaxTime;

    public int getPostConsume() {
        return postConsume;
    }

    public void setPostConsume(int postConsume) {
        this.postConsume = postConsume;
    }

    public int getCommentConsume() {
        return commentConsume;
    }

    public void setCommentConsume(int commentConsume) {
        this.commentConsume = commentConsume;
    }

    public int getLikeConsume() {
        return likeConsume;
    }

    public void setLikeConsume(int likeConsume) {
        this.likeConsume = likeConsume;
    }

    public int getTransmitConsume() {
        return transmitConsume;
    }

    public void setTransmitConsume(int transmitConsume) {
        this.transmitConsume = transmitConsume;
    }

    public int getPowerRecoverMaxTime() {
        return powerRecoverMaxTime;
    }

    public void setPowerRecoverMaxTime(int powerRecoverMaxTime) {
        this.powerRecoverMaxTime = powerRecoverMaxTime;
    }

    public int getLikeCommentConsume() {
        return likeCommentConsume;
    }

    public void setLikeCommentConsume(int likeCommentConsume) {
        this.likeCommentConsume = likeCommentConsume;
    }
}
