/*
 * Holds one advertisement from the server plus the local show bookkeeping, and moves between
 * components as a Parcelable. Times are compared directly with System.currentTimeMillis, so
 * expireTime and showTime are epoch milliseconds. isExpire is the base test; isShow adds the
 * status check and isRefreshAdvertisement adds the repeat rule, so both reject an expired ad. The
 * Parcel constructor and writeToParcel must list the nineteen fields in the same order and with
 * the same types.
 */
package com.caldebex.photon.ui.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An advertisement from the server (cover, target link, display and expiry times); kept in advertisement_table with its show status.
 */
public class Advertisement implements Parcelable {
    private int id;
    private String adType;
    private String androidMaxApp;
    private String androidMinApp;
    private String cover;
    private long createTime;
    private String displayLocation;
    private long displayTime;
    /**
     * An ad left at the default 0 counts as expired at once, because 0 is always below the current
     * time.
     */
    private long expireTime;
    private int interaction;
    /**
     * 0 lets the ad come back after a refresh cycle; any other value makes isRefreshAdvertisement
     * return false.
     */
    private int oneshot;
    private int platform;
    private long publishTime;
    private int releaseState;
    private String target;
    private String title;
    private long updateTime;
    /**
     * Only 0 passes isShow.
     */
    private int status;
    /**
     * When the ad was last shown, in epoch milliseconds; the refresh rule measures from it, so
     * with the default 0 a repeatable, unexpired ad is refreshable for any cycle shorter than the
     * current time.
     */
    private long showTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAndroidMaxApp() {
        return androidMaxApp;
    }

    public void setAndroidMaxApp(String androidMaxApp) {
        this.androidMaxApp = androidMaxApp;
    }

    public String getAndroidMinApp() {
        return androidMinApp;
    }

    public void setAndroidMinApp(String androidMinApp) {
        this.androidMinApp = androidMinApp;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDisplayLocation() {
        return displayLocation;
    }

    public void setDisplayLocation(String displayLocation) {
        this.displayLocation = displayLocation;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(long displayTime) {
        this.displayTime = displayTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getInteraction() {
        return interaction;
    }

    public void setInteraction(int interaction) {
        this.interaction = interaction;
    }

    public int getOneshot() {
        return oneshot;
    }

    public void setOneshot(int oneshot) {
        this.oneshot = oneshot;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getReleaseState() {
        return releaseState;
    }

    public void setReleaseState(int releaseState) {
        this.releaseState = releaseState;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    /**
     * Expired once its expiry time has passed.
     */
    public boolean isExpire() {
        // Strictly less than, so an ad whose expiry equals the current millisecond is still live.
        return expireTime < System.currentTimeMillis();
    }

    /**
     * Not yet shown or closed (status 0) and not expired.
     */
    public boolean isShow(long refreshCycle) {
        // Example: status 0 with expireTime one hour ahead shows; status 1, or an expired ad with
        // status 0, does not.
        return status == 0 && !isExpire();
    }

    /**
     * A repeatable ad may show again once a refresh cycle has passed since it was last shown.
     */
    public boolean isRefreshAdvertisement(long refreshCycle) {
        // Example: showTime 1,000,000, now 1,600,000 and refreshCycle 500,000 give 600,000 >
        // 500,000, so true; with refreshCycle 600,000 the strict comparison gives false.
        return oneshot == 0 && !isExpire() && System.currentTimeMillis() - showTime > refreshCycle;
    }

    public Advertisement() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so a
     * mismatch shifts every later value.
     */
    protected Advertisement(Parcel in) {
        this.id = in.readInt();
        this.adType = in.readString();
        this.androidMaxApp = in.readString();
        this.androidMinApp = in.readString();
        this.cover = in.readString();
        this.createTime = in.readLong();
        this.displayLocation = in.readString();
        this.displayTime = in.readLong();
        this.expireTime = in.readLong();
        this.interaction = in.readInt();
        this.oneshot = in.readInt();
        this.platform = in.readInt();
        this.publishTime = in.readLong();
        this.releaseState = in.readInt();
        this.target = in.readString();
        this.title = in.readString();
        this.updateTime = in.readLong();
        this.status = in.readInt();
        this.showTime = in.readLong();
    }

    /**
     * Used by Parcel to rebuild single ads and arrays of them.
     */
    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel source) {
            return new Advertisement(source);
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString and readString carry null through unchanged.
        dest.writeInt(this.id);
        dest.writeString(this.adType);
        dest.writeString(this.androidMaxApp);
        dest.writeString(this.androidMinApp);
        dest.writeString(this.cover);
        dest.writeLong(this.createTime);
        dest.writeString(this.displayLocation);
        dest.writeLong(this.displayTime);
        dest.writeLong(this.expireTime);
        dest.writeInt(this.interaction);
        dest.writeInt(this.oneshot);
        dest.writeInt(this.platform);
        dest.writeLong(this.publishTime);
        dest.writeInt(this.releaseState);
        dest.writeString(this.target);
        dest.writeString(this.title);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.status);
        dest.writeLong(this.showTime);
    }
}
