/*
 * Holds one leaderboard entry as three strings with plain getters and setters. No field has a
 * serialized-name annotation, so any name-based mapping uses the names exactly as written,
 * underscores included, such as total_asset and json_metadata.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.utils.INonProguard;

public class LeaderBoard implements INonProguard{
    private String followingRemark;
    /**
     * Kept as a String, so no numeric parsing or range checking happens here.
     */
    private String total_asset;
    private String json_metadata;



    public String getFollowingRemark() {
        return followingRemark;
    }

    public void setFollowingRemark(String followingRemark) {
        this.followingRemark = followingRemark;
    }

    public String getTotal_asset() {
        return total_asset;
    }

    public void setTotal_asset(String total_asset) {
        this.total_asset = total_asset;
    }

    public String getJson_metadata() {
        return json_metadata;
    }

    public void setJson_metadata(String json_metadata) {
        this.json_metadata = json_metadata;
    }

}
