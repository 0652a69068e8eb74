/*
 * Holds a mnemonic, a private and a public WIF string, and a nested GenerateKeys set, with getters
 * but no setters. An object built with the public constructor keeps every field null; the Parcel
 * constructor is the only shown way to fill them. writeToParcel writes the three strings and then
 * the nested keys, and the Parcel constructor reads them back in that same order.
 */
package com.caldebex.photon.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GenerateKey implements Parcelable {

    private String mnemonic;
    private String privateWif;
    private String publicWif;
    private GenerateKeys keys;

    public GenerateKey() {
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public String getPrivateWif() {
        return privateWif;
    }

    public String getPublicWif() {
        return publicWif;
    }

    public GenerateKeys getKeys() {
        return keys;
    }

    @Override
    public String toString() {
        // Includes only public values; secret ones are masked.
        String strBody = "mnemonic=[hidden]"+
                "privateWif=[hidden]"+
                "publicWif="+getPublicWif()+
                "publicWif="+getPublicWif()+
                "publicWif="+getPublicWif()+
                "keys=[hidden]";
        return strBody;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mnemonic);
        dest.writeString(this.privateWif);
        dest.writeString(this.publicWif);
        // keys is written as a nested Parcelable with its class name, so a null keys value comes
        // back as null on the reading side.
        dest.writeParcelable(this.keys, flags);
    }

    /**
     * The read order must match writeToParcel exactly: mnemonic, privateWif, publicWif, then keys.
     * Reordering either side would put values into the wrong fields with no error.
     */
    protected GenerateKey(Parcel in) {
        this.mnemonic = in.readString();
        this.privateWif = in.readString();
        this.publicWif = in.readString();
        // The class loader passed here lets the Parcel find the GenerateKeys CREATOR while it
        // rebuilds the nested object.
        this.keys = in.readParcelable(GenerateKeys.class.getClassLoader());
    }

    public static final Creator<GenerateKey> CREATOR = new Creator<GenerateKey>() {
        @Override
        public GenerateKey createFromParcel(Parcel source) {
            return new GenerateKey(source);
        }

        @Override
        public GenerateKey[] newArray(int size) {
            return new GenerateKey[size];
        }
    };
}
