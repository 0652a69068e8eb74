/*
 * Keeps the five layout values of a template element and moves them across processes as a
 * Parcelable; TemplateItemInfo.genTemplateItemInfo copies them onto a drawable item.
 */
package com.caldebex.photon.model.bean.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Position, size and font size of one element of a share card template.
 */
public class ElePositionItemInfo implements Parcelable {
    private int x;
    private int y;
    private int width;
    private int height;
    private int fontSize;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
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

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public ElePositionItemInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * alone would shift every value, for example x would receive y.
     */
    protected ElePositionItemInfo(Parcel in) {
        this.x = in.readInt();
        this.y = in.readInt();
        this.width = in.readInt();
        this.height = in.readInt();
        this.fontSize = in.readInt();
    }

    /**
     * Used by Android to rebuild instances and arrays from a parcel; it must be public static and
     * named CREATOR.
     */
    public static final Creator<ElePositionItemInfo> CREATOR = new Creator<ElePositionItemInfo>() {
        @Override
        public ElePositionItemInfo createFromParcel(Parcel source) {
            return new ElePositionItemInfo(source);
        }

        @Override
        public ElePositionItemInfo[] newArray(int size) {
            return new ElePositionItemInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because the object holds only ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order x, y, width, height, fontSize is the contract the Parcel constructor
        // reads back.
        dest.writeInt(this.x);
        dest.writeInt(this.y);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.fontSize);
    }
}
