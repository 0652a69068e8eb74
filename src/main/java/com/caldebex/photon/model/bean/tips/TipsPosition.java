/*
 * Holds one location value for a tip, Serializable so it can be passed through Intent extras or
 * bundles.
 */
package com.caldebex.photon.model.bean.tips;

import com.caldebex.photon.utils.INonProguard;
import java.io.Serializable;

/**
 * A list position where a tip may be placed.
 */
public class TipsPosition implements Serializable, INonProguard {
    private int location;

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
