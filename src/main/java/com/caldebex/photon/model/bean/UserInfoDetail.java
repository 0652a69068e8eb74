/*
 * Holds one user's profile, filled from JSON through Gson annotations and passed between Android
 * components as a Parcelable or through Java serialization. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, because a Parcel stores values by
 * position, not by name. A few helper checks turn raw integer codes into booleans.
 * hasNftPermission falls back to the app-wide ConfigManager when the user record itself gives no
 * answer. getItemType gives every instance the fixed view type 880 for multi-item lists.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.app.PhotonApplication;
import com.caldebex.photon.ui.config.ConfigManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Meets three contracts at once. Serializable writes every non-transient field, Parcelable uses
 * the hand-written field order below, and MultiItemEntity reports ITEM_TYPE to a multi-item list
 * adapter.
 */
public class UserInfoDetail implements Serializable, Parcelable, MultiItemEntity {

    @Expose
    @SerializedName("id")
    private int id;
    /**
     * String fields in this block start as empty strings, so a fresh object, or one parsed from
     * JSON that lacks the key, returns non-null. A JSON null or a Parcel read can still replace
     * them with null.
     */
    @Expose
    @SerializedName("name")
    private String name = new String();
    @Expose
    @SerializedName("nickname")
    private String nickname = new String();
    @Expose
    @SerializedName("headerUrl")
    private String headerUrl = new String();
    @Expose
    @SerializedName("headerDcSn")
    private String headerDcSn = new String();
    @Expose
    @SerializedName("phone")
    private String phone = new String();
    @Expose
    @SerializedName("email")
    private String email = new String();
    @Expose
    @SerializedName("location")
    private String location = new String();
    @Expose
    @SerializedName("language")
    private String language = new String();
    @Expose
    @SerializedName("brief")
    private String brief = new String();
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("updateTime")
    private long updateTime;
    @Expose
    @SerializedName("trusteeship")
    private boolean trusteeship;
    /**
     * Unlike the strings above, wechatNickName and wechatHeaderUrl have no initializer, so they
     * stay null until set.
     */
    @Expose
    @SerializedName("wechatNickName")
    private String wechatNickName;
    @Expose
    @SerializedName("wechatHeaderUrl")
    private String wechatHeaderUrl;
    @Expose
    @SerializedName("fansCount")
    private int fansCount;
    @Expose
    @SerializedName("followCount")
    private int followCount;
    @Expose
    @SerializedName("money")
    private float money;
    @Expose
    @SerializedName("postCount")
    private int postCount;
    /**
     * join_time keeps its underscore form in the JSON key and in its getter and setter names.
     */
    @Expose
    @SerializedName("join_time")
    private long join_time;
    @Expose
    @SerializedName("follow")
    private boolean follow;
    @Expose
    @SerializedName("identityVerifyStatus")
    private int identityVerifyStatus;
    @Expose
    @SerializedName("digitalCollectionAgreement")
    private int digitalCollectionAgreement;
    @Expose
    @SerializedName("contestCreation")
    private int contestCreation;
    @Expose
    @SerializedName("gender")
    private int gender;
    @Expose
    @SerializedName("permission")
    private int permission;
    //关注列表使用的昵称
    @Expose
    @SerializedName("followingRemark")
    private String followingRemark = new String();
    /**
     * The explicit 0 is also what an int field would get without it.
     */
    @Expose
    @SerializedName("memberLevel")
    private int memberLevel = 0;
    @Expose
    @SerializedName("groupCount")
    private int groupCount;
    private boolean showSpaceLine = false;
    private String weiboNickName;
    private String weiboId;
    private int userGradeId;
    private int vibration;
    private int copyright;
    private int publishVideo;
    private int videoCopyright;
    /**
     * Travels through the Parcel as a typed list of MedalResult.Badge, read back with that class's
     * CREATOR. A null list is written as null and read back as null.
     */
    private List<MedalResult.Badge> badges;

    private int receivedBadgeCount; // 收到徽章数量
    private int contributorStatus;
    private int wallpaperSwitch; // 壁纸开关
    private int joinDays; // 加入天数
    /**
     * Reached through getWallpaperSell and setWallpaperSell, not through accessors named after the
     * field.
     */
    private int wallpaperSale;
    private String avatar; // 头像
    private String cover; // 封面图
    private int isVip;  // 是否是VIP会员
    //是否感兴趣
    private int interest;
    // 用户区块链相机的数量
    private int blockChainCameraCount;
    // 机构身份认证的名字
    private String identityName;

