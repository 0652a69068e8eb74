/*
 * Adds a groupPermissions int to a paged result, so one response carries both a page of items and
 * a permission value.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;

public class GroupMemberWrapper<T> extends PageInfo<T> {

    private int groupPermissions;

    public int getGroupPermissions() {
        return groupPermissions;
    }

    public void setGroupPermissions(int groupPermissions) {
        this.groupPermissions = groupPermissions;
    }

}
