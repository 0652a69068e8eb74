/*
 * Holds one label used to group works: an id, a display label and a type number. It is Parcelable
 * so it can be passed between screens. The Parcel constructor reads int, string, int in the same
 * order that writeToParcel writes them.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Group works label; type 0 all, 1 system, 2 custom tag.
 */
public class GroupLabelBean implements Parcelable {
    private int id;
    private String label;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public GroupLabelBean() {
    }

    /**
     * If the order here changed without the same change in writeToParcel, each field would be
     * filled with another field's value.
     */
    protected GroupLabelBean(Parcel in) {
        this.id = in.readInt();
        this.label = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<GroupLabelBean> CREATOR = new Creator<GroupLabelBean>() {
        @Override
        public GroupLabelBean createFromParcel(Parcel source) {
            return new GroupLabelBean(source);
        }

        @Override
        public GroupLabelBean[] newArray(int size) {
            return new GroupLabelBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeInt(this.type);
    }
}
