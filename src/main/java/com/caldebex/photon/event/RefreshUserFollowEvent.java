/*
 * Immutable event describing one user whose follow state changed: account, avatar and nickname for
 * display, plus the new status. The constructor checks nothing, so any of the strings may be null.
 */
package com.caldebex.photon.event;

/**
 * 关注/取消关注用户; status is true when the account is now followed.
 */
public class RefreshUserFollowEvent {

    private String account;
    private String avatar;
    private String nickName;
    private boolean status;

    public RefreshUserFollowEvent(String account, String avatar, String nickName, boolean status) {
        this.account = account;
        this.avatar = avatar;
        this.nickName = nickName;
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public boolean isStatus() {
        return status;
    }
}
