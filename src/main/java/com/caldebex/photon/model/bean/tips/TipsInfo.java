/*
 * Groups a list of tips, a list of tip positions and a long tipsUpdateTime value in a Serializable
 * bean with plain getters and setters. Nothing here links the two lists by index or checks their
 * sizes. The setters keep the list they are given, and the getters return that same list.
 */
package com.caldebex.photon.model.bean.tips;

import com.caldebex.photon.utils.INonProguard;

import java.io.Serializable;
import java.util.ArrayList;

public class TipsInfo implements Serializable, INonProguard {
    private ArrayList<TipsContent> tips;
    private ArrayList<TipsPosition> locations;
    private long tipsUpdateTime;

    public ArrayList<TipsContent> getTips() {
        return tips;
    }

    public void setTips(ArrayList<TipsContent> tips) {
        this.tips = tips;
    }

    public ArrayList<TipsPosition> getLocations() {
        return locations;
    }

    public void setLocations(ArrayList<TipsPosition> locations) {
        this.locations = locations;
    }

    public long getTipsUpdateTime() {
        return tipsUpdateTime;
    }

    public void setTipsUpdateTime(long tipsUpdateTime) {
        this.tipsUpdateTime = tipsUpdateTime;
    }
}
