/*
 * Carries a tag card's title, description and image urls between components as a Parcelable. Only
 * the title is set at construction, so desc and imgs stay null until their setters run. The Parcel
 * constructor reads the fields back in the exact order writeToParcel writes them: title, desc,
 * then the list. CREATOR routes unparcelling to that constructor.
 */
package com.caldebex.photon.ui.account.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Data for the tag card drawn as the WeChat mini program cover: the tag title (with its "#"),
 * the tag description and the urls of the tag's images.
 */
public class TagShareMiniProgramParams implements Parcelable {
    private String title;
    private String desc;
    private List<String> imgs;

    public TagShareMiniProgramParams(String title) {
        this.title = title;
    }

    /**
     * The read order must match writeToParcel; a list written as null comes back null from
     * createStringArrayList.
     */
    protected TagShareMiniProgramParams(Parcel in) {
        title = in.readString();
        desc = in.readString();
        imgs = in.createStringArrayList();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeStringList(imgs);
    }

    public static final Creator<TagShareMiniProgramParams> CREATOR = new Creator<TagShareMiniProgramParams>() {
        @Override
        public TagShareMiniProgramParams createFromParcel(Parcel source) {
            return new TagShareMiniProgramParams(source);
        }

        @Override
        public TagShareMiniProgramParams[] newArray(int size) {
            return new TagShareMiniProgramParams[size];
        }
    };
}
