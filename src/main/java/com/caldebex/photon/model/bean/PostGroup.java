/*
 * Describes a posting group: its id, its name and three int codes for mark, posting permission and
 * in-group shielding, whose values are listed in the field comments. It can travel as Serializable
 * or as Parcelable. For the Parcel route, writeToParcel, the Parcel constructor and CREATOR must
 * stay in step.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PostGroup implements Serializable, Parcelable {

    /**
     * The three int codes default to 0 until set, a value outside the 1 and 2 codes listed in the
     * field comments.
     */
    private String group;
    private String groupName;
    private int groupMark;//组标签 1-规则组 2-普通组
    private int groupPermissions;//组权限 1-可以发布 2-禁止发布
    private int shieldInGroup;//屏蔽组内消息 1-不屏蔽 2-屏蔽


    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupMark() {
        return groupMark;
    }

    public void setGroupMark(int groupMark) {
        this.groupMark = groupMark;
    }

    public int getGroupPermissions() {
        return groupPermissions;
    }

    public void setGroupPermissions(int groupPermissions) {
        this.groupPermissions = groupPermissions;
    }

    public int getShieldInGroup() {
        return shieldInGroup;
    }

    public void setShieldInGroup(int shieldInGroup) {
        this.shieldInGroup = shieldInGroup;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is two strings and then three ints; the Parcel constructor reads the same sequence, so
     * fields must be added or reordered in both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.group);
        dest.writeString(this.groupName);
        dest.writeInt(this.groupMark);
        dest.writeInt(this.groupPermissions);
        dest.writeInt(this.shieldInGroup);
    }

    /**
     * Public no-argument constructor for building a group in code; the fields remain null or 0.
     */
    public PostGroup() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a mismatch would silently assign values
     * to the wrong fields.
     */
    protected PostGroup(Parcel in) {
        this.group = in.readString();
        this.groupName = in.readString();
        this.groupMark = in.readInt();
        this.groupPermissions = in.readInt();
        this.shieldInGroup = in.readInt();
    }

    /**
     * Used by the Android framework to rebuild PostGroup instances and arrays from a Parcel.
     */
    public static final Creator<PostGroup> CREATOR = new Creator<PostGroup>() {
        @Override
        public PostGroup createFromParcel(Parcel source) {
            return new PostGroup(source);
        }

        @Override
        public PostGroup[] newArray(int size) {
            return new PostGroup[size];
        }
    };
}
