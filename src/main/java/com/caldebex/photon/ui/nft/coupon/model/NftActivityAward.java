/*
 * Serializable Gson model of an award. It holds its kind (invite or activity), the blockchain
 * channel name and a coupon count. The Java field names differ from the JSON keys, which are
 * mapped by SerializedName.
 */
package com.caldebex.photon.ui.nft.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NftActivityAward implements Serializable {

    /**
     * Expected values of type, which is read from the inviteType key.
     */
    public static final int TYPE_INVITE = 1;
    public static final int TYPE_ACTIVITY = 2;

    @SerializedName("inviteType")
    private int type;

    @SerializedName("blockChainChannel")
    private String blockChainName;

    @SerializedName("couponNum")
    private int count;

    /**
     * A no-argument constructor lets Gson create instances before it fills the fields from JSON.
     */
    public NftActivityAward() {
    }

    public NftActivityAward(int type, String blockChainName, int count) {
        this.type = type;
        this.blockChainName = blockChainName;
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBlockChainName() {
        return blockChainName;
    }

    public void setBlockChainName(String blockChainName) {
        this.blockChainName = blockChainName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
