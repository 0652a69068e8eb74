/*
 * Serializable Gson holder that pairs an AccountInfo, a money total and a HomeFollowPower record.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeFollowLikeBean implements Serializable {
    /**
     * like and power start as fresh objects. When the JSON omits their keys, the getters return
     * these empty objects instead of null. A setter given null still replaces them.
     */
    @Expose
    @SerializedName("like")
    private AccountInfo like = new AccountInfo();
    @Expose
    @SerializedName("totalMoney")
    private float totalMoney;
    @Expose
    @SerializedName("power")
    private HomeFollowPower power = new HomeFollowPower();

    public AccountInfo getLike() {
        return like;
    }

    public void setLike(AccountInfo like) {
        this.like = like;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public HomeFollowPower getPower() {
        return power;
    }

    public void setPower(HomeFollowPower power) {
        this.power = power;
    }

}
