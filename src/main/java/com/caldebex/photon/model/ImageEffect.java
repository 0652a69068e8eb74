/*
 * Holds a chosen image effect as a pair of an EffectPackInfo and an EffectInfo, plus an int
 * position for the pack. It has no logic, so the setters store values exactly as given. Before any
 * setter runs, the two references are null and the position is 0.
 */
package com.caldebex.photon.model;

import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.model.bean.EffectPackInfo;

public class ImageEffect {
    private EffectPackInfo mEffectPackInfo;
    private EffectInfo mEffectInfo;

    public EffectPackInfo getEffectPackInfo() {
        return mEffectPackInfo;
    }

    public void setEffectPackInfo(EffectPackInfo effectPackInfo) {
        this.mEffectPackInfo = effectPackInfo;
    }

    public EffectInfo getEffectInfo() {
        return mEffectInfo;
    }

    public void setEffectInfo(EffectInfo effectInfo) {
        this.mEffectInfo = effectInfo;
    }

    /**
     * Declared after the other fields' accessors. It is not tied to them, so setting a new pack
     * does not reset this position.
     */
    private int packagePosition;

    public int getPackagePosition() {
        return packagePosition;
    }

    public void setPackagePosition(int position) {
        this.packagePosition = position;
    }
}
