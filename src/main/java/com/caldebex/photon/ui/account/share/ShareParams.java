/*
 * Carries everything a share target needs, passed between components as a Parcelable and copied
 * with clone. Setters fill it, and the BaseSharePlatform implementations read shareUrl, sharePath,
 * shareType, title, description, thumbData, author and isVideo to build their messages.
 * writeToParcel, readFromParcel and the Parcel constructor must list the same 22 values in the
 * same order. A Parcel holds no field names, so a mismatch shifts every later value.
 */
package com.caldebex.photon.ui.account.share;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caldebex.photon.digitalcollection.model.pojo.DigitalBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;

import java.util.Arrays;
import java.util.List;

/**
 * 分享参数设置
 */
public class ShareParams implements Parcelable, Cloneable {
    /**
     * The mini-program share keeps only the text before the first '-' of this title.
     */
    private String title;
    private String description;
    /**
     * Preferred over sharePath by MoreSharePlatform and used as the page address for WeChat link
     * shares.
     */
    private String shareUrl;
    private String bannerId;
    /**
     * Raw bytes handed unchanged to WeChat messages as thumbData; they are written with their
     * length, so null survives the round trip as null.
     */
    private byte[] thumbData;
    /**
     * One of ShareConstant's TYPE_ values; it decides image versus link message in
     * WeChatSharePlatform and, for TYPE_POST or TYPE_POST_LINK, triggers the reward check.
     */
    private int shareType;
    /**
     * Local file path, used for image shares and by MoreSharePlatform only when shareUrl is empty.
     */
    private String sharePath;
    /**
     * Stored and parceled here; ShareContentFactory takes the platform as its own argument instead
     * of reading this field.
     */
    private int platformType;

    private String weiboUrl;
    private String weiboContent; //微博分享文案

    /**
     * Any share with this set reaches ShareCallback.checkReward, whatever its shareType.
     */
    private boolean isVideo = false;
    private boolean isMint;

    /**
     * Passed as the first argument to ShareCallback.checkReward.
     */
    private String author;
    private String postPremlink; //分享图片链接，适用于封面形式的图片

    private String groupName; //群组信息
    private String tagName; //话题信息
    private String courseLinkImagePath; //课程图片地址
    private DiscoverHotspot discoverHotspot;  //讨论组热点链接跳转


    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public ShareParams(){}

    /**
     * Turns a null or empty value into "" and stores it, so the getter changes state: a null value
     * shows as '' in toString once this has been called.
     */
    public String getWeiboUrl() {
        if (TextUtils.isEmpty(weiboUrl)) {
            weiboUrl = "";
        }
        return weiboUrl;
    }

