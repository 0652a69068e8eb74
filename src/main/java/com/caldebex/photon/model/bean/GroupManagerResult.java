package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * The managers of a group.
 */
public class GroupManagerResult {
    private List<UserInfoDetail> manages;

    public List<UserInfoDetail> getManages() {
        return manages;
    }

    public void setManages(List<UserInfoDetail> manages) {
        this.manages = manages;
    }
}
