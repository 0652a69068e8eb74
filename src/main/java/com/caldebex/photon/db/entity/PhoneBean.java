/*
 * A mutable holder with only a default constructor; fields start null or 0.
 */
package com.caldebex.photon.db.entity;

/**
 * Contact read from the address book, kept per account in t_phone.
 */
public class PhoneBean {
    private int id;
    /**
     * A String, so leading zeros and a leading plus sign survive.
     */
    private String tel;
    private String name;
    /**
     * name and pixName are separate fields, set apart and never compared here.
     */
    private String pixName;
    /**
     * A bare int, 0 when never set.
     */
    private int tag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPixName() {
        return pixName;
    }

    public void setPixName(String pixName) {
        this.pixName = pixName;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
