/*
 * Image or media entry used three ways: by Gson, by Android Parcel passing, and by a multi-type
 * list adapter. Server URLs, size, hash, gif and video links and duration come from exposed JSON
 * keys. Local paths, EXIF data, media type and the cover frame are set in code. writeToParcel and
 * the Parcel constructor must move fields in the same order. getItemType tells a real image from
 * the add placeholder, and equals matches items by local file path or by middle URL.
 */
package com.caldebex.photon.model.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.imagepreview.enitity.ExifInfo;
import com.caldebex.photon.utils.BitmapUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageInfo implements Parcelable, MultiItemEntity {

    /**
     * View type for a real image. getItemType returns it whenever photoUrl is non-empty and not
     * DEFAULT_ITEM.
     */
    public static final int NOMAL = 1;

    /**
     * View type for the add placeholder, chosen when photoUrl is null, empty, or equal to
     * DEFAULT_ITEM.
     */
    public static final int ADD = 2;

    public static final String DEFAULT_ITEM = "addItem";

    /**
     * The URL and hash strings start empty rather than null, so their getters return an empty
     * string when the JSON omits the key.
     */
    @Expose
    @SerializedName("photoUrl")
    private String photoUrl = new String();

    @Expose
    @SerializedName("imageHash")
    private String imageHash = new String();

    @Expose
    @SerializedName("photoThumbnailUrl")
    private String photoThumbnailUrl = new String();

    @Expose
    @SerializedName("photoSmallUrl")
    private String photoSmallUrl = new String();

    @Expose
    @SerializedName("photoBiglUrl")
    private String photoBiglUrl = new String();

    @Expose
    @SerializedName("photoMiddlelUrl")
    private String photoMiddlelUrl = new String();

    @Expose
    @SerializedName("photoHeight")
    private int photoHeight;

    @Expose
    @SerializedName("photoWidth")
    private int photoWidth;

    @Expose
    @SerializedName("gifUrl")
    private String gifUrl;

    @Expose
    @SerializedName("videoUrl")
    private String videoUrl;

    @Expose
    @SerializedName("totalDuration")
    private float totalDuration;

    private String filePath;

    private String cachePath;

    private ExifInfo exifInfo;

    /**
     * Text read and written through getLocation and setLocation.
     */
    private String exif;

    private int mediaType;

    private long coverTime;

    /**
     * transient keeps the bitmap out of Java serialization and out of default Gson output.
     * writeToParcel still writes it, so it survives a Parcel transfer.
     */
    private transient Bitmap coverBitmap;

    public ImageInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side but not the other shifts every later read and yields wrong values.
     */
    protected ImageInfo(Parcel in) {
        photoHeight = in.readInt();
        photoWidth = in.readInt();
        photoUrl = in.readString();
        imageHash = in.readString();
        photoThumbnailUrl = in.readString();
        photoSmallUrl = in.readString();
        photoBiglUrl = in.readString();
        photoMiddlelUrl = in.readString();
        gifUrl = in.readString();
        videoUrl = in.readString();
        totalDuration = in.readFloat();
        filePath = in.readString();
        cachePath = in.readString();
        exif = in.readString();
        exifInfo = in.readParcelable(ExifInfo.class.getClassLoader());
        mediaType = in.readInt();
        coverTime = in.readLong();
        coverBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract that the Parcel constructor reads back. exifInfo and
     * coverBitmap go through writeParcelable, which also accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(photoHeight);
        dest.writeInt(photoWidth);
        dest.writeString(photoUrl);
        dest.writeString(imageHash);
        dest.writeString(photoThumbnailUrl);
        dest.writeString(photoSmallUrl);
        dest.writeString(photoBiglUrl);
        dest.writeString(photoMiddlelUrl);
        dest.writeString(gifUrl);
        dest.writeString(videoUrl);
        dest.writeFloat(totalDuration);
        dest.writeString(filePath);
        dest.writeString(cachePath);
        dest.writeString(exif);
        dest.writeParcelable(exifInfo, flags);
        dest.writeInt(mediaType);
        dest.writeLong(coverTime);
        dest.writeParcelable(coverBitmap, flags);
    }

    /**
     * Parcelable factory that the platform uses to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getLocation() {
        return exif;
    }

    public void setLocation(String exif) {
        this.exif = exif;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public ExifInfo getExifInfo() {
        return exifInfo;
    }

    public void setExifInfo(ExifInfo exifInfo) {
        this.exifInfo = exifInfo;
    }

    /**
     * Prefers the cache copy: returns cachePath when it is non-empty, else filePath. With
     * cachePath empty and filePath /a.jpg, the result is /a.jpg. With both unset, it is null.
     */
    public String getUploadFilePath() {
        if (!TextUtils.isEmpty(cachePath)) {
            return cachePath;
        } else {
            return filePath;
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPhotoThumbnailUrl() {
        return photoThumbnailUrl;
    }

    public void setPhotoThumbnailUrl(String photoThumbnailUrl) {
        this.photoThumbnailUrl = photoThumbnailUrl;
    }

    public String getPhotoSmallUrl() {
        return photoSmallUrl;
    }

    public void setPhotoSmallUrl(String photoSmallUrl) {
        this.photoSmallUrl = photoSmallUrl;
    }


    public String getPhotoBiglUrl() {
        return photoBiglUrl;
    }

    public void setPhotoBiglUrl(String photoBiglUrl) {
        this.photoBiglUrl = photoBiglUrl;
    }

    public String getPhotoMiddlelUrl() {
        return photoMiddlelUrl;
    }

    public void setPhotoMiddlelUrl(String photoMiddlelUrl) {
        this.photoMiddlelUrl = photoMiddlelUrl;
    }

    public String getImageHash() {
        return imageHash;
    }

    public void setImageHash(String imageHash) {
        this.imageHash = imageHash;
    }

    public int getPhotoHeight() {
        return photoHeight;
    }

    public void setPhotoHeight(int photoHeight) {
        this.photoHeight = photoHeight;
    }

    public int getPhotoWidth() {
        return photoWidth;
    }

    public void setPhotoWidth(int photoWidth) {
        this.photoWidth = photoWidth;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * Picks the adapter view type from photoUrl: null, empty or addItem gives ADD, and anything
     * else gives NOMAL. A freshly built instance has an empty photoUrl, so it shows as the add
     * item until a URL is set.
     */
    @Override
    public int getItemType() {
        if (TextUtils.isEmpty(photoUrl) || TextUtils.equals(photoUrl, ImageInfo.DEFAULT_ITEM)) {
            return ImageInfo.ADD;
        }
        return ImageInfo.NOMAL;
    }

    /**
     * Returns a constant, so every item hashes to 0. This agrees with equals, which may match items
     * by filePath or by the middle URL, so no single field hashes consistently with both.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * When both sides have a non-empty filePath, only the paths are compared; otherwise the middle
     * URLs decide. So a local item with filePath /x equals a server item with no path if their
     * middle URLs match. Two items with no path and empty middle URLs are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo info = (ImageInfo) obj;
        if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(info.getFilePath())) {
            return TextUtils.equals(filePath, info.getFilePath());
        }
        return TextUtils.equals(getPhotoMiddlelUrl(), info.getPhotoMiddlelUrl());
    }

    /**
     * Ignores this instance's fields. It parses the given string as a Uri and asks BitmapUtils for
     * the real file path behind it.
     */
    public String getFilePath(Context context, String uri) {
        return BitmapUtils.getRealFilePath(context, Uri.parse(uri));
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the largest available URL, trying big, then middle, then small. It returns an empty
     * string when all three are null or empty. With only a small URL set, that URL is returned.
     */
    public String getWallpaperUrl() {
        if (!TextUtils.isEmpty(getPhotoBiglUrl())) {
            return getPhotoBiglUrl();
        } else if (!TextUtils.isEmpty(getPhotoMiddlelUrl())) {
            return getPhotoMiddlelUrl();
        } else if (!TextUtils.isEmpty(getPhotoSmallUrl())) {
            return getPhotoSmallUrl();
        }
        return "";
    }

    public float getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(float totalDuration) {
        this.totalDuration = totalDuration;
    }

    public long getCoverTime() {
        return coverTime;
    }

    public void setCoverTime(long coverTime) {
        this.coverTime = coverTime;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }
}
