/*
 * Holds one recommended user's profile and carries it between components through a Parcel. The
 * only constructor reads from a Parcel, so new instances come from CREATOR, from code in the same
 * package or from a subclass. writeToParcel and that constructor handle the same 31 fields in the
 * same order with matching types, and CREATOR ties them together for Android and for
 * RecommendSimpleContainerUser's typed list. The plain accessors expose each field, and toString
 * prints all of them.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendSimpleUser implements Parcelable {

    /**
     * brief :
     * createTime : 0
     * email : null
     * fansCount : 0
     * follow : false
     * followCount : 2
     * followingRemark :
     * gender : 0
     * groupCount : 2
     * headerUrl :
     * identityVerifyStatus : 0
     * inviteCode :
     * is_follow : false
     * join_time : 1508834039532
     * language :
     * level : 1
     * location :
     * money : 0
     * name :
     * nameAa :
     * nickname : null
     * permission : 0
     * phone :
     * postCount : 1
     * status : 2
     * trusteeship : false
     * updateTime : 0
     * wechatHeaderUrl :
     * wechatNickName :
     * weiboId :
     * weiboNickName :
     */

    // 简介
    private String brief;
    // 创建时间
    private long createTime;
    // 邮箱
    private String email;
    // 粉丝数
    private int fansCount;
    // 是否关注
    private boolean follow;
    // 关注数
    private int followCount;
    // 别名(关注后有值)
    private String followingRemark;
    // 性别
    private int gender;
    // 圈子数量
    private int groupCount;
    // 头像url
    private String headerUrl;
    // 身份验证状态
    private int identityVerifyStatus;
    // 邀请码
    private String inviteCode;
    // 是否以关注
    private boolean isFollow;
    // 加入时间(??)
    private long join_time;
    // 语言
    private String language;
    // 等级
    private int level;
    // 地址
    private String location;
    // 金钱
    private double money;
    // 名字
    private String name;
    private String nameAa;
    // 昵称
    private String nickname;
    // 权限
    private int permission;
    // 手机号码
    private String phone;
    // 帖子数量
    private int postCount;
    // 状态
    private int status;
    // 是否有托管
    private boolean trusteeship;
    // 更新时间
    private long updateTime;
    // 微信头像
    private String wechatHeaderUrl;
    // 微信昵称
    private String wechatNickName;
    // 微博ID
    private String weiboId;
    // 微博昵称
    private String weiboNickName;

    /**
     * Field order and types here must mirror writeToParcel exactly. A field added on one side
     * only, or a readInt paired with a writeLong, shifts every later read and corrupts the rest of
     * the object.
     */
    protected RecommendSimpleUser(Parcel in) {
        brief = in.readString();
        createTime = in.readLong();
        email = in.readString();
        fansCount = in.readInt();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any non-zero byte is read
        // back as true.
        follow = in.readByte() != 0;
        followCount = in.readInt();
        followingRemark = in.readString();
        gender = in.readInt();
        groupCount = in.readInt();
        headerUrl = in.readString();
        identityVerifyStatus = in.readInt();
        inviteCode = in.readString();
        // isFollow is a separate boolean from follow. Each is parcelled in its own slot and has
        // its own accessors.
        isFollow = in.readByte() != 0;
        // A long, as join times in milliseconds, such as 1508834039532, are far larger than an int
        // holds.
        join_time = in.readLong();
        language = in.readString();
        level = in.readInt();
        location = in.readString();
        // Read as a double because writeToParcel writes money with writeDouble. Reading an int
        // here would consume the wrong number of bytes.
        money = in.readDouble();
        name = in.readString();
        nameAa = in.readString();
        nickname = in.readString();
        permission = in.readInt();
        phone = in.readString();
        postCount = in.readInt();
        status = in.readInt();
        // Same byte-to-boolean rule as follow and isFollow.
        trusteeship = in.readByte() != 0;
        updateTime = in.readLong();
        wechatHeaderUrl = in.readString();
        wechatNickName = in.readString();
        weiboId = in.readString();
        weiboNickName = in.readString();
    }

    /**
     * Used by Android and by RecommendSimpleContainerUser's createTypedArrayList to build each
     * user from the Parcel.
     */
    public static final Creator<RecommendSimpleUser> CREATOR = new Creator<RecommendSimpleUser>() {
        @Override
        public RecommendSimpleUser createFromParcel(Parcel in) {
            return new RecommendSimpleUser(in);
        }

        @Override
        public RecommendSimpleUser[] newArray(int size) {
            return new RecommendSimpleUser[size];
        }
    };

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Takes an int that widens into the long field, so 1000 is stored as 1000L. getCreateTime
     * returns the long.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    /**
     * Returns the follow field, not isFollow; isIsFollow reads the other flag.
     */
    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public int getIdentityVerifyStatus() {
        return identityVerifyStatus;
    }

    public void setIdentityVerifyStatus(int identityVerifyStatus) {
        this.identityVerifyStatus = identityVerifyStatus;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    /**
     * Returns the isFollow field. It is kept apart from isFollow(), which reads follow.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    /**
     * The parameter named follow sets the isFollow field only; the follow field is untouched.
     */
    public void setIsFollow(boolean follow) {
        isFollow = follow;
    }

    public long getJoin_time() {
        return join_time;
    }

    /**
     * Unlike the create and update time setters, this one takes a long directly.
     */
    public void setJoin_time(long join_time) {
        this.join_time = join_time;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getMoney() {
        return money;
    }

    /**
     * The int argument widens into the double field, so 5 is stored as 5.0. Fractions cannot be
     * set through this method.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameAa() {
        return nameAa;
    }

    public void setNameAa(String nameAa) {
        this.nameAa = nameAa;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTrusteeship() {
        return trusteeship;
    }

    public void setTrusteeship(boolean trusteeship) {
        this.trusteeship = trusteeship;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Takes an int that widens into the long updateTime field.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getWechatHeaderUrl() {
        return wechatHeaderUrl;
    }

    public void setWechatHeaderUrl(String wechatHeaderUrl) {
        this.wechatHeaderUrl = wechatHeaderUrl;
    }

    public String getWechatNickName() {
        return wechatNickName;
    }

    public void setWechatNickName(String wechatNickName) {
        this.wechatNickName = wechatNickName;
    }

    public String getWeiboId() {
        return weiboId;
    }

    public void setWeiboId(String weiboId) {
        this.weiboId = weiboId;
    }

    public String getWeiboNickName() {
        return weiboNickName;
    }

    public void setWeiboNickName(String weiboNickName) {
        this.weiboNickName = weiboNickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brief);
        dest.writeLong(createTime);
        dest.writeString(email);
        dest.writeInt(fansCount);
        // Encodes follow as 1 or 0. The constructor reads it back with a non-zero test.
        dest.writeByte((byte) (follow ? 1 : 0));
        dest.writeInt(followCount);
        dest.writeString(followingRemark);
        dest.writeInt(gender);
        dest.writeInt(groupCount);
        dest.writeString(headerUrl);
        dest.writeInt(identityVerifyStatus);
        dest.writeString(inviteCode);
        dest.writeByte((byte) (isFollow ? 1 : 0));
        dest.writeLong(join_time);
        dest.writeString(language);
        dest.writeInt(level);
        dest.writeString(location);
        // money is written as a double to match the readDouble in the constructor.
        dest.writeDouble(money);
        dest.writeString(name);
        dest.writeString(nameAa);
        dest.writeString(nickname);
        dest.writeInt(permission);
        dest.writeString(phone);
        dest.writeInt(postCount);
        dest.writeInt(status);
        dest.writeByte((byte) (trusteeship ? 1 : 0));
        // updateTime goes out as a long, matching the readLong in the constructor, whatever width
        // the setter accepts.
        dest.writeLong(updateTime);
        dest.writeString(wechatHeaderUrl);
        dest.writeString(wechatNickName);
        dest.writeString(weiboId);
        dest.writeString(weiboNickName);
    }

    /**
     * Lists all 31 fields. Strings are wrapped in single quotes, so a null email prints as
     * email='null' and an empty one as email=''.
     */
    @Override
    public String toString() {
        return "RecommendSimpleUser{" +
                "brief='" + brief + '\'' +
                ", createTime=" + createTime +
                ", email='" + email + '\'' +
                ", fansCount=" + fansCount +
                ", follow=" + follow +
                ", followCount=" + followCount +
                ", followingRemark='" + followingRemark + '\'' +
                ", gender=" + gender +
                ", groupCount=" + groupCount +
                ", headerUrl='" + headerUrl + '\'' +
                ", identityVerifyStatus=" + identityVerifyStatus +
                ", inviteCode='" + inviteCode + '\'' +
                ", isFollow=" + isFollow +
                ", join_time=" + join_time +
                ", language='" + language + '\'' +
                ", level=" + level +
                ", location='" + location + '\'' +
                ", money=" + money +
                ", name='" + name + '\'' +
                ", nameAa='" + nameAa + '\'' +
                ", nickname='" + nickname + '\'' +
                ", permission=" + permission +
                ", phone='" + phone + '\'' +
                ", postCount=" + postCount +
                ", status=" + status +
                ", trusteeship=" + trusteeship +
                ", updateTime=" + updateTime +
                ", wechatHeaderUrl='" + wechatHeaderUrl + '\'' +
                ", wechatNickName='" + wechatNickName + '\'' +
                ", weiboId='" + weiboId + '\'' +
                ", weiboNickName='" + weiboNickName + '\'' +
                '}';
    }
}
