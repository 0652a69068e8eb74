/*
 * Groups nine ElePositionItemInfo entries, one per named element (nickName, headerUrl, uniqueUri,
 * pxbeeIcon, description, moneyIcon, line, likeIcon and bottomCopy), and passes them together as
 * one Parcel. Each entry is written with writeParcelable and read with readParcelable. What each
 * entry holds is serialized by ElePositionItemInfo itself, so this class only fixes the order and
 * the set of elements.
 */
package com.caldebex.photon.model.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ElePositionInfo implements Parcelable {

    /**
     * Any of these fields may be null. writeParcelable writes a null marker and readParcelable
     * returns null, so a missing element survives the round trip.
     */
    private ElePositionItemInfo nickName;
    private ElePositionItemInfo headerUrl;
    private ElePositionItemInfo uniqueUri; //唯一id
    private ElePositionItemInfo pxbeeIcon;
    private ElePositionItemInfo description;
    private ElePositionItemInfo moneyIcon;
    private ElePositionItemInfo line;
    private ElePositionItemInfo likeIcon;
    private ElePositionItemInfo bottomCopy; //底部的文案

    /**
     * Leaves all nine entries null until the setters fill them.
     */
    public ElePositionInfo() {
    }

    /**
     * Reads the nine entries in the same order writeToParcel writes them. The ElePositionItemInfo
     * class loader lets the Parcel resolve the class name stored with each entry. Moving a field's
     * position on only one side would put one element's data into another element's field.
     */
    protected ElePositionInfo(Parcel in) {
        nickName = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        headerUrl = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        uniqueUri = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        pxbeeIcon = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        description = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        moneyIcon = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        line = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        likeIcon = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
        bottomCopy = in.readParcelable(ElePositionItemInfo.class.getClassLoader());
    }

    /**
     * flags are passed unchanged to each nested entry, so a caller's PARCELABLE_WRITE_RETURN_VALUE
     * also reaches ElePositionItemInfo.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(nickName, flags);
        dest.writeParcelable(headerUrl, flags);
        dest.writeParcelable(uniqueUri, flags);
        dest.writeParcelable(pxbeeIcon, flags);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(moneyIcon, flags);
        dest.writeParcelable(line, flags);
        dest.writeParcelable(likeIcon, flags);
        dest.writeParcelable(bottomCopy, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up CREATOR by name through reflection to rebuild instances, so it must stay
     * public static final.
     */
    public static final Creator<ElePositionInfo> CREATOR = new Creator<ElePositionInfo>() {
        @Override
        public ElePositionInfo createFromParcel(Parcel in) {
            return new ElePositionInfo(in);
        }

        @Override
        public ElePositionInfo[] newArray(int size) {
            return new ElePositionInfo[size];
        }
    };

    public ElePositionItemInfo getNickName() {
        return nickName;
    }

    public void setNickName(ElePositionItemInfo nickName) {
        this.nickName = nickName;
    }

    public ElePositionItemInfo getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(ElePositionItemInfo headerUrl) {
        this.headerUrl = headerUrl;
    }

    public ElePositionItemInfo getUniqueUri() {
        return uniqueUri;
    }

    public void setUniqueUri(ElePositionItemInfo uniqueUri) {
        this.uniqueUri = uniqueUri;
    }

    public ElePositionItemInfo getPxbeeIcon() {
        return pxbeeIcon;
    }

    public void setPxbeeIcon(ElePositionItemInfo pxbeeIcon) {
        this.pxbeeIcon = pxbeeIcon;
    }

    public ElePositionItemInfo getDescription() {
        return description;
    }

    public void setDescription(ElePositionItemInfo description) {
        this.description = description;
    }

    public ElePositionItemInfo getMoneyIcon() {
        return moneyIcon;
    }

    public void setMoneyIcon(ElePositionItemInfo moneyIcon) {
        this.moneyIcon = moneyIcon;
    }

    public ElePositionItemInfo getLine() {
        return line;
    }

    public void setLine(ElePositionItemInfo line) {
        this.line = line;
    }

    public ElePositionItemInfo getLikeIcon() {
        return likeIcon;
    }

    public void setLikeIcon(ElePositionItemInfo likeIcon) {
        this.likeIcon = likeIcon;
    }

    public ElePositionItemInfo getBottomCopy() {
        return bottomCopy;
    }

    public void setBottomCopy(ElePositionItemInfo bottomCopy) {
        this.bottomCopy = bottomCopy;
    }

}
