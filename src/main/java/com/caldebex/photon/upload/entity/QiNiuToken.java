/*
 * Plain holder for an upload token and a key, set and read through getters and setters; both stay
 * null until set.
 */
package com.caldebex.photon.upload.entity;

/**
 * Upload token of the Qiniu storage.
 */
public class QiNiuToken {
    private String upToken;
    private String key;

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
