/*
 * Plain holder of three values filled through setters, with no checks or rules between them. A
 * fresh instance holds status 0, feed 0.0 and groupCount 0 until set.
 */
package com.caldebex.photon.ui.groups;

/**
 * Whether the user may create a group; status 0 allowed.
 */
public class GroupPermission {
    private int status;
    private double feed;
    private int groupCount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getFeed() {
        return feed;
    }

    public void setFeed(double feed) {
        this.feed = feed;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }
}
