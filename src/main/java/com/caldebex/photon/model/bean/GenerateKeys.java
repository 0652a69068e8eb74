/*
 * Holds four named key pairs, owner, active, posting and memo, each as a value string and its
 * matching public key string, with getters only. An object built with the public constructor has
 * every field null. writeToParcel writes the eight strings in a fixed order and the Parcel
 * constructor reads them back in that same order. GenerateKey embeds an instance of this class
 * through that path.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GenerateKeys implements Parcelable {

    private String owner;
    private String ownerPubkey;
    private String active;
    private String activePubkey;
    private String posting;
    private String postingPubkey;
    private String memo;
    private String memoPubkey;

    public GenerateKeys() {
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerPubkey() {
        return ownerPubkey;
    }

    public String getActive() {
        return active;
    }

    public String getActivePubkey() {
        return activePubkey;
    }

    public String getPosting() {
        return posting;
    }

    public String getPostingPubkey() {
        return postingPubkey;
    }

    public String getMemo() {
        return memo;
    }

    public String getMemoPubkey() {
        return memoPubkey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written right before its public key. Null strings are allowed and read
        // back as null.
        dest.writeString(this.owner);
        dest.writeString(this.ownerPubkey);
        dest.writeString(this.active);
        dest.writeString(this.activePubkey);
        dest.writeString(this.posting);
        dest.writeString(this.postingPubkey);
        dest.writeString(this.memo);
        dest.writeString(this.memoPubkey);
    }

    /**
     * The order must match writeToParcel field for field. A new field has to go at the same
     * position on both sides, or every later value shifts into the wrong field.
     */
    protected GenerateKeys(Parcel in) {
        this.owner = in.readString();
        this.ownerPubkey = in.readString();
        this.active = in.readString();
        this.activePubkey = in.readString();
        this.posting = in.readString();
        this.postingPubkey = in.readString();
        this.memo = in.readString();
        this.memoPubkey = in.readString();
    }

    public static final Creator<GenerateKeys> CREATOR = new Creator<GenerateKeys>() {
        @Override
        public GenerateKeys createFromParcel(Parcel source) {
            return new GenerateKeys(source);
        }

        @Override
        public GenerateKeys[] newArray(int size) {
            return new GenerateKeys[size];
        }
    };
}