    public void setWeiboUrl(String weiboUrl) {
        this.weiboUrl = weiboUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public DiscoverHotspot getDiscoverHotspot() {
        return discoverHotspot;
    }

    public void setDiscoverHotspot(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public int getShareType() {
        return shareType;
    }

    public boolean isMint() {
        return isMint;
    }

    public void setMint(boolean mint) {
        isMint = mint;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    private DigitalBean digitalBean;

    public DigitalBean getDigitalBean() {
        return digitalBean;
    }

    public void setDigitalBean(DigitalBean digitalBean) {
        this.digitalBean = digitalBean;
    }


    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getWeiboContent() {
        return weiboContent;
    }

    public void setWeiboContent(String weiboContent) {
        this.weiboContent = weiboContent;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPostPremlink() {
        return postPremlink;
    }

    public void setPostPremlink(String postPremlink) {
        this.postPremlink = postPremlink;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getCourseLinkImagePath() {
        return courseLinkImagePath;
    }

    public void setCourseLinkImagePath(String courseLinkImagePath) {
        this.courseLinkImagePath = courseLinkImagePath;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show in this object.
     */
    public List<String> getDigitalImages() {
        return digitalImages;
    }

    public void setDigitalImages(List<String> digitalImages) {
        this.digitalImages = digitalImages;
    }

    @Override
    public String toString() {
        // Covers only the first nine parceled fields; thumbData is printed byte by byte, so the
        // text grows with the thumbnail size.
        return "ShareParams{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", thumbData=" + Arrays.toString(thumbData) +
                ", shareType=" + shareType +
                ", sharePath='" + sharePath + '\'' +
                ", platformType=" + platformType +
                ", weiboUrl='" + weiboUrl + '\'' +
                ", weiboContent='" + weiboContent + '\'' +
                '}';
    }


    private List<String> digitalImages;

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format; add a field at the same position in readFromParcel
        // and in the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.shareUrl);
        dest.writeByteArray(this.thumbData);
        dest.writeInt(this.shareType);
        dest.writeString(this.sharePath);
        dest.writeInt(this.platformType);
        dest.writeString(this.weiboUrl);
        dest.writeString(this.weiboContent);
        // Booleans travel as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.isVideo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMint ? (byte) 1 : (byte) 0);
        dest.writeString(this.author);
        dest.writeString(this.postPremlink);
        dest.writeString(this.groupName);
        dest.writeString(this.tagName);
        dest.writeString(this.bannerId);
        dest.writeString(this.courseLinkImagePath);
        dest.writeParcelable(this.digitalBean, flags);
        dest.writeParcelable(this.discoverHotspot, flags);
        // writeList writes each element with its type tag; readArrayList rebuilds an ArrayList,
        // and a null list comes back null.
        dest.writeList(this.digitalImages);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.ratio);
    }

    /**
     * Refills an existing instance with the same sequence the constructor uses, overwriting every
     * field it reads.
     */
    public void readFromParcel(Parcel source) {
        this.title = source.readString();
        this.description = source.readString();
        this.shareUrl = source.readString();
        this.thumbData = source.createByteArray();
        this.shareType = source.readInt();
        this.sharePath = source.readString();
        this.platformType = source.readInt();
        this.weiboUrl = source.readString();
        this.weiboContent = source.readString();
        this.isVideo = source.readByte() != 0;
        this.isMint = source.readByte() != 0;
        this.author = source.readString();
        this.postPremlink = source.readString();
        this.groupName = source.readString();
        this.tagName = source.readString();
        this.bannerId = source.readString();
        this.courseLinkImagePath = source.readString();
        // Each nested Parcelable is read with its own class's loader so the Parcel can create that
        // class.
        this.digitalBean = source.readParcelable(DigitalBean.class.getClassLoader());
        this.discoverHotspot = source.readParcelable(DiscoverHotspot.class.getClassLoader());
        this.digitalImages = source.readArrayList(String.class.getClassLoader());
        this.avatarUrl = source.readString();
        this.ratio = source.readString();
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR; it must read values in
     * writeToParcel's order.
     */
    protected ShareParams(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.shareUrl = in.readString();
        this.thumbData = in.createByteArray();
        this.shareType = in.readInt();
        this.sharePath = in.readString();
        this.platformType = in.readInt();
        this.weiboUrl = in.readString();
        this.weiboContent = in.readString();
        this.isVideo = in.readByte() != 0;
        this.isMint = in.readByte() != 0;
        this.author = in.readString();
        this.postPremlink = in.readString();
        this.groupName = in.readString();
        this.tagName = in.readString();
        this.bannerId = in.readString();
        this.courseLinkImagePath = in.readString();
        this.digitalBean = in.readParcelable(DigitalBean.class.getClassLoader());
        this.discoverHotspot = in.readParcelable(DiscoverHotspot.class.getClassLoader());
        this.digitalImages = in.readArrayList(String.class.getClassLoader());
        this.avatarUrl = in.readString();
        this.ratio = in.readString();
    }

    /**
     * Static factory that Parcelable requires: createFromParcel defers to the Parcel constructor,
     * and newArray gives an array of nulls.
     */
    public static final Creator<ShareParams> CREATOR = new Creator<ShareParams>() {
        @Override
        public ShareParams createFromParcel(Parcel source) {
            return new ShareParams(source);
        }

        @Override
        public ShareParams[] newArray(int size) {
            return new ShareParams[size];
        }
    };

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    private String avatarUrl;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    private String ratio;//ai图片尺寸
}
