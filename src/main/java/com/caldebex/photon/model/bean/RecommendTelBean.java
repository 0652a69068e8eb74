/*
 * Groups phone-contact entries into three lists of FollowListBean (followList, unfollowList and
 * unjoinList) with plain accessors. The nested FollowListBean is one contact entry. It can be
 * Java-serialized or parcelled, and it reports item type 881 so that a multi-item adapter can
 * choose its row layout. Its followLoading flag is parcelled along with the contact fields, so a
 * request that is still in progress survives a parcel round trip, but toString leaves it out.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer holder is neither Parcelable nor Serializable; only the list elements are.
 */
public class RecommendTelBean {

    /**
     * All three lists are null until set, and toString then prints them as null.
     */
    private List<FollowListBean> followList;
    private List<FollowListBean> unfollowList;
    private List<FollowListBean> unjoinList;

    public List<FollowListBean> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListBean> followList) {
        this.followList = followList;
    }

    public List<FollowListBean> getUnfollowList() {
        return unfollowList;
    }

    public void setUnfollowList(List<FollowListBean> unfollowList) {
        this.unfollowList = unfollowList;
    }

    public List<FollowListBean> getUnjoinList() {
        return unjoinList;
    }

    public void setUnjoinList(List<FollowListBean> unjoinList) {
        this.unjoinList = unjoinList;
    }

    @Override
    public String toString() {
        return "RecommendTelBean{" +
                "followList=" + followList +
                ", unfollowList=" + unfollowList +
                ", unjoinList=" + unjoinList +
                '}';
    }

    /**
     * Static, so entries can be created and parcelled without an outer RecommendTelBean. It is
     * Serializable and Parcelable at once, so it can travel either way, and the MultiItemEntity
     * interface supplies the adapter item type.
     */
    public static class FollowListBean implements Serializable, Parcelable,MultiItemEntity {
        /**
         * status : 3
         * followStatus : 0
         * followingRemark : null
         * headerUrl :
         * headerDcSn : xxx
         * joinPixbe : true
         * name :
         * nickname : null
         * phone : xxxx
         * phoneName :
         * follow : false
         */

        private int status;
        private int followStatus;
        private String followingRemark;
        private String headerUrl;
        private String headerDcSn;
        private boolean joinPixbe;
        private String name;
        private String nickname;
        private String phone;
        private String phoneName;
        private boolean follow;

        /**
         * Shows that a follow request for this contact is in progress. It is parcelled last, after
         * all the contact fields.
         */
        private boolean followLoading; // 是否关注中

        /**
         * The only constructor reads all twelve fields in the order writeToParcel writes them, so
         * instances come from CREATOR, from code in the same package or from a subclass.
         */
        protected FollowListBean(Parcel in) {
            status = in.readInt();
            followStatus = in.readInt();
            followingRemark = in.readString();
            headerUrl = in.readString();
            headerDcSn = in.readString();
            // A non-zero byte is read as true, matching the 1 or 0 that writeToParcel writes.
            joinPixbe = in.readByte() != 0;
            name = in.readString();
            nickname = in.readString();
            phone = in.readString();
            phoneName = in.readString();
            follow = in.readByte() != 0;
            // Read last because writeToParcel writes followLoading after follow.
            followLoading = in.readByte() != 0;
        }

        /**
         * Rebuilds FollowListBean objects and arrays from a Parcel through the protected
         * constructor.
         */
        public static final Creator<FollowListBean> CREATOR = new Creator<FollowListBean>() {
            @Override
            public FollowListBean createFromParcel(Parcel in) {
                return new FollowListBean(in);
            }

            @Override
            public FollowListBean[] newArray(int size) {
                return new FollowListBean[size];
            }
        };

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(int followStatus) {
            this.followStatus = followStatus;
        }

        public String getFollowingRemark() {
            return followingRemark;
        }

        public void setFollowingRemark(String followingRemark) {
            this.followingRemark = followingRemark;
        }

        public boolean isFollowLoading() {
            return followLoading;
        }

        public void setFollowLoading(boolean followLoading) {
            this.followLoading = followLoading;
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

        public boolean isJoinPixbe() {
            return joinPixbe;
        }

        public void setJoinPixbe(boolean joinPixbe) {
            this.joinPixbe = joinPixbe;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        @Override
        public String toString() {
            // Prints ten fields and leaves out headerDcSn and followLoading. Null strings print as
            // 'null' inside the quotes.
            return "FollowListBean{" +
                    "status=" + status +
                    ", followStatus=" + followStatus +
                    ", followingRemark='" + followingRemark + '\'' +
                    ", headerUrl='" + headerUrl + '\'' +
                    ", joinPixbe=" + joinPixbe +
                    ", name='" + name + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", phone='" + phone + '\'' +
                    ", phoneName='" + phoneName + '\'' +
                    ", follow=" + follow +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeInt(followStatus);
            dest.writeString(followingRemark);
            dest.writeString(headerUrl);
            dest.writeString(headerDcSn);
            dest.writeByte((byte) (joinPixbe ? 1 : 0));
            dest.writeString(name);
            dest.writeString(nickname);
            dest.writeString(phone);
            dest.writeString(phoneName);
            dest.writeByte((byte) (follow ? 1 : 0));
            // followLoading is written last so that the constructor's final readByte picks it up.
            dest.writeByte((byte) (followLoading ? 1 : 0));
        }

        /**
         * getItemType returns this constant for every entry, so an adapter can register a single
         * layout under 881 for all contact rows.
         */
        public static final int ITEM_TYPE = 881;

        @Override
        public int getItemType() {
            return ITEM_TYPE;
        }
    }
}
