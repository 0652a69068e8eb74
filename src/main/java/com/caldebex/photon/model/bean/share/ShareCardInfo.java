/*
 * Describes a share card as a Uri with an integer width and height, plus an optional clip Uri, and
 * carries it between Android components as a Parcel. The three-argument constructor leaves clipUrl
 * null, and the four-argument one sets it. Both sides of the Parcel use the order cardUrl, width,
 * height, clipUrl.
 */
package com.caldebex.photon.model.bean.share;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ShareCardInfo implements Parcelable {
    private Uri cardUrl;
    private int cardWidth;
    private int cardHeight;
    private Uri clipUrl;

    /**
     * clipUrl stays null here. writeToParcel still writes it, and readParcelable gives null back
     * on the other side.
     */
    public ShareCardInfo(Uri cardUrl, int cardWidth, int cardHeight) {
        this.cardUrl = cardUrl;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
    }

    public ShareCardInfo(Uri cardUrl, int cardWidth, int cardHeight, Uri clipUrl) {
        this.cardUrl = cardUrl;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.clipUrl = clipUrl;
    }

    /**
     * Uri implements Parcelable, so both Uris are read with readParcelable. The Uri class loader
     * lets the Parcel resolve the stored class name.
     */
    protected ShareCardInfo(Parcel in) {
        cardUrl = in.readParcelable(Uri.class.getClassLoader());
        cardWidth = in.readInt();
        cardHeight = in.readInt();
        clipUrl = in.readParcelable(Uri.class.getClassLoader());
    }

    public Uri getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(Uri cardUrl) {
        this.cardUrl = cardUrl;
    }

    public int getCardWidth() {
        return cardWidth;
    }

    public void setCardWidth(int cardWidth) {
        this.cardWidth = cardWidth;
    }

    public int getCardHeight() {
        return cardHeight;
    }

    public void setCardHeight(int cardHeight) {
        this.cardHeight = cardHeight;
    }

    public Uri getClipUrl() {
        return clipUrl;
    }

    public void setClipUrl(Uri clipUrl) {
        this.clipUrl = clipUrl;
    }

    /**
     * With no no-arg constructor, CREATOR rebuilds instances only through the protected Parcel
     * constructor. Android finds this field by name, so it must stay public static final.
     */
    public static final Creator<ShareCardInfo> CREATOR = new Creator<ShareCardInfo>() {
        @Override
        public ShareCardInfo createFromParcel(Parcel in) {
            return new ShareCardInfo(in);
        }

        @Override
        public ShareCardInfo[] newArray(int size) {
            return new ShareCardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(cardUrl, flags);
        dest.writeInt(cardWidth);
        dest.writeInt(cardHeight);
        dest.writeParcelable(clipUrl, flags);
    }
}
