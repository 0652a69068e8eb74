/*
 * Pairs the list of a group's managers with a permissions number. The class only stores them;
 * neither value is checked or interpreted here.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * The managers of a group.
 */
public class GroupManagerResult {
    private List<UserInfoDetail> manages;
    private int permissions;

    public List<UserInfoDetail> getManages() {
        return manages;
    }

    public void setManages(List<UserInfoDetail> manages) {
        this.manages = manages;
    }

    public int getPermissions() {
        return permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }
}
