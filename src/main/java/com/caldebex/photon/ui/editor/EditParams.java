/*
 * Carries one picture's effect settings between screens as a Parcelable. A new instance has fxId
 * -1 and blend 1 until setters change them; the Parcel constructor overwrites both with whatever
 * was written. writeToParcel and the Parcel constructor must keep the same order: imageUri, fxId,
 * effectString, blend.
 */
package com.caldebex.photon.ui.editor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The effect chosen for one picture in the editor: the picture, the effect id and script, and the
 * blend strength (0..1). Publishing renders it at full size.
 */
public class EditParams implements Parcelable {
    private String imageUri;
    /**
     * Starts at -1; nothing here checks the values the setters store.
     */
    private int fxId = -1;
    private String effectString;
    /**
     * Starts at 1, the top of the 0..1 range; setBlend does not clamp, so a value outside that
     * range is stored as given.
     */
    private float blend = 1f;

    public EditParams() {
    }

    protected EditParams(Parcel in) {
        imageUri = in.readString();
        fxId = in.readInt();
        effectString = in.readString();
        blend = in.readFloat();
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public int getFxId() {
        return fxId;
    }

    public void setFxId(int fxId) {
        this.fxId = fxId;
    }

    public String getEffectString() {
        return effectString;
    }

    public void setEffectString(String effectString) {
        this.effectString = effectString;
    }

    public float getBlend() {
        return blend;
    }

    public void setBlend(float blend) {
        this.blend = blend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUri);
        dest.writeInt(fxId);
        dest.writeString(effectString);
        dest.writeFloat(blend);
    }

    public static final Creator<EditParams> CREATOR = new Creator<EditParams>() {
        @Override
        public EditParams createFromParcel(Parcel in) {
            return new EditParams(in);
        }

        @Override
        public EditParams[] newArray(int size) {
            return new EditParams[size];
        }
    };
}
