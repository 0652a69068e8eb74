/*
 * One earnings record that also serves as a row in the grouped record list. Besides the server
 * fields, it carries itemType, which IEarningsType exposes to that list. Apart from the itemType
 * default, all accessors are plain.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.ui.account.earning.record.IEarningsType;

/**
 * One earnings record; its item type places it in the grouped record list.
 */
public class EarningsInfo implements IEarningsType {
    private int id;
    private int type;
    /**
     * The parser fills this only from a key spelled the same way, sataus, and the accessors keep
     * that spelling.
     */
    private int sataus;
    private String title;
    private String icon;
    /**
     * A String, so the amount is kept exactly as sent; nothing here rounds or formats it.
     */
    private String money;
    private String url;
    private int postsType;
    private long createTime;
    /**
     * Separate from createTime; both are longs that stay 0 when absent.
     */
    private long cashoutTime;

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

    public int getSataus() {
        return sataus;
    }

    public void setSataus(int sataus) {
        this.sataus = sataus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPostsType() {
        return postsType;
    }

    public void setPostsType(int postsType) {
        this.postsType = postsType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getCashoutTime() {
        return cashoutTime;
    }

    public void setCashoutTime(long cashoutTime) {
        this.cashoutTime = cashoutTime;
    }

    /**
     * Starts as TYPE_EARNINGS_ITEM from IEarningsType because the implicit no-argument constructor
     * runs this initializer, so every parsed record is an earnings row unless setItemType changes
     * it.
     */
    private int itemType = TYPE_EARNINGS_ITEM;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Lets the same class stand for another row kind without needing a separate type.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
