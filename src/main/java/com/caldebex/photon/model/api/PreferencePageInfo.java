/*
 * Extends the page holder with two strings, lastFlag and snap, kept exactly as received; nothing
 * here reads or checks them.
 */
package com.caldebex.photon.model.api;

/**
 * A page of items as PageInfo.
 */
public class PreferencePageInfo<T> extends PageInfo<T> {
    private String lastFlag;
    private String snap;

    public String getLastFlag() {
        return lastFlag;
    }

    public void setLastFlag(String lastFlag) {
        this.lastFlag = lastFlag;
    }

    public String getSnap() {
        return snap;
    }

    public void setSnap(String snap) {
        this.snap = snap;
    }
}
