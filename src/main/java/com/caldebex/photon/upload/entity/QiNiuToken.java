package com.caldebex.photon.upload.entity;

/**
 * Upload token of the Qiniu storage.
 */
public class QiNiuToken {
    private String upToken;

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }
}
