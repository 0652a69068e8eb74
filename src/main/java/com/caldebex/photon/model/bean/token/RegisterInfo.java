/*
 * Gathers everything a new account is created with into one request object; callers fill only the
 * fields their sign-up path has and leave the rest unset, and nothing here checks that the fields
 * agree.
 */
package com.caldebex.photon.model.bean.token;

/**
 * Sign-up request: account, password (MD5), profile, generated keys and the bound WeChat/Weibo account.
 */
public class RegisterInfo {
    private String phone;
    private String password;
    private String nickname;
    private String avatar;
    /**
     * An int here, whereas WeiboInfo keeps gender as the string "m" or "f", so a Weibo sign-up
     * must convert before setting it.
     */
    private int gender;
    private String invitationCode;
    /**
     * The key material created on the device for the account; it is sent as set and never checked
     * here.
     */
    private AccountKeys keys;
    /**
     * snsOpenId and unionid identify a WeChat account; fields for a service not used in this
     * sign-up stay null.
     */
    private String snsOpenId;
    private String unionid;
    /**
     * weiboId and weiboNickName identify a Weibo account and stay null when sign-up is not via
     * Weibo.
     */
    private String weiboId;
    private String weiboNickName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public AccountKeys getKeys() {
        return keys;
    }

    public void setKeys(AccountKeys keys) {
        this.keys = keys;
    }

    public String getSnsOpenId() {
        return snsOpenId;
    }

    public void setSnsOpenId(String snsOpenId) {
        this.snsOpenId = snsOpenId;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }
}
