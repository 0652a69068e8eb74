/*
 * Groups a user's current power and max_power with two long time values, an energyVoucher count, a
 * PostsLimit and a nested UserPowerConfig of per-action costs. Every member is a plain getter or
 * setter, so nothing keeps power within max_power or derives one value from another.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.INonProguard;

public class UserPowerInfo implements INonProguard {
    private int power;
    /**
     * max_power and the two time fields use underscore names in both the fields and their
     * accessors.
     */
    private int max_power;
    private long power_recover_time;
    private long service_time;
    /**
     * powerConfig and postsLimit are object references left null until set, so callers reading
     * them must handle null.
     */
    private UserPowerConfig powerConfig;
    private int energyVoucher;
    private PostsLimit postsLimit;

    public PostsLimit getPostsLimit() {
        return postsLimit;
    }

    public void setPostsLimit(PostsLimit postsLimit) {
        this.postsLimit = postsLimit;
    }

    public int getMax_power() {
        return max_power;
    }

    public void setMax_power(int max_power) {
        this.max_power = max_power;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public long getPower_recover_time() {
        return power_recover_time;
    }

    public void setPower_recover_time(long power_recover_time) {
        this.power_recover_time = power_recover_time;
    }

    public long getService_time() {
        return service_time;
    }

    public void setService_time(long service_time) {
        this.service_time = service_time;
    }

    public UserPowerConfig getPowerConfig() {
        return powerConfig;
    }

    public void setPowerConfig(UserPowerConfig powerConfig) {
        this.powerConfig = powerConfig;
    }

    public int getEnergyVoucher() {
        return energyVoucher;
    }

    public void setEnergyVoucher(int energyVoucher) {
        this.energyVoucher = energyVoucher;
    }
}
