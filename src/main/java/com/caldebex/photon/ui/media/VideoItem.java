/*
 * Carries a picker Item and a file path through a Parcel. writeToParcel writes the item and then
 * the path, and the Parcel constructor reads them back in the same order, so the two must change
 * together when fields are added. getUploadType always returns 2 for this kind of item.
 */
package com.caldebex.photon.ui.media;

import android.os.Parcel;

import com.zhihu.matisse.internal.entity.Item;

/**
 * A picked or recorded video on its way to publishing: the picker's item and its file.
 */
public class VideoItem implements IWorkItem {
    private Item originItem;
    private String filePath;

    public VideoItem() {
    }

    protected VideoItem(Parcel in) {
        // Item's class loader is passed so the nested parcelable can be rebuilt.
        originItem = in.readParcelable(Item.class.getClassLoader());
        filePath = in.readString();
    }

    public Item getOriginItem() {
        return originItem;
    }

    public void setOriginItem(Item originItem) {
        this.originItem = originItem;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int getUploadType() {
        return 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originItem, flags);
        dest.writeString(filePath);
    }

    /**
     * Android looks up this static CREATOR to rebuild VideoItem objects and arrays from a Parcel.
     */
    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel in) {
            return new VideoItem(in);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
