/*
 * Wraps a posts payload with an optional pop-up and a power block, each from its own JSON key.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.PostPop;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostBean implements Serializable {

    @Expose
    @SerializedName("posts")
    private DiscoverHotspot discoverHotspot;

    @SerializedName("postPop")
    private PostPop mPostPop;

    public PostPop getPostPop() {
        return mPostPop;
    }

    public void setPostPop(PostPop postPop) {
        this.mPostPop = postPop;
    }

    public HomeFollowPower getHomeFollowPower() {
        return homeFollowPower;
    }

    public void setHomeFollowPower(HomeFollowPower homeFollowPower) {
        this.homeFollowPower = homeFollowPower;
    }

    /**
     * Bound to the JSON key "power", not to the field name.
     */
    @Expose
    @SerializedName("power")
    private HomeFollowPower homeFollowPower;

    public DiscoverHotspot getDiscoverHotspot() {
        return discoverHotspot;
    }

    public void setDiscoverHotspot(DiscoverHotspot discoverHotspot) {
        this.discoverHotspot = discoverHotspot;
    }
}
