/*
 * Extends the user detail record with a memberStatus read from JSON and a showAllLine flag that
 * has no @Expose. Equality depends on the user name alone.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMemberManageUser extends UserInfoDetail {

    @Expose
    @SerializedName("memberStatus")
    private int memberStatus;

    private boolean showAllLine;

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public boolean getShowAllLine() {
        return showAllLine;
    }

    public void setShowAllLine(boolean showAllLine) {
        this.showAllLine = showAllLine;
    }

    /**
     * Two members are equal when their getName values match, whatever their status or flag.
     * getName is called on the argument first, so a null name there throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof GroupMemberManageUser) {
            return ((GroupMemberManageUser) obj).getName().equals(this.getName());
        }
        return false;
    }
}
