/*
 * Models one account profile: identity, follow state, several counts, balance strings, a JSON
 * metadata string, hot posts and badges. Gson fills the @SerializedName fields from JSON, while
 * unannotated fields such as followLevel, recommendFollow, badges and nftStatus are set by callers
 * or restored from a Parcel. The Parcel constructor and writeToParcel must list every field in one
 * shared order. setIs_follow pushes the follow flag down into each hot post, and getUserInfoDetail
 * parses json_metadata into a UserInfoDetailBean on each call.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 个人信息
 */
public class UserInfo implements Parcelable, MultiItemEntity {

    /**
     * String fields with an initializer return non-null when the JSON lacks their key;
     * followingRemark and both lists have no default and can be null.
     */
    @SerializedName("id")
    @Expose
    private String id = new String();

    @SerializedName("name")
    @Expose
    private String name = new String();


    /**
     * Change this through setIs_follow, which also updates the hot posts; assigning it any other
     * way would leave them out of step.
     */
    @SerializedName("is_follow")
    @Expose
    private boolean is_follow;

    @SerializedName("follower_count")
    @Expose
    private int follower_count;

    @SerializedName("following_count")
    @Expose
    private int following_count;

    @SerializedName("mined")
    @Expose
    private boolean mined;

    @SerializedName("post_count")
    @Expose
    private int post_count;

    @SerializedName("transmit_count")
    @Expose
    private int transmit_count;

    @SerializedName("withdrawn")
    @Expose
    private int withdrawn;

    /**
     * Derived rather than stored: true only when followLevel equals 1, so any other level,
     * including the default 0, gives false.
     */
    public boolean isSpecFollow() {
        return followLevel == 1;
    }

    @SerializedName("power")
    @Expose
    private int power;

    @SerializedName("group_count")
    @Expose
    private int group_count;

    @SerializedName("json_metadata")
    @Expose
    private String json_metadata = new String();

    @SerializedName("is_frist_login")
    @Expose
    private boolean is_frist_login;


    @SerializedName("balance")
    @Expose
    private String balance = new String();

    @SerializedName("total_asset")
    @Expose
    private String total_asset = new String();

    @SerializedName("nameAa")
    @Expose
    private String nameAa = new String();

    @SerializedName("collection_count")
    @Expose
    private int collection_count;

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    @SerializedName("followingRemark")
    @Expose
    private String followingRemark;

    /**
     * The JSON key private_key differs from the field name privateKey; only the annotation links
     * them.
     */
    @SerializedName("private_key")
    @Expose
    private String privateKey = new String();

    /**
     * hotPosts is filled from JSON, but badges has no annotation and is set only through setBadges
     * or the Parcel.
     */
    @SerializedName("hotPosts")
    @Expose
    private List<DiscoverHotspot> hotPosts;

    private List<MedalResult.Badge> badges;

    public List<DiscoverHotspot> getHotPosts() {
        return hotPosts;
    }

    public void setHotPosts(List<DiscoverHotspot> hotPosts) {
        this.hotPosts = hotPosts;
    }

