/*
 * Holds one interest group as parsed from JSON, where each @Expose field takes its @SerializedName
 * key, and carries it between Android components as a Parcelable. Fields without @Expose, such as
 * tag, hasDot, followLoading and canDelete, have no JSON name and are filled through setters or
 * the parcel. The Parcel constructor and writeToParcel must list the parcelled fields in exactly
 * the same order and types, because that order is the only format of the parcel. The same object
 * also serves as a multi-item adapter entry, where type picks the view, and as a search result of
 * kind 4.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.ui.search.ISearchResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InterestGroups implements Parcelable, MultiItemEntity, ISearchResult {

    /**
     * 分组名称
     */
    @Expose
    @SerializedName("groupName")
    private String groupName;
    /**
     * 头像链接
     */
    @Expose
    @SerializedName("groupHeaderUrl")
    private String groupHeaderUrl;
    /**
     * 账号昵称
     */
    @Expose
    @SerializedName("groupNickname")
    private String groupNickname;
    /**
     * 分组的拥有者
     */
    @Expose
    @SerializedName("creater")
    private String creater;
    /**
     * Not written to or read from the parcel, so an instance rebuilt through CREATOR has null
     * here.
     */
    @Expose
    @SerializedName("createrInfo")
    private AccountInfo createrInfo;
    /**
     * 关注人数
     */
    @Expose
    @SerializedName("accountCount")
    private int accountCount;
    /**
     * 评论数量
     */
    @Expose
    @SerializedName("commentCount")
    private int commentCount;
    /**
     * 分组描述
     */
    @Expose
    @SerializedName("brief")
    private String brief;
    /**
     * 分组创建者昵称
     */
    @Expose
    @SerializedName("createrNickName")
    private String createrNickName;
    /**
     * 分组创建者头像
     */
    @Expose
    @SerializedName("createrHeaderUrl")
    private String createrHeaderUrl;
    /**
     * 创建者头像动态链接
     */
    @Expose
    @SerializedName("createrHeaderDcSn")
    private String createrHeaderDcSn;
    /**
     * 创建时间
     */
    @Expose
    @SerializedName("createTime")
    private long createTime;
    /**
     * 是否已经分组，true：已分组
     */
    @Expose
    @SerializedName("member")
    private boolean member;
    /**
     * 更新时间
     */
    @Expose
    @SerializedName("activeTime")
    private long activeTime;

    /**
     * Parcelled as a typed list through DiscoverHotspot.CREATOR, so each element must be a
     * DiscoverHotspot Parcelable.
     */
    @Expose
    @SerializedName("posts")
    private List<DiscoverHotspot> posts;
    /**
     * 圈子总金额
     */
    @Expose
    @SerializedName("totalMoney")
    private String totalMoney;
    @Expose
    @SerializedName("members")
    private List<UserInfoDetail> members;
    /**
     * groupIsAuditSuccess treats only the value 1 as passed; every other value, including the
     * default 0, counts as not passed.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("checkFailedReason")
    private String checkFailedReason;
    /**
     * Nested groups of this same type, parcelled recursively through this class's own CREATOR.
     */
    @Expose
    @SerializedName("similarGroups")
    private List<InterestGroups> similarGroups;
    /**
     * Both constructors start this at an empty string, so it is non-null until JSON, the parcel or
     * the setter replaces it.
     */
    @Expose
    @SerializedName("followingRemark")
    private String followingRemark;
    @Expose
    @SerializedName("fee")
    private double fee;
    private int recommendFollow;
    private int choiceWorksCount;
    private List<GroupLabelBean> customLabels;
    /**
     * Not parcelled: tag and hasDot return to 0 and false after a round trip through CREATOR.
     */
    private int tag;
    private boolean hasDot;
    private boolean hasNewPost;
    private boolean followLoading;
    private boolean canDelete;
    private boolean publishWorkChecked;

    private String announcement;

    @Expose
    @SerializedName("checkId")
    private int checkId;

    @Expose
    @SerializedName("resubmit")
    private int resubmit;

    private int currentManagePermissions;

    //最近一次被审核通过的昵称
    private String reviewNickName;
    private int lastEditNickNameNum;

    private String reason;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The initializer runs before either constructor body, and title is not parcelled, so a
     * rebuilt instance has "" here.
     */
    private String title = "";

    /**
     * Sets the defaults of the fields the server does not send; canDelete starts true while the
     * other flags start false.
     */
    public InterestGroups() {
        this.tag = 0;
        this.followingRemark = new String();
        recommendFollow = 0;
        this.choiceWorksCount = 0;
        this.customLabels = new ArrayList<>();
        this.hasDot = false;
        this.canDelete = true;
        this.hasNewPost = false;
        this.publishWorkChecked = false;
    }

    /**
     * Applies the same defaults as the no-arg constructor first, so fields the parcel does not
     * carry (tag, hasDot, createrInfo, title) keep them. Each read that follows must match
     * writeToParcel one for one; swapping two reads of the same type would silently put values in
     * the wrong fields.
     */
    protected InterestGroups(Parcel in) {
        this.tag = 0;
        this.followingRemark = new String();
        recommendFollow = 0;
        this.choiceWorksCount = 0;
        this.customLabels = new ArrayList<>();
        this.hasDot = false;
        this.canDelete = true;
        this.hasNewPost = false;
        this.publishWorkChecked = false;
        groupName = in.readString();
        groupHeaderUrl = in.readString();
        groupNickname = in.readString();
        creater = in.readString();
        accountCount = in.readInt();
        commentCount = in.readInt();
        brief = in.readString();
        createrNickName = in.readString();
        createrHeaderUrl = in.readString();
        createrHeaderDcSn = in.readString();
        createTime = in.readLong();
        // Booleans travel as one byte; any non-zero byte reads back as true.
        member = in.readByte() != 0;
        activeTime = in.readLong();
        posts = in.createTypedArrayList(DiscoverHotspot.CREATOR);
        totalMoney = in.readString();
        members = in.createTypedArrayList(UserInfoDetail.CREATOR);
        status = in.readInt();
        checkFailedReason = in.readString();
        // Recurses into this class's own constructor for each nested group.
        similarGroups = in.createTypedArrayList(CREATOR);
        followingRemark = in.readString();
        fee = in.readDouble();
        recommendFollow = in.readInt();
        choiceWorksCount = in.readInt();
        customLabels = in.createTypedArrayList(GroupLabelBean.CREATOR);
        announcement = in.readString();
        checkId = in.readInt();
        resubmit = in.readInt();
        reviewNickName = in.readString();
        lastEditNickNameNum = in.readInt();
        // type sits here in the middle of the stream, after lastEditNickNameNum and before reason,
        // mirroring the write order.
        type = in.readInt();
        reason = in.readString();
        icons = in.createTypedArrayList(Icon.CREATOR);
        tabs = in.createTypedArrayList(Tab.CREATOR);
        currentManagePermissions = in.readInt();
        // The four trailing flags are read as hasNewPost, followLoading, publishWorkChecked,
        // canDelete, the same order they are written.
        hasNewPost = in.readByte() != 0;
        followLoading = in.readByte() != 0;
        publishWorkChecked = in.readByte() != 0;
        canDelete = in.readByte() != 0;
    }

    public static final Creator<InterestGroups> CREATOR = new Creator<InterestGroups>() {
        @Override
        public InterestGroups createFromParcel(Parcel in) {
            return new InterestGroups(in);
        }

        @Override
        public InterestGroups[] newArray(int size) {
            return new InterestGroups[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes defines the parcel layout read back by the Parcel constructor;
     * adding a field means adding it at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupName);
        dest.writeString(groupHeaderUrl);
        dest.writeString(groupNickname);
        dest.writeString(creater);
        dest.writeInt(accountCount);
        dest.writeInt(commentCount);
        dest.writeString(brief);
        dest.writeString(createrNickName);
        dest.writeString(createrHeaderUrl);
        dest.writeString(createrHeaderDcSn);
        dest.writeLong(createTime);
        // Written as 1 for true and 0 for false, matching the non-zero test on read.
        dest.writeByte((byte) (member ? 1 : 0));
        dest.writeLong(activeTime);
        dest.writeTypedList(posts);
        dest.writeString(totalMoney);
        dest.writeTypedList(members);
        dest.writeInt(status);
        dest.writeString(checkFailedReason);
        dest.writeTypedList(similarGroups);
        dest.writeString(followingRemark);
        dest.writeDouble(fee);
        dest.writeInt(recommendFollow);
        dest.writeInt(choiceWorksCount);
        dest.writeTypedList(customLabels);
        dest.writeString(announcement);
        dest.writeInt(checkId);
        dest.writeInt(resubmit);
        dest.writeString(reviewNickName);
        dest.writeInt(lastEditNickNameNum);
        dest.writeInt(type);
        dest.writeString(reason);
        dest.writeTypedList(icons);
        dest.writeTypedList(tabs);
        dest.writeInt(currentManagePermissions);
        dest.writeByte((byte) (hasNewPost ? 1 : 0));
        dest.writeByte((byte) (followLoading ? 1 : 0));
        dest.writeByte((byte) (publishWorkChecked ? 1 : 0));
        dest.writeByte((byte) (canDelete ? 1 : 0));
    }

    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public boolean isHasNewPost() {
        return hasNewPost;
    }

    public void setHasNewPost(boolean hasNewPost) {
        this.hasNewPost = hasNewPost;
    }

    public int getRecommendFollow() {
        return recommendFollow;
    }

    public void setRecommendFollow(int recommendFollow) {
        this.recommendFollow = recommendFollow;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isPublishWorkChecked() {
        return publishWorkChecked;
    }

    public void setPublishWorkChecked(boolean publishWorkChecked) {
        this.publishWorkChecked = publishWorkChecked;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupHeaderUrl() {
        return groupHeaderUrl;
    }

    public boolean isFollowLoading() {
        return followLoading;
    }

    public void setFollowLoading(boolean followLoading) {
        this.followLoading = followLoading;
    }

    public void setGroupHeaderUrl(String groupHeaderUrl) {
        this.groupHeaderUrl = groupHeaderUrl;
    }

    public String getGroupNickname() {
        return groupNickname;
    }

    public void setGroupNickname(String groupNickname) {
        this.groupNickname = groupNickname;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public AccountInfo getCreaterInfo() {
        return createrInfo;
    }

    public void setCreaterInfo(AccountInfo createrInfo) {
        this.createrInfo = createrInfo;
    }

    public int getAccountCount() {
        return accountCount;
    }

    public void setAccountCount(int accountCount) {
        this.accountCount = accountCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getBrief() {
        return brief;
    }

    /**
     * Replaces a null reason with "" and stores it, so this getter never returns null and later
     * reads see the stored empty string.
     */
    public String getReason() {
        if (reason == null) reason = "";
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public List<DiscoverHotspot> getPosts() {
        return posts;
    }

    public void setPosts(List<DiscoverHotspot> posts) {
        this.posts = posts;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getCreaterNickName() {
        return createrNickName;
    }

    public void setCreaterNickName(String createrNickName) {
        this.createrNickName = createrNickName;
    }

    public String getCreaterHeaderUrl() {
        return createrHeaderUrl;
    }

    public void setCreaterHeaderUrl(String createrHeaderUrl) {
        this.createrHeaderUrl = createrHeaderUrl;
    }

    public String getCreaterHeaderDcSn() {
        return createrHeaderDcSn;
    }

    public void setCreaterHeaderDcSn(String createrHeaderDcSn) {
        this.createrHeaderDcSn = createrHeaderDcSn;
    }

    public List<UserInfoDetail> getMembers() {
        return members;
    }

    public void setMembers(List<UserInfoDetail> members) {
        this.members = members;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckFailedReason() {
        return checkFailedReason;
    }

    public void setCheckFailedReason(String checkFailedReason) {
        this.checkFailedReason = checkFailedReason;
    }

    public List<InterestGroups> getSimilarGroups() {
        return similarGroups;
    }

    public void setSimilarGroups(List<InterestGroups> similarGroups) {
        this.similarGroups = similarGroups;
    }

    public double getFee() {
        return fee;
    }

    public int getCurrentManagePermissions() {
        return currentManagePermissions;
    }

    public void setCurrentManagePermissions(int currentManagePermissions) {
        this.currentManagePermissions = currentManagePermissions;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getChoiceWorksCount() {
        return choiceWorksCount;
    }

    public void setChoiceWorksCount(int choiceWorksCount) {
        this.choiceWorksCount = choiceWorksCount;
    }

    public List<GroupLabelBean> getCustomLabels() {
        return customLabels;
    }

    public void setCustomLabels(List<GroupLabelBean> customLabels) {
        this.customLabels = customLabels;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getCheckId() {
        return checkId;
    }

    public void setCheckId(int checkId) {
        this.checkId = checkId;
    }

    /**
     * Read from JSON key "type"; getItemType returns this value only for the list-row constants,
     * otherwise 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * @return 该圈子是否为编辑审核中
     */
    public int getResubmit() {
        return resubmit;
    }

    public boolean isHasDot() {
        return hasDot;
    }

    public void setHasDot(boolean hasDot) {
        this.hasDot = hasDot;
    }

    public void setResubmit(int resubmit) {
        this.resubmit = resubmit;
    }

    /**
     * For example status 1 gives true, while status 0 or 2 gives false.
     */
    public boolean groupIsAuditSuccess() {
        return status == 1;
    }

    public String getReviewNickName() {
        return reviewNickName;
    }

    public void setReviewNickName(String reviewNickName) {
        this.reviewNickName = reviewNickName;
    }

    public int getLastEditNickNameNum() {
        return lastEditNickNameNum;
    }

    public void setLastEditNickNameNum(int lastEditNickNameNum) {
        this.lastEditNickNameNum = lastEditNickNameNum;
    }

    private List<Icon> icons;
    private List<Tab> tabs;

    public List<Icon> getIcons() {
        return icons;
    }

    public void setIcons(List<Icon> icons) {
        this.icons = icons;
    }

    /**
     * Holds three strings, parcelled as imgUri, type and title in the same order on both sides.
     */
    public static class Icon implements Parcelable {
        private String imgUri;
        private String type;
        private String title;

        public Icon() {
            super();
        }

        protected Icon(Parcel in) {
            imgUri = in.readString();
            type = in.readString();
            title = in.readString();
        }

        public static final Creator<Icon> CREATOR = new Creator<Icon>() {
            @Override
            public Icon createFromParcel(Parcel in) {
                return new Icon(in);
            }

            @Override
            public Icon[] newArray(int size) {
                return new Icon[size];
            }
        };

        public String getImgUri() {
            return imgUri;
        }

        public void setImgUri(String imgUri) {
            this.imgUri = imgUri;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imgUri);
            dest.writeString(type);
            dest.writeString(title);
        }
    }

    /**
     * Fields are public and written as id, desc, imgUri, targetUri, title, type; the Parcel
     * constructor reads them back in that order.
     */
    public static class Tab implements Parcelable, MultiItemEntity {

        public int id;
        public String desc;
        public String imgUri;
        public String targetUri;
        public String title;
        public String type;

        public Tab() {
            super();
        }

        protected Tab(Parcel in) {
            id = in.readInt();
            desc = in.readString();
            imgUri = in.readString();
            targetUri = in.readString();
            title = in.readString();
            type = in.readString();
        }

        public static final Creator<Tab> CREATOR = new Creator<Tab>() {
            @Override
            public Tab createFromParcel(Parcel in) {
                return new Tab(in);
            }

            @Override
            public Tab[] newArray(int size) {
                return new Tab[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(desc);
            dest.writeString(imgUri);
            dest.writeString(targetUri);
            dest.writeString(title);
            dest.writeString(type);
        }

        /**
         * Returns 5 for every tab, so all tabs share one adapter view type.
         */
        @Override
        public int getItemType() {
            return 5;
        }
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }

    /**
     * 界面标题、分组不同状态
     **/
    public static final int TITLE = 1000;
    public static final int ITEM = 1001;
    public static final int MORE = 1002;
    public static final int DIVIDER = 1003;
    /**
     * MY_GROUPS and the constants after it, except ITEM_SELECTED_GROUP, are not passed through by
     * getItemType and come out as 0.
     */
    public static final int MY_GROUPS = 1004;
    public static final int OTHER_GROUPS = 1005;
    public static final int ITEM_ORTHER_GROUPS = 1006;
    public static final int ITEM_MY_GROUPS = 1007;
    public static final int ITEM_ORTHER_GROUPS_ADD = 1008;
    public static final int ITEM_MY_JOIN_FAILED = 1009;
    public static final int ITEM_MY_JOIN_ING = 1010;
    public static final int ITEM_SELECTED_GROUP = 1011;

    /**
     * Returns type unchanged only for TITLE, ITEM, MORE, DIVIDER and ITEM_SELECTED_GROUP; for
     * example type 1001 gives 1001, while type 1004 or the default 0 gives 0.
     */
    @Override
    public int getItemType() {
        switch (type) {
            case TITLE:
            case ITEM:
            case MORE:
            case DIVIDER:
            case ITEM_SELECTED_GROUP:
                return type;
        }
        return 0;
    }

    /**
     * Two groups are equal when their groupName values match by TextUtils.equals, so two groups
     * both named "A", or both with a null name, are equal whatever their other fields. Otherwise
     * it falls back to Object identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof InterestGroups) {
            InterestGroups newObj = (InterestGroups) obj;

            if (TextUtils.equals(newObj.groupName, this.groupName)) {
                return true;
            }
        }
        return super.equals(obj);
    }

    /**
     * Fixed kind 4 for every group, used by the ISearchResult contract.
     */
    @Override
    public int getSearchItemType() {
        return 4;
    }

}
