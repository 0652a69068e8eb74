/*
 * Wraps a picked picture so it can move through the publishing flow as a parcelable work item. The
 * picker's Item, the file path and, after editing, the cache path travel together through the
 * Parcel, written and read in the same order.
 */
package com.caldebex.photon.ui.editor;

import android.os.Parcel;

import com.caldebex.photon.ui.media.IWorkItem;
import com.zhihu.matisse.internal.entity.Item;

/**
 * A picked picture on its way to publishing: the picker's item, its file, and the edited copy
 * (cache path) once the editor has run.
 */
public class ImageItem implements IWorkItem {
    private Item originItem;
    private String filePath;
    private String cachePath;

    public ImageItem() {
    }

    protected ImageItem(Parcel in) {
        // Item's class loader is passed so the Parcel can find the Item class when rebuilding it;
        // a cache path that was never set comes back null.
        originItem = in.readParcelable(Item.class.getClassLoader());
        filePath = in.readString();
        cachePath = in.readString();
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

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    @Override
    public int getUploadType() {
        // A constant for this class, so every ImageItem reports 1 whatever its paths hold.
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(originItem, flags);
        dest.writeString(filePath);
        dest.writeString(cachePath);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
