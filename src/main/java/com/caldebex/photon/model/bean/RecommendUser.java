/*
 * Holds one recommended account's display data (name, nickname, avatar URL, follower, following
 * and post counts, and a short bio) as a plain mutable bean. Instances travel between Android
 * components by Parcel: the Parcel constructor reads the fields back in the same order that
 * writeToParcel writes them. In a multi-type list adapter they all share item type 0.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RecommendUser implements Parcelable, MultiItemEntity {

    /**
     * Kept as an int rather than a boolean; this class gives its values no meaning and only
     * carries them through the Parcel.
     */
    private int recommendFollow;
    private String name;
    private String nickname;
    private String headerUrl;
    private int follower_count;
    private int following_count;
    private int post_count;
    private String brief;

    public RecommendUser() {
    }

    /**
     * Rebuilds an instance from a Parcel. Each read must match the type and position of the
     * matching write in writeToParcel, so a new field has to go in at the same place on both
     * sides, or every later field is read from the wrong bytes.
     */
    protected RecommendUser(Parcel in) {
        recommendFollow = in.readInt();
        name = in.readString();
        nickname = in.readString();
        headerUrl = in.readString();
        follower_count = in.readInt();
        following_count = in.readInt();
        post_count = in.readInt();
        brief = in.readString();
    }

    public int getRecommendFollow() {
        return recommendFollow;
    }

    public void setRecommendFollow(int recommendFollow) {
        this.recommendFollow = recommendFollow;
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

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public int getFollower_count() {
        return follower_count;
    }

    public void setFollower_count(int follower_count) {
        this.follower_count = follower_count;
    }

    public int getFollowing_count() {
        return following_count;
    }

    public void setFollowing_count(int following_count) {
        this.following_count = following_count;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.recommendFollow);
        dest.writeString(this.name);
        dest.writeString(this.nickname);
        dest.writeString(this.headerUrl);
        dest.writeInt(this.follower_count);
        dest.writeInt(this.following_count);
        dest.writeInt(this.post_count);
        dest.writeString(this.brief);
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the class; newArray only allocates
     * an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<RecommendUser> CREATOR = new Creator<RecommendUser>() {
        @Override
        public RecommendUser createFromParcel(Parcel source) {
            return new RecommendUser(source);
        }

        @Override
        public RecommendUser[] newArray(int size) {
            return new RecommendUser[size];
        }
    };

    @Override
    public int getItemType() {
        // Always 0, so every RecommendUser uses the same view type in a multi-item adapter.
        return 0;
    }
}