    /**
     * In hasNftPermission this code takes priority over nftSwitch: any value above 0 grants the
     * entry.
     */
    private int nftStatus;
    // 用户nft的开关，数值为1代表开启了入口，值为2代表没有开启入口
    private int nftSwitch;

    // 判断是否拥有数字头像
    private boolean haveDigitalPicture;
    // 是否显示新旧版本头像
    private int ownerDigitalOpened;


    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the protected
     * constructor, which reads back the values that writeToParcel stored.
     */
    public static final Creator<UserInfoDetail> CREATOR = new Creator<UserInfoDetail>() {
        @Override
        public UserInfoDetail createFromParcel(Parcel in) {
            return new UserInfoDetail(in);
        }

        @Override
        public UserInfoDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new UserInfoDetail[size];
        }
    };

    /**
     * The same value is reported for every instance, so all user rows share one view type in a
     * multi-item list.
     */
    public static final int ITEM_TYPE = 880;

    /**
     * Keeps all field initializers; Gson uses a no-argument constructor like this when one exists,
     * so absent JSON keys keep these defaults.
     */
    public UserInfoDetail() {

    }

    /**
     * Reads fields strictly in the order writeToParcel writes them. Inserting, removing or
     * reordering a field in one method without the same change in the other shifts every later
     * value into the wrong field, or makes a read of the wrong type.
     */
    protected UserInfoDetail(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nickname = in.readString();
        headerUrl = in.readString();
        phone = in.readString();
        email = in.readString();
        location = in.readString();
        language = in.readString();
        brief = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        // Booleans travel as a single byte: true is written as 1 and false as 0, and any nonzero
        // byte reads back as true.
        trusteeship = in.readByte() != 0;
        wechatNickName = in.readString();
        wechatHeaderUrl = in.readString();
        fansCount = in.readInt();
        followCount = in.readInt();
        money = in.readFloat();
        postCount = in.readInt();
        join_time = in.readLong();
        follow = in.readByte() != 0;
        identityVerifyStatus = in.readInt();
        digitalCollectionAgreement = in.readInt();
        contestCreation = in.readInt();
        gender = in.readInt();
        permission = in.readInt();
        followingRemark = in.readString();
        memberLevel = in.readInt();
        groupCount = in.readInt();
        weiboNickName = in.readString();
        weiboId = in.readString();
        userGradeId = in.readInt();
        vibration = in.readInt();
        copyright = in.readInt();
        publishVideo = in.readInt();
        videoCopyright = in.readInt();
        // createTypedArrayList rebuilds the list element by element with
        // MedalResult.Badge.CREATOR. It must stay at the same position as writeTypedList in
        // writeToParcel.
        badges = in.createTypedArrayList(MedalResult.Badge.CREATOR);
        receivedBadgeCount = in.readInt();
        contributorStatus = in.readInt();
        wallpaperSwitch = in.readInt();
        joinDays = in.readInt();
        wallpaperSale = in.readInt();
        avatar = in.readString();
        cover = in.readString();
        isVip = in.readInt();
        interest = in.readInt();
        blockChainCameraCount = in.readInt();
        identityName = in.readString();
        nftStatus = in.readInt();
        nftSwitch = in.readInt();
        // headerDcSn is declared near the top but sits near the end of the Parcel order. Position
        // in the Parcel follows these two methods, not the order of the field declarations.
        headerDcSn = in.readString();
        haveDigitalPicture = in.readByte() != 0;
        ownerDigitalOpened = in.readInt();
    }

    /**
     * Writes exactly the sequence the Parcel constructor reads. The flags argument is not
     * consulted, so the output is the same for any flag value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(headerUrl);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(location);
        dest.writeString(language);
        dest.writeString(brief);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeByte((byte) (trusteeship ? 1 : 0));
        dest.writeString(wechatNickName);
        dest.writeString(wechatHeaderUrl);
        dest.writeInt(fansCount);
        dest.writeInt(followCount);
        dest.writeFloat(money);
        dest.writeInt(postCount);
        dest.writeLong(join_time);
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeInt(identityVerifyStatus);
        dest.writeInt(digitalCollectionAgreement);
        dest.writeInt(contestCreation);
        dest.writeInt(gender);
        dest.writeInt(permission);
        dest.writeString(followingRemark);
        dest.writeInt(memberLevel);
        dest.writeInt(groupCount);
        dest.writeString(weiboNickName);
        dest.writeString(weiboId);
        dest.writeInt(userGradeId);
        dest.writeInt(vibration);
        dest.writeInt(copyright);
        dest.writeInt(publishVideo);
        dest.writeInt(videoCopyright);
        // writeTypedList writes the list size first, or a null marker, and then each badge,
        // matching createTypedArrayList in the constructor.
        dest.writeTypedList(badges);
        dest.writeInt(receivedBadgeCount);
        dest.writeInt(contributorStatus);
        dest.writeInt(wallpaperSwitch);
        dest.writeInt(joinDays);
        dest.writeInt(wallpaperSale);
        dest.writeString(avatar);
        dest.writeString(cover);
        dest.writeInt(isVip);
        dest.writeInt(interest);
        dest.writeInt(blockChainCameraCount);
        dest.writeString(identityName);
        dest.writeInt(nftStatus);
        dest.writeInt(nftSwitch);
        dest.writeString(headerDcSn);
        dest.writeByte((byte) (haveDigitalPicture ? 1 : 0));
        dest.writeInt(ownerDigitalOpened);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getNftSwitch() {
        return nftSwitch;
    }

    public void setNftSwitch(int nftSwitch) {
        this.nftSwitch = nftSwitch;
    }

    public boolean isHaveDigitalPicture() {
        return haveDigitalPicture;
    }

    public void setHaveDigitalPicture(boolean haveDigitalPicture) {
        this.haveDigitalPicture = haveDigitalPicture;
    }

    public int getIdentityVerifyStatus() {
        return identityVerifyStatus;
    }

    public void setIdentityVerifyStatus(int identityVerifyStatus) {
        this.identityVerifyStatus = identityVerifyStatus;
    }

    public int getDigitalCollectionAgreement() {
        return digitalCollectionAgreement;
    }

    public void setDigitalCollectionAgreement(int digitalCollectionAgreement) {
        this.digitalCollectionAgreement = digitalCollectionAgreement;
    }

    public int getContestCreation() {
        return contestCreation;
    }

    public void setContestCreation(int contestCreation) {
        this.contestCreation = contestCreation;
    }

    public boolean isTrusteeship() {
        return trusteeship;
    }

    public int getInterest() {
        return interest;
    }

    public void setInterest(int interest) {
        this.interest = interest;
    }

    public void setTrusteeship(boolean trusteeship) {
        this.trusteeship = trusteeship;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getReceivedBadgeCount() {
        return receivedBadgeCount;
    }

    public void setReceivedBadgeCount(int receivedBadgeCount) {
        this.receivedBadgeCount = receivedBadgeCount;
    }

    public int getContributorStatus() {
        return contributorStatus;
    }

    public int getBlockChainCameraCount() {
        return blockChainCameraCount;
    }

    public void setBlockChainCameraCount(int blockChainCameraCount) {
        this.blockChainCameraCount = blockChainCameraCount;
    }

    /**
     * True only when contributorStatus is exactly 2; 0, 1 or any other value gives false.
     */
    public boolean isContributor() {
        return getContributorStatus() == 2;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContributorStatus(int contributorStatus) {
        this.contributorStatus = contributorStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Prefers the following-list remark over the nickname. TextUtils.isEmpty treats null and ""
     * alike: a remark "Ann" with nickname "ann_92" shows "Ann", while a null or empty remark falls
     * back to the nickname, which may itself be null.
     */
    public String showName() {
        return !TextUtils.isEmpty(followingRemark) ? followingRemark : nickname;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public int getJoinDays() {
        return joinDays;
    }

    public void setJoinDays(int joinDays) {
        this.joinDays = joinDays;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getBrief() {
        return brief;
    }

    public int getPublishVideo() {
        return publishVideo;
    }

    public void setPublishVideo(int publishVideo) {
        this.publishVideo = publishVideo;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getWechatHeaderUrl() {
        return wechatHeaderUrl;
    }

    public void setWechatHeaderUrl(String wechatHeaderUrl) {
        this.wechatHeaderUrl = wechatHeaderUrl;
    }

    /**
     * The accessor names say Sell, while the backing field is wallpaperSale.
     */
    public int getWallpaperSell() {
        return wallpaperSale;
    }

    public void setWallpaperSell(int wallpaperSell) {
        this.wallpaperSale = wallpaperSell;
    }

    /**
     * True only when the wallpaperSale code is 1; 0, 2 or any other value gives false.
     */
    public boolean hasWallpaperSellPermission() {
        return getWallpaperSell() == 1;
    }

    public int getOwnerDigitalOpened() {
        return ownerDigitalOpened;
    }

    public void setOwnerDigitalOpened(int ownerDigitalOpened) {
        this.ownerDigitalOpened = ownerDigitalOpened;
    }

    /**
     * 2 是关闭，1是开启
     */
    public boolean hasNftPermission() {
        // Decides in three tiers. A positive nftStatus wins outright; otherwise nftSwitch 2 denies
        // and 1 allows; any other nftSwitch, such as the default 0, defers to ConfigManager.
        // Example: nftStatus 1 with nftSwitch 2 returns true, but nftStatus 0 with nftSwitch 2
        // returns false.
        if (nftStatus > 0) {
            return true;
        }
        // Reached only when nftStatus is 0 or negative.
        if (nftSwitch == 2) {
            return false;
        } else if (nftSwitch == 1) {
            return true;
        } else {
            // 没有 nftStatus 和 nftSwitch 则通过配置文件查看
            return ConfigManager.getInstance(PhotonApplication.mInstance).showNft();
        }
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public long getJoin_time() {
        return join_time;
    }

    public void setJoin_time(long join_time) {
        this.join_time = join_time;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getGender() {
        return gender;
    }

    public int getNftStatus() {
        return nftStatus;
    }

    public void setNftStatus(int nftStatus) {
        this.nftStatus = nftStatus;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public boolean isShowSpaceLine() {
        return showSpaceLine;
    }

    public void setShowSpaceLine(boolean showSpaceLine) {
        this.showSpaceLine = showSpaceLine;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public int getUserGradeId() {
        return userGradeId;
    }

    public void setUserGradeId(int userGradeId) {
        this.userGradeId = userGradeId;
    }

    public int getVibration() {
        return vibration;
    }

    public void setVibration(int vibration) {
        this.vibration = vibration;
    }

    public int getVideoCopyright() {
        return videoCopyright;
    }

    public void setVideoCopyright(int videoCopyright) {
        this.videoCopyright = videoCopyright;
    }

    /**
     * Returns the stored list reference itself, which may be null. Changes made through it change
     * this object's badges.
     */
    public List<MedalResult.Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<MedalResult.Badge> badges) {
        this.badges = badges;
    }

    public int getCopyright() {
        return copyright;
    }

    public void setCopyright(int copyright) {
        this.copyright = copyright;
    }

    public int getWallpaperSwitch() {
        return wallpaperSwitch;
    }

    public void setWallpaperSwitch(int wallpaperSwitch) {
        this.wallpaperSwitch = wallpaperSwitch;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    /**
     * The wallpaper entry counts as open only for wallpaperSwitch 1.
     */
    public boolean isWallpaperOpen() {
        return getWallpaperSwitch() == 1;
    }

    public int getIsVip() {
        return isVip;
    }

    /**
     * Writes the field that getIsVip reads; the getter and setter names do not follow one pattern.
     */
    public void setVip(int vip) {
        isVip = vip;
    }

    /**
     * Compares a chosen set of profile fields, using TextUtils.equals for strings so that two
     * nulls match. id, createTime, updateTime and most non-Expose fields are not part of the
     * comparison, and money must match exactly as a float.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof UserInfoDetail)) {
            return false;
        }
        UserInfoDetail user = (UserInfoDetail) obj;
        return TextUtils.equals(name, user.getName())
                && TextUtils.equals(nickname, user.getNickname())
                && TextUtils.equals(headerUrl, user.getHeaderUrl())
                && TextUtils.equals(phone, user.getPhone())
                && TextUtils.equals(email, user.getEmail())
                && TextUtils.equals(location, user.getLocation())
                && TextUtils.equals(brief, user.getBrief())
                && TextUtils.equals(brief, user.getBrief())
                && trusteeship == user.isTrusteeship()
                && TextUtils.equals(wechatNickName, user.getWechatNickName())
                && TextUtils.equals(wechatHeaderUrl, user.getWechatHeaderUrl())
                && fansCount == user.getFansCount()
                && followCount == user.getFollowCount()
                && money == user.getMoney()
                && postCount == user.getPostCount()
                && follow == user.isFollow()
                && TextUtils.equals(user.getWeiboNickName(), weiboNickName)
                && TextUtils.equals(headerDcSn, user.getHeaderDcSn());
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }

    /**
     * Returns ITEM_TYPE for every instance, whatever its field values.
     */
    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
