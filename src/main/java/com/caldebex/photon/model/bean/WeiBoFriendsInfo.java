/*
 * Holds one Weibo friend entry (name and nickname strings, header URL and header DcSn, Weibo
 * nickname and id, and an integer follow status) and carries it between Android components as a
 * Parcel. The protected constructor reads back exactly what writeToParcel writes, in the same
 * order, so the two must be edited together. CREATOR is the entry point Android calls to rebuild
 * instances. Getters and setters do no checking, so any String may stay null and followStatus may
 * stay 0.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldebex.photon.utils.INonProguard;

public class WeiBoFriendsInfo implements INonProguard, Parcelable {
    private String followNikeName;
    private String headerUrl;
    private String headerDcSn;
    private String name;
    private String nickname;
    private String weiboNickname; //微博昵称
    private String weiboUid; //微博id
    private int followStatus;

    /**
     * Leaves every String null and followStatus 0 until a caller fills them through the setters.
     */
    public WeiBoFriendsInfo() {
    }

    /**
     * Reads seven strings and then one int, in the exact order writeToParcel writes them.
     * Reordering a field, or adding one on only one side, shifts every later value.
     */
    protected WeiBoFriendsInfo(Parcel in) {
        followNikeName = in.readString();
        headerUrl = in.readString();
        headerDcSn = in.readString();
        name = in.readString();
        nickname = in.readString();
        weiboNickname = in.readString();
        weiboUid = in.readString();
        followStatus = in.readInt();
    }

    /**
     * Any String may be null: Parcel.writeString records the null and readString returns null, so
     * unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(followNikeName);
        dest.writeString(headerUrl);
        dest.writeString(headerDcSn);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(weiboNickname);
        dest.writeString(weiboUid);
        dest.writeInt(followStatus);
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR through reflection, so it must stay public
     * static final.
     */
    public static final Creator<WeiBoFriendsInfo> CREATOR = new Creator<WeiBoFriendsInfo>() {
        @Override
        public WeiBoFriendsInfo createFromParcel(Parcel in) {
            return new WeiBoFriendsInfo(in);
        }

        @Override
        public WeiBoFriendsInfo[] newArray(int size) {
            return new WeiBoFriendsInfo[size];
        }
    };

    public String getFollowNikeName() {
        return followNikeName;
    }

    public void setFollowNikeName(String followNikeName) {
        this.followNikeName = followNikeName;
    }

    public String getWeiboNickname() {
        return weiboNickname;
    }

    public void setWeiboNickname(String weiboNickname) {
        this.weiboNickname = weiboNickname;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getHeaderDcSn() {
        return headerDcSn;
    }

    public void setHeaderDcSn(String headerDcSn) {
        this.headerDcSn = headerDcSn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getWeiboUid() {
        return weiboUid;
    }

    public void setWeiboUid(String weiboUid) {
        this.weiboUid = weiboUid;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public String toString() {
        return "WeiBoFriendsInfo{" +
                "followNikeName='" + followNikeName + '\'' +
                ", headerUrl='" + headerUrl + '\'' +
                ", name='" + name + '\'' +
                ", nickname='" + nickname + '\'' +
                ", weiboNickname='" + weiboNickname + '\'' +
                ", weiboUid='" + weiboUid + '\'' +
                ", followStatus=" + followStatus +
                '}';
    }
}
