/*
 * Holds the data for previewing one image through the IThumbViewInfo interface and moves it
 * between Android components as a Parcel. getUrl prefers a local filePath over the remote url.
 * getBigUrl, getAuthorNickName, getAuthorHeadUrl, getPicId and showDownload forward to the plain
 * getters. writeToParcel and the Parcel constructor must handle the same twelve fields in the same
 * order and with matching types. CREATOR uses that constructor to rebuild instances on the
 * receiving side.
 */
package com.caldebex.photon.model.bean;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.caldebex.photon.imagepreview.enitity.ExifInfo;
import com.caldebex.photon.imagepreview.enitity.IThumbViewInfo;

public class PreViewInfo implements IThumbViewInfo {
    private String url;
    private Rect mBounds;
    /**
     * Starts as "user" when built from a url, but the Parcel constructor replaces it with whatever
     * value was written, including null.
     */
    private String user = "user";
    /**
     * When this holds a non-empty path, getUrl returns it instead of url.
     */
    private String filePath;
    private ExifInfo exifInfo;
    private String photoBigUrl;
    private String author;
    private String permLink;
    private String pictureId;
    private String nickName;
    private String headUrl;
    /**
     * Parcelled as one byte and exposed to the preview interface through showDownload.
     */
    private boolean wallpaperSell;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public PreViewInfo(String url) {
        this.url = url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBounds(Rect mBounds) {
        this.mBounds = mBounds;
    }

    public void setUser(String user) {
        this.user = user;
    }

    @Override
    public ExifInfo getExifInfo() {
        return exifInfo;
    }


    public void setExifInfo(ExifInfo exifInfo) {
        this.exifInfo = exifInfo;
    }

    @Override
    public String getUrl() {
        // TextUtils.isEmpty treats both null and "" as empty. With filePath null or "", the remote
        // url is returned; with filePath set to a local path, that path wins even if url is also
        // set.
        return TextUtils.isEmpty(filePath) ? url : filePath;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    public String getUser() {
        return user;
    }

    @Override
    public String getBigUrl() {
        // Returns photoBigUrl as it stands, so this is null until setPhotoBigUrl is called or a
        // parcel supplies a value.
        return getPhotoBigUrl();
    }

    @Override
    public String getVideoUrl() {
        // This type never carries a video, so callers always get null here.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in PreViewInfo(Parcel). Adding, removing or
        // reordering a field on one side only shifts every later read onto the wrong data.
        dest.writeString(this.url);
        // A null mBounds is written as a null marker, and readParcelable gives null back for it.
        dest.writeParcelable(this.mBounds, flags);
        dest.writeString(this.user);
        dest.writeString(this.filePath);
        dest.writeParcelable(this.exifInfo, flags);
        dest.writeString(this.photoBigUrl);
        dest.writeString(this.author);
        dest.writeString(this.permLink);
        dest.writeString(this.pictureId);
        dest.writeString(this.nickName);
        dest.writeString(this.headUrl);
        // A Parcel has no boolean write here, so true goes as 1 and false as 0. The constructor
        // reads any non-zero byte as true.
        dest.writeByte(this.wallpaperSell ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and overwrites the "user"
     * default with the parcelled value.
     */
    public PreViewInfo(Parcel in) {
        this.url = in.readString();
        // Passing Rect's class loader lets readParcelable find the Rect class when it rebuilds the
        // bounds.
        this.mBounds = in.readParcelable(Rect.class.getClassLoader());
        this.user = in.readString();
        this.filePath = in.readString();
        // ExifInfo's own class loader is used so its Parcelable creator can be found while
        // unparcelling.
        this.exifInfo = in.readParcelable(ExifInfo.class.getClassLoader());
        this.photoBigUrl = in.readString();
        this.author = in.readString();
        this.permLink = in.readString();
        this.pictureId = in.readString();
        this.nickName = in.readString();
        this.headUrl = in.readString();
        this.wallpaperSell = in.readByte() != 0;
    }

    /**
     * The Android parcel machinery looks up this static field by name to rebuild PreViewInfo
     * objects and arrays.
     */
    public static final Creator<PreViewInfo> CREATOR = new Creator<PreViewInfo>() {
        @Override
        public PreViewInfo createFromParcel(Parcel source) {
            return new PreViewInfo(source);
        }

        @Override
        public PreViewInfo[] newArray(int size) {
            return new PreViewInfo[size];
        }
    };

    public String getPhotoBigUrl() {
        return photoBigUrl;
    }

    public void setPhotoBigUrl(String photoBigUrl) {
        this.photoBigUrl = photoBigUrl;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String getPermLink() {
        return permLink;
    }

    public void setPermLink(String permLink) {
        this.permLink = permLink;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isWallpaperSell() {
        return wallpaperSell;
    }

    public void setWallpaperSell(boolean wallpaperSell) {
        this.wallpaperSell = wallpaperSell;
    }

    @Override
    public String getAuthorNickName() {
        return getNickName();
    }

    @Override
    public String getAuthorHeadUrl() {
        return getHeadUrl();
    }

    @Override
    public String getPicId() {
        return getPictureId();
    }

    @Override
    public boolean showDownload() {
        return isWallpaperSell();
    }
}
