package com.caldebex.photon.model;

import java.io.Serializable;

/**
 * Pop-up to show after publishing; popup 1 shows it.
 */
public class PostPop implements Serializable {
    private int popup;

    public int getPopup() {
        return popup;
    }

    public void setPopup(int popup) {
        this.popup = popup;
    }
}
