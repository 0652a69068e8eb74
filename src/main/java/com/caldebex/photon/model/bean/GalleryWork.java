/*
 * Holds one gallery work from the server and lets it move between Android components as a
 * Parcelable. Getters and setters carry each field. The Parcel constructor and writeToParcel turn
 * the whole object into a flat stream and back, always in one fixed field order. CREATOR is the
 * entry point Android uses to rebuild the object. That order is the only contract between the two
 * sides, so any field that is added, removed or moved must be changed in both places together.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldebex.photon.imagepreview.enitity.ExifInfo;
import java.util.List;

/**
 * A work in the gallery (sale market): picture, brief and tags, sale state (sellStatus, noSale), no-watermark copy (imageStatus "2" done, "3" refused) and portrait-right state.
 */
public class GalleryWork implements Parcelable {
    private long sn;
    private long postId;
    private String photoSmallUrl;
    /**
     * The name is used as it stands in the getter, the setter and both parcel methods, so renaming
     * it means renaming it in all of them.
     */
    private String photoMiddlelUrl;
    /**
     * Pixel size is stored as given and nothing here checks that either value is positive, so a
     * caller computing an aspect ratio must guard against a height of 0.
     */
    private int width;
    private int height;
    /**
     * createTime is a long here, unlike TransferDetail, which keeps its createTime as text.
     */
    private long createTime;
    private String brief;
    private String description;
    private String primaryTag;
    /**
     * May be null. The parcel round trip keeps null as null, because writeStringList and
     * createStringArrayList pair up on that case.
     */
    private List<String> tags;
    /**
     * sellStatus and noSale are plain ints. This class gives their values no meaning and does not
     * keep them consistent with each other.
     */
    private int sellStatus;
    private int noSale;
    /**
     * This is a String, not an int, so a check against it must compare text, e.g.
     * "2".equals(getImageStatus()).
     */
    private String imageStatus;
    private String noWatermarkUrl;
    private String noWatermarkReason;
    private int portrait;
    private int portraitStatus;
    /**
     * Parcelled last as a nested Parcelable and may be null.
     */
    private ExifInfo exifInfo;

    public long getSn() {
        return sn;
    }

    public void setSn(long sn) {
        this.sn = sn;
    }

    public long getPostId() {
        return postId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public String getPhotoSmallUrl() {
        return photoSmallUrl;
    }

    public void setPhotoSmallUrl(String photoSmallUrl) {
        this.photoSmallUrl = photoSmallUrl;
    }

    public String getPhotoMiddlelUrl() {
        return photoMiddlelUrl;
    }

    public void setPhotoMiddlelUrl(String photoMiddlelUrl) {
        this.photoMiddlelUrl = photoMiddlelUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrimaryTag() {
        return primaryTag;
    }

    public void setPrimaryTag(String primaryTag) {
        this.primaryTag = primaryTag;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public int getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(int sellStatus) {
        this.sellStatus = sellStatus;
    }

    public int getNoSale() {
        return noSale;
    }

    public void setNoSale(int noSale) {
        this.noSale = noSale;
    }

    public String getImageStatus() {
        return imageStatus;
    }

    public void setImageStatus(String imageStatus) {
        this.imageStatus = imageStatus;
    }

    public String getNoWatermarkUrl() {
        return noWatermarkUrl;
    }

    public void setNoWatermarkUrl(String noWatermarkUrl) {
        this.noWatermarkUrl = noWatermarkUrl;
    }

    public String getNoWatermarkReason() {
        return noWatermarkReason;
    }

    public void setNoWatermarkReason(String noWatermarkReason) {
        this.noWatermarkReason = noWatermarkReason;
    }

    public int getPortrait() {
        return portrait;
    }

    public void setPortrait(int portrait) {
        this.portrait = portrait;
    }

    public int getPortraitStatus() {
        return portraitStatus;
    }

    public void setPortraitStatus(int portraitStatus) {
        this.portraitStatus = portraitStatus;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }

    public void setExifInfo(ExifInfo exifInfo) {
        this.exifInfo = exifInfo;
    }

    public GalleryWork() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel has no field names,
     * so reading an int where a long was written would shift and corrupt every later field.
     */
    protected GalleryWork(Parcel in) {
        this.sn = in.readLong();
        this.postId = in.readLong();
        this.photoSmallUrl = in.readString();
        this.photoMiddlelUrl = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.createTime = in.readLong();
        this.brief = in.readString();
        this.description = in.readString();
        this.primaryTag = in.readString();
        // Gives a new ArrayList, or null when a null list was written.
        this.tags = in.createStringArrayList();
        this.sellStatus = in.readInt();
        this.noSale = in.readInt();
        this.imageStatus = in.readString();
        this.noWatermarkUrl = in.readString();
        this.noWatermarkReason = in.readString();
        this.portrait = in.readInt();
        this.portraitStatus = in.readInt();
        // ExifInfo's class loader is passed so the parcel can find that class's CREATOR when it
        // rebuilds the nested object.
        this.exifInfo = in.readParcelable(ExifInfo.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild a work and newArray for typed arrays. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<GalleryWork> CREATOR = new Creator<GalleryWork>() {
        @Override
        public GalleryWork createFromParcel(Parcel source) {
            return new GalleryWork(source);
        }

        @Override
        public GalleryWork[] newArray(int size) {
            return new GalleryWork[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.sn);
        dest.writeLong(this.postId);
        dest.writeString(this.photoSmallUrl);
        dest.writeString(this.photoMiddlelUrl);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.createTime);
        dest.writeString(this.brief);
        dest.writeString(this.description);
        dest.writeString(this.primaryTag);
        // Written as a list of strings so that it pairs with createStringArrayList in the
        // constructor.
        dest.writeStringList(this.tags);
        dest.writeInt(this.sellStatus);
        dest.writeInt(this.noSale);
        dest.writeString(this.imageStatus);
        dest.writeString(this.noWatermarkUrl);
        dest.writeString(this.noWatermarkReason);
        dest.writeInt(this.portrait);
        dest.writeInt(this.portraitStatus);
        // The flags are passed on so the nested object is written under the same conditions as
        // this one.
        dest.writeParcelable(this.exifInfo, flags);
    }
}
