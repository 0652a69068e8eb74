package com.caldebex.photon.ui.groups;

/**
 * Whether the user may create a group; status 0 allowed.
 */
public class GroupPermission {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
