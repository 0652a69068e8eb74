/*
 * Gson model for one page of InterestGroups. It extends PageInfo for the paging data and adds what
 * a screen needs before creating a group: how many more groups may be created, the pixt fee per
 * group, and a creation status code. Only the three non-deprecated fields have getters and
 * setters. The two deprecated flags still bind to their JSON keys but cannot be reached from
 * outside.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupPageInfo extends PageInfo<InterestGroups> {
    //是否可以创建
    @Expose
    @SerializedName("createGroup")
    @Deprecated
    private boolean canCreateGroup;

    @Expose
    @SerializedName("groupExists")
    @Deprecated
    private boolean groupExists;
    //可以创建的个数
    @SerializedName("createGroupCount")
    @Expose
    private int createGroupCount;

    //创建一个分组需要的pixt数量
    @SerializedName("groupCreateFee")
    @Expose
    private float createGroupPixt;

    //创建状态
    @SerializedName("create")
    @Expose
    private int status;

    public int getCreateGroupCount() {
        return createGroupCount;
    }

    public void setCreateGroupCount(int createGroupCount) {
        this.createGroupCount = createGroupCount;
    }

    public float getCreateGroupPixt() {
        return createGroupPixt;
    }

    public void setCreateGroupPixt(float createGroupPixt) {
        this.createGroupPixt = createGroupPixt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
