/*
 * Serializable server model for a post-publish pop-up; popup is 0 unless set, so nothing shows
 * until it is 1, and title and body may be null.
 */
package com.caldebex.photon.model;

import java.io.Serializable;

/**
 * Pop-up to show after publishing; popup 1 shows it.
 */
public class PostPop implements Serializable {
    private int popup;
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public int getPopup() {
        return popup;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }
}
