/*
 * Serializable message record holding a fan's account, name, nickname, header URL, link URL, type
 * and following remark, with createTime taken from BaseMessage. Apart from plain accessors, the
 * class defines equality by fansName alone. Its toString prints every field, including the
 * inherited createTime.
 */
package com.caldebex.photon.ui.account.message.pojo;

import android.text.TextUtils;

import java.io.Serializable;

public class FansMessage extends BaseMessage implements Serializable {

    private String account;
    private String fansHearderUrl;
    private String fansNickName;
    private String fansName;

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    private String followingRemark;

    private String url; // link url
    private int type;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getFansName() {
        return fansName;
    }

    public void setFansName(String fansName) {
        this.fansName = fansName;
    }

    public String getFansNickName() {
        return fansNickName;
    }

    public void setFansNickName(String fansNickName) {
        this.fansNickName = fansNickName;
    }

    public String getFansHearderUrl() {
        return fansHearderUrl;
    }

    public void setFansHearderUrl(String fansHearderUrl) {
        this.fansHearderUrl = fansHearderUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Two FansMessage objects are equal when their fansName values match, whatever their
        // account, url or type. TextUtils.equals treats two nulls as equal, so messages without a
        // name all compare equal to each other.
        if (obj instanceof FansMessage) {
            return TextUtils.equals(((FansMessage) obj).getFansName(), getFansName());
        }
        // Any object that is not a FansMessage is compared by BaseMessage's equals.
        return super.equals(obj);
    }

    @Override
    public String toString() {
        // createTime is not declared here; it comes from BaseMessage.
        return "FansMessage{" +
                "account='" + account + '\'' +
                ", fansName='" + fansName + '\'' +
                ", fansNickName='" + fansNickName + '\'' +
                ", fansHearderUrl='" + fansHearderUrl + '\'' +
                ", url='" + url + '\'' +
                ", type=" + type +
                ", followingRemark='" + followingRemark + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
