/*
 * A mutable holder with only a default constructor and plain getters and setters; no field is
 * checked or derived.
 */
package com.caldebex.photon.db.entity;

/**
 * Revenue notice; stored in revenue_table.
 */
public class RevenueEntity {
    private int id;
    /**
     * type and status are bare ints, 0 when never set, and this class gives their values no
     * meaning.
     */
    private int type;
    private String account;
    private String author;
    private String icon;
    /**
     * author and permlink are two separate strings, never joined here.
     */
    private String permlink;
    /**
     * A double, so amounts are binary fractions: 0.1 is held only approximately, and formatting
     * decides how it is shown.
     */
    private double money;
    /**
     * A long, 0 until set.
     */
    private long createTime;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPermlink() {
        return permlink;
    }

    public void setPermlink(String permlink) {
        this.permlink = permlink;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
