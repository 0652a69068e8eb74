/*
 * Carries a WeChat identity and profile between screens as a Parcelable, so a sign-in that found
 * no account can hand them on to registration.
 */
package com.caldebex.photon.model.bean.token;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * WeChat account of a sign-in not yet registered (openid/unionid and profile).
 */
public class WeChatInfo implements Parcelable {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    /**
     * An int, unlike the string gender of WeiboInfo.
     */
    private int sex;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public WeChatInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes: four strings, then the int; readString gives
     * back null for a field written as null.
     */
    protected WeChatInfo(Parcel in) {
        this.openid = in.readString();
        this.unionid = in.readString();
        this.nickname = in.readString();
        this.headimgurl = in.readString();
        this.sex = in.readInt();
    }

    /**
     * Used by Android to recreate the object from a parcel, for example when it arrives through
     * Intent extras.
     */
    public static final Creator<WeChatInfo> CREATOR = new Creator<WeChatInfo>() {
        @Override
        public WeChatInfo createFromParcel(Parcel source) {
            return new WeChatInfo(source);
        }

        @Override
        public WeChatInfo[] newArray(int size) {
            return new WeChatInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order openid, unionid, nickname, headimgurl, sex is the contract the Parcel
        // constructor relies on.
        dest.writeString(this.openid);
        dest.writeString(this.unionid);
        dest.writeString(this.nickname);
        dest.writeString(this.headimgurl);
        dest.writeInt(this.sex);
    }
}
