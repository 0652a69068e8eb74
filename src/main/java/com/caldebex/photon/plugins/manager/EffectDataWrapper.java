/*
 * Holds one load's result: the pack list in load order, plus lookups from an effect id to that
 * effect and to its pack.
 */
package com.caldebex.photon.plugins.manager;

import android.util.SparseArray;

import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.model.bean.EffectPackInfo;

import java.util.ArrayList;
import java.util.List;

public class EffectDataWrapper {

    public List<EffectPackInfo> mEffectPacks = new ArrayList<>();

    public SparseArray<EffectPackInfo> mEffectPackMap = new SparseArray<>();

    public SparseArray<EffectInfo> mEffectInfos = new SparseArray<>();

}
