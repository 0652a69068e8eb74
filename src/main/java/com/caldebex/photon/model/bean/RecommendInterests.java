/*
 * Holds one interest the user can pick: a tag, an image url and a check flag. It is Serializable
 * so the selection can travel with it.
 */
package com.caldebex.photon.model.bean;

import java.io.Serializable;

/**
 * An interest to pick; check is the local selection.
 */
public class RecommendInterests implements Serializable {
    private String tag;
    private String imageUrl;
    /**
     * check starts false on every new object, so nothing is picked until setCheck(true) is called.
     */
    private boolean check;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