    public List<MedalResult.Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<MedalResult.Badge> badges) {
        this.badges = badges;
    }

    /**
     * True only for the value 1; the setter accepts any int, so 2 or -1 read as false, as does the
     * initial 0.
     */
    public boolean isRecommendFollow() {
        return recommendFollow == 1;
    }

    public void setRecommendFollow(int recommendFollow) {
        this.recommendFollow = recommendFollow;
    }

    private int recommendFollow = 0;

    private int followLevel;
    private int contributorStatus;

    public int getFollowLevel() {
        return followLevel;
    }

    public void setFollowLevel(int followLevel) {
        this.followLevel = followLevel;
    }

    public int getContributorStatus() {
        return contributorStatus;
    }

    public void setContributorStatus(int contributorStatus) {
        this.contributorStatus = contributorStatus;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
        // Copies the new value onto each hot post so their follow state matches this account's; a
        // null or empty list is skipped. With three hot posts, setIs_follow(true) calls
        // setFollow(true) three times.
        if (hotPosts!= null && hotPosts.size() > 0) {
            for (int i = 0; i < hotPosts.size(); i++) {
                hotPosts.get(i).setFollow(is_follow);
            }
        }
    }

    /**
     * Not mapped from JSON, but still written to the Parcel, so it survives a round trip.
     */
    private boolean followLoading;

    public boolean isFollowLoading() {
        return followLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        this.followLoading = followLoading;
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

    public boolean isMined() {
        return mined;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getJson_metadata() {
        return json_metadata;
    }

    public void setJson_metadata(String json_metadata) {
        this.json_metadata = json_metadata;
    }

    public void setMined(boolean mined) {
        this.mined = mined;
    }

    public int getWithdrawn() {
        return withdrawn;
    }

    public void setWithdrawn(int withdrawn) {
        this.withdrawn = withdrawn;
    }

    public boolean isIs_frist_login() {
        return is_frist_login;
    }

    public void setIs_frist_login(boolean is_frist_login) {
        this.is_frist_login = is_frist_login;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotal_asset() {
        return total_asset;
    }

    public void setTotal_asset(String total_asset) {
        this.total_asset = total_asset;
    }

    public String getNameAa() {
        return nameAa;
    }

    public void setNameAa(String nameAa) {
        this.nameAa = nameAa;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public int getTransmit_count() {
        return transmit_count;
    }

    public void setTransmit_count(int transmit_count) {
        this.transmit_count = transmit_count;
    }

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }


    public int getCollection_count() {
        return collection_count;
    }

    public void setCollection_count(int collection_count) {
        this.collection_count = collection_count;
    }

    public UserInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A boolean comes back from a
     * byte, where any non-zero value is true. Adding, removing or moving a field on only one side
     * shifts every later read onto the wrong data.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        nameAa = in.readString();
        is_follow = in.readByte() != 0;
        follower_count = in.readInt();
        following_count = in.readInt();
        mined = in.readByte() != 0;
        post_count = in.readInt();
        transmit_count = in.readInt();
        withdrawn = in.readInt();
        power = in.readInt();
        group_count = in.readInt();
        json_metadata = in.readString();
        is_frist_login = in.readByte() != 0;
        balance = in.readString();
        total_asset = in.readString();
        collection_count = in.readInt();
        followingRemark = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null hotPosts
        // or badges comes back as null rather than as an empty list.
        hotPosts = in.createTypedArrayList(DiscoverHotspot.CREATOR);
        badges = in.createTypedArrayList(MedalResult.Badge.CREATOR);
        recommendFollow = in.readInt();
        privateKey = in.readString();
        followLevel = in.readInt();
        contributorStatus = in.readInt();
        followLoading = in.readByte() != 0;
        nftStatus = in.readInt();
    }

    public UserInfoDetailBean getUserInfoDetail() {
        // Parses json_metadata afresh on every call with a new Gson instance. Any exception is
        // printed and turned into null, and a null json_metadata also yields null, so callers must
        // check the result.
        try {
            return new GsonBuilder().create().fromJson(getJson_metadata(), new TypeToken<UserInfoDetailBean>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nameAa);
        // Each boolean is written as one byte, 1 for true and 0 for false, matching the readByte()
        // != 0 checks in the constructor.
        dest.writeByte((byte) (is_follow ? 1 : 0));
        dest.writeInt(follower_count);
        dest.writeInt(following_count);
        dest.writeByte((byte) (mined ? 1 : 0));
        dest.writeInt(post_count);
        dest.writeInt(transmit_count);
        dest.writeInt(withdrawn);
        dest.writeInt(power);
        dest.writeInt(group_count);
        dest.writeString(json_metadata);
        dest.writeByte((byte) (is_frist_login ? 1 : 0));
        dest.writeString(balance);
        dest.writeString(total_asset);
        dest.writeInt(collection_count);
        dest.writeString(followingRemark);
        // writeTypedList requires DiscoverHotspot and MedalResult.Badge to be Parcelable, and
        // their CREATORs must be the ones used by createTypedArrayList on the read side.
        dest.writeTypedList(hotPosts);
        dest.writeTypedList(badges);
        dest.writeInt(recommendFollow);
        dest.writeString(privateKey);
        dest.writeInt(followLevel);
        dest.writeInt(contributorStatus);
        dest.writeByte((byte) (followLoading ? 1 : 0));
        dest.writeInt(nftStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name whenever it unparcels a UserInfo.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public int getItemType() {
        // Always 0, so every UserInfo uses the same view type in a multi-item adapter.
        return 0;
    }

    /**
     * Has no Gson annotation; it is set through setNftStatus or restored from the Parcel, where it
     * is the last value both written and read.
     */
    private int nftStatus;

    public int getNftStatus() {
        return nftStatus;
    }

    public void setNftStatus(int nftStatus) {
        this.nftStatus = nftStatus;
    }
}
