/*
 * A mutable holder with only the default constructor; every field starts null or 0 and is filled
 * through setters.
 */
package com.caldebex.photon.db.entity;

/**
 * Last group announcement seen by an account; stored in t_group_bulletin.
 */
public class GroupBulletinEntity {
    private int id;
    /**
     * groupName and userAccount together name whose bulletin this is.
     */
    private String groupName;
    private String userAccount;
    /**
     * The bulletin text, null until set.
     */
    private String lastBulletin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getLastBulletin() {
        return lastBulletin;
    }

    public void setLastBulletin(String lastBulletin) {
        this.lastBulletin = lastBulletin;
    }
}
