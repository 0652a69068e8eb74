/*
 * Pairs two lists of interest groups, groups and otherGroups, read from the JSON keys of the same
 * names and carried as a Parcelable. Both lists are parcelled through InterestGroups.CREATOR,
 * groups first, and the Parcel constructor reads them back in that order.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterestGroupsContain implements Parcelable, MultiItemEntity {
    @Expose
    @SerializedName("groups")
    private List<InterestGroups> groups;
    @Expose
    @SerializedName("otherGroups")
    private List<InterestGroups> otherGroups;

    public List<InterestGroups> getGroups() {
        return groups;
    }

    public void setGroups(List<InterestGroups> groups) {
        this.groups = groups;
    }

    public List<InterestGroups> getOtherGroups() {
        return otherGroups;
    }

    public void setOtherGroups(List<InterestGroups> otherGroups) {
        this.otherGroups = otherGroups;
    }

    /**
     * Stores the given list references as they are; either may be null.
     */
    public InterestGroupsContain(List<InterestGroups> groups, List<InterestGroups> otherGroups) {
        this.groups = groups;
        this.otherGroups = otherGroups;
    }

    public InterestGroupsContain() {
    }

    protected InterestGroupsContain(Parcel in) {
        groups = in.createTypedArrayList(InterestGroups.CREATOR);
        otherGroups = in.createTypedArrayList(InterestGroups.CREATOR);
    }

    public static final Creator<InterestGroupsContain> CREATOR = new Creator<InterestGroupsContain>() {
        @Override
        public InterestGroupsContain createFromParcel(Parcel in) {
            return new InterestGroupsContain(in);
        }

        @Override
        public InterestGroupsContain[] newArray(int size) {
            return new InterestGroupsContain[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(groups);
        dest.writeTypedList(otherGroups);
    }

    /**
     * Returns 0 for every instance, so all containers share one adapter view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
