/*
 * Carries a Weibo identity, its access token and the token's expiry, plus profile values, between
 * screens as a Parcelable; instances are filled through setters or rebuilt from a parcel.
 */
package com.caldebex.photon.model.bean.token;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Weibo account of a sign-in (uid, token and its expiry) with its profile; gender is "m" or "f".
 */
public class WeiboInfo implements Parcelable {
    private String uid;
    private String token;
    /**
     * A long, written with writeLong and read with readLong; changing its type on only one side
     * would misalign every field that follows.
     */
    private long expiretime;
    private String nickName;
    private String gender;
    private String avatar_large;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getExpiretime() {
        return expiretime;
    }

    public void setExpiretime(long expiretime) {
        this.expiretime = expiretime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar_large() {
        return avatar_large;
    }

    public void setAvatar_large(String avatar_large) {
        this.avatar_large = avatar_large;
    }

    public WeiboInfo() {
    }

    /**
     * Reads uid, token, expiretime, nickName, gender, avatar_large in the exact order
     * writeToParcel writes them; null strings come back as null.
     */
    protected WeiboInfo(Parcel in) {
        this.uid = in.readString();
        this.token = in.readString();
        this.expiretime = in.readLong();
        this.nickName = in.readString();
        this.gender = in.readString();
        this.avatar_large = in.readString();
    }

    /**
     * Required by Android under this name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<WeiboInfo> CREATOR = new Creator<WeiboInfo>() {
        @Override
        public WeiboInfo createFromParcel(Parcel source) {
            return new WeiboInfo(source);
        }

        @Override
        public WeiboInfo[] newArray(int size) {
            return new WeiboInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are held.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added later must be written here and read in the constructor at the same
        // position.
        dest.writeString(this.uid);
        dest.writeString(this.token);
        dest.writeLong(this.expiretime);
        dest.writeString(this.nickName);
        dest.writeString(this.gender);
        dest.writeString(this.avatar_large);
    }
}
