/*
 * Wraps a user profile and an integer version for JSON parsing, reading the profile from the
 * "account" key into proFile.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoDetailBean implements Serializable {
    /**
     * proFile starts as an empty UserInfoDetail, so it is non-null unless JSON supplies null or a
     * caller sets null.
     */
    @Expose
    @SerializedName("account")
    private UserInfoDetail proFile = new UserInfoDetail();
    @Expose
    @SerializedName("version")
    private int version;

    public UserInfoDetail getProFile() {
        return proFile;
    }

    public void setProFile(UserInfoDetail proFile) {
        this.proFile = proFile;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
