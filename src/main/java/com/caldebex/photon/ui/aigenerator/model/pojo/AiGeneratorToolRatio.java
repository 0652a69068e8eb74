/*
 * Describes one aspect ratio option and travels between components as a Parcelable. The server
 * fields and the local selected flag go through the Parcel together, so a selection made on one
 * screen survives the hand-off.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture ratio to generate with ("w:h"), with its icon; selected is the local choice.
 */
public class AiGeneratorToolRatio implements Parcelable {
    private String id;
    private String ratio;
    private String imgUrl;
    /**
     * Local UI state, false by default.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public AiGeneratorToolRatio() {
    }

    protected AiGeneratorToolRatio(Parcel in) {
        this.id = in.readString();
        this.ratio = in.readString();
        this.imgUrl = in.readString();
        // Read back as a byte: any non-zero value is true, matching the 1 or 0 written below.
        this.selected = in.readByte() != 0;
    }

    public static final Creator<AiGeneratorToolRatio> CREATOR = new Creator<AiGeneratorToolRatio>() {
        @Override
        public AiGeneratorToolRatio createFromParcel(Parcel source) {
            return new AiGeneratorToolRatio(source);
        }

        @Override
        public AiGeneratorToolRatio[] newArray(int size) {
            return new AiGeneratorToolRatio[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.ratio);
        dest.writeString(this.imgUrl);
        // The boolean is stored as one byte; the order id, ratio, imgUrl, selected must match the
        // Parcel constructor.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}
