/*
 * Holds a trusteeship flag and a private key string, and lets them move between Android components
 * as a Parcelable. The flag is stored as a single byte (1 or 0) and the key as a string.
 */
package com.caldebex.photon.ui.account.keystore;

import android.os.Parcel;
import android.os.Parcelable;

public class KeystoreStateItem implements IKeystoreItem, Parcelable {
    private boolean trusteeship;
    private String privateKey;

    public KeystoreStateItem(boolean trusteeship, String privateKey) {
        this.trusteeship = trusteeship;
        this.privateKey = privateKey;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, byte first and then string;
     * changing one order without the other misreads the parcel.
     */
    protected KeystoreStateItem(Parcel in) {
        this.trusteeship = in.readByte() != 0;
        this.privateKey = in.readString();
    }

    public boolean isTrusteeship() {
        return trusteeship;
    }

    public void setTrusteeship(boolean trusteeship) {
        this.trusteeship = trusteeship;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.trusteeship ? 1 : 0));
        dest.writeString(this.privateKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances from a parcel through the protected constructor.
     */
    public static final Creator<KeystoreStateItem> CREATOR = new Creator<KeystoreStateItem>() {
        @Override
        public KeystoreStateItem createFromParcel(Parcel in) {
            return new KeystoreStateItem(in);
        }

        @Override
        public KeystoreStateItem[] newArray(int size) {
            return new KeystoreStateItem[size];
        }
    };

    /**
     * Reports type 0 to IKeystoreItem for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
