/*
 * Carries the result of an update check and is Parcelable so it can be handed to another
 * component. The Parcel constructor and writeToParcel move update, force, url and updateContent in
 * that fixed order.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Answer of the force-update check.
 */
public class Update implements Parcelable {
    private boolean update;
    /**
     * force is an int, not a boolean. This class gives its values no meaning.
     */
    private int force;
    private String url;
    private String updateContent;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public Update() {
    }

    protected Update(Parcel in) {
        // The boolean was written as one byte, and any non-zero byte reads back as true.
        update = in.readByte() != 0;
        force = in.readInt();
        url = in.readString();
        updateContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true becomes byte 1 and false becomes byte 0, which matches the != 0 test in the
        // constructor.
        dest.writeByte((byte) (update ? 1 : 0));
        dest.writeInt(force);
        dest.writeString(url);
        dest.writeString(updateContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild an Update. newArray returns an array of nulls.
     */
    public static final Creator<Update> CREATOR = new Creator<Update>() {
        @Override
        public Update createFromParcel(Parcel in) {
            return new Update(in);
        }

        @Override
        public Update[] newArray(int size) {
            return new Update[size];
        }
    };
}
