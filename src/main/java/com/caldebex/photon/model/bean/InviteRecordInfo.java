/*
 * Carries one invite record row as four strings that are set from outside and read through
 * getters.
 */
package com.caldebex.photon.model.bean;

/**
 * One invited friend of the invite record list: the friend's account and avatar, the coins the
 * invite earned and the server's description of the invite.
 */
public class InviteRecordInfo {
    private String account;
    private String avatar;
    /**
     * coin is text, not a number, so it is kept exactly as delivered; adding values together would
     * need parsing first.
     */
    private String coin;
    private String des;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
