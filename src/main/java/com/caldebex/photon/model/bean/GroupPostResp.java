/*
 * Paged response whose items stay as raw JsonElement values, so the caller decides how to map each
 * one. It also carries a list of active interest groups and one InterestGroups.Tab ad entry. The
 * fields have no annotations, so Gson matches them to JSON keys by field name.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.api.PageInfo;
import com.caldebex.photon.utils.INonProguard;
import com.google.gson.JsonElement;

import java.util.List;

public class GroupPostResp extends PageInfo<JsonElement> implements INonProguard {

    private List<InterestGroups> activeGroup;

    private InterestGroups.Tab adInfo;

    public List<InterestGroups> getActiveGroup() {
        return activeGroup;
    }

    public void setActiveGroup(List<InterestGroups> activeGroup) {
        this.activeGroup = activeGroup;
    }

    public InterestGroups.Tab getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(InterestGroups.Tab adInfo) {
        this.adInfo = adInfo;
    }
}
