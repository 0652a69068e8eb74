/*
 * Tracks per-advertisement display state: the ad id, a oneshot value, an expiry time and the last
 * show time, copied from an Advertisement or set field by field. Equality and hashing rest on id
 * alone, so two records for the same ad are treated as one.
 */
package com.caldebex.photon.db.entity;

import com.caldebex.photon.ui.ad.Advertisement;

public class FullAdEntity {
    private int id;
    private int oneshot;
    private long expireTime;
    private long lastShowTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves every field zero, for callers that fill the record through setters.
     */
    public FullAdEntity(){}

    /**
     * The ad must be non-null. lastShowTime takes the ad's show time, and the other three fields
     * copy the getters of the same name.
     */
    public FullAdEntity(Advertisement ad) {
        this.id = ad.getId();
        this.oneshot = ad.getOneshot();
        this.expireTime = ad.getExpireTime();
        this.lastShowTime = ad.getShowTime();
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getOneshot() {
        return oneshot;
    }

    public void setOneshot(int oneshot) {
        this.oneshot = oneshot;
    }

    /**
     * Equality uses only id and also matches an Advertisement with the same id, so list lookups
     * work with either type; hashCode is derived from id to match.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null) {
            return false;
        }

        if(obj instanceof FullAdEntity) {
            return this.getId() == ((FullAdEntity) obj).getId();
        }

        if(obj instanceof Advertisement) {
            return this.getId() == ((Advertisement) obj).getId();
        }

        return false;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
