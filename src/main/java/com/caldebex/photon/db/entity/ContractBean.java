/*
 * Plain mutable holder for a contact's id, nickname, following value, header image URL, letters,
 * remark and account. Every getter returns its field as stored, with no validation or defaults, so
 * string fields stay null and id stays 0 until set.
 */
package com.caldebex.photon.db.entity;

public class ContractBean {
    private int id;
    private String nickName;
    private String following;
    private String headerUrl;
    private String letters;
    private String followingRemake;
    private String account;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFollowing() {
        return following;
    }

    public void setFollowing(String following) {
        this.following = following;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getFollowingRemake() {
        return followingRemake;
    }

    public void setFollowingRemake(String followingRemake) {
        this.followingRemake = followingRemake;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
