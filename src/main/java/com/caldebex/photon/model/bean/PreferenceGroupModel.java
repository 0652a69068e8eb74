/*
 * Adds one brief text to an InterestGroups entry and carries it through a Parcel after all the
 * parent's fields.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

// 智能推荐圈子item
public class PreferenceGroupModel extends InterestGroups {
    private String preferenceBrief;

    protected PreferenceGroupModel(Parcel in) {
        // The parent must read its fields first, because writeToParcel writes them before
        // preferenceBrief; reading preferenceBrief earlier would misalign every value.
        super(in);
        preferenceBrief = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last so the constructor can read it after super(in) has read its part.
        dest.writeString(preferenceBrief);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PreferenceGroupModel> CREATOR = new Creator<PreferenceGroupModel>() {
        @Override
        public PreferenceGroupModel createFromParcel(Parcel in) {
            return new PreferenceGroupModel(in);
        }

        @Override
        public PreferenceGroupModel[] newArray(int size) {
            return new PreferenceGroupModel[size];
        }
    };

    public String getPreferenceBrief() {
        return preferenceBrief;
    }

    public void setPreferenceBrief(String preferenceBrief) {
        this.preferenceBrief = preferenceBrief;
    }
}
