/*
 * Wraps a list of RecommendSimpleUser so that the whole list shows as one item of type 20 in a
 * photo list. The list is carried through a Parcel with writeTypedList and rebuilt with
 * createTypedArrayList and the element CREATOR.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldebex.photon.ui.photo.IPhotoItem;

import java.util.List;

public class RecommendSimpleContainerUser implements  Parcelable, IPhotoItem {
    /**
     * Package-visible and null until a constructor or setDatas supplies a list.
     */
    List<RecommendSimpleUser> datas;

    public List<RecommendSimpleUser> getDatas() {
        return datas;
    }


    protected RecommendSimpleContainerUser(Parcel in) {
        // Rebuilds each element with RecommendSimpleUser.CREATOR in the order writeTypedList wrote
        // them. A list written as null comes back as null.
        datas = in.createTypedArrayList(RecommendSimpleUser.CREATOR);
    }

    public RecommendSimpleContainerUser() {
    }

    public RecommendSimpleContainerUser(List<RecommendSimpleUser> datas) {
        this.datas = datas;
    }

    public void setDatas(List<RecommendSimpleUser> datas) {
        this.datas = datas;
    }

    public static final Creator<RecommendSimpleContainerUser> CREATOR = new Creator<RecommendSimpleContainerUser>() {
        @Override
        public RecommendSimpleContainerUser createFromParcel(Parcel in) {
            return new RecommendSimpleContainerUser(in);
        }

        @Override
        public RecommendSimpleContainerUser[] newArray(int size) {
            return new RecommendSimpleContainerUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(datas);
    }

    @Override
    public String getCachePhotoUrl() {
        // This item shows users, not a photo, so there is no cached photo URL.
        return null;
    }

    @Override
    public int getItemType() {
        // The view type reuses this same value through getViewType, so changing it changes both.
        return 20;
    }

    @Override
    public int getViewType() {
        return getItemType();
    }

}
