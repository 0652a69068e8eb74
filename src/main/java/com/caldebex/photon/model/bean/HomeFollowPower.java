/*
 * Serializable Gson holder for three integers read from the JSON keys power, power_recover_time
 * and max_power. HomeFollowLikeBean nests one of these under its own power key. The accessor names
 * copy the snake_case keys, and any missing key leaves its field at zero.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeFollowPower implements Serializable {

    @Expose
    @SerializedName("power")
    private int power;
    @Expose
    @SerializedName("power_recover_time")
    private int power_recover_time;
    @Expose
    @SerializedName("max_power")
    private int max_power;

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getPower_recover_time() {
        return power_recover_time;
    }

    public void setPower_recover_time(int power_recover_time) {
        this.power_recover_time = power_recover_time;
    }

    public int getMax_power() {
        return max_power;
    }

    public void setMax_power(int max_power) {
        this.max_power = max_power;
    }
}
