/*
 * Keeps a single shared copy of the loaded effect data, created on first getInstance.
 * prepareFxEffectData copies a loader's wrapper into its own list and maps, and the getters then
 * answer queries by pack or effect id. Calling a getter before prepare hits null fields.
 */
package com.caldebex.photon.plugins.manager;

import android.util.SparseArray;

import com.caldebex.photon.model.bean.EffectInfo;
import com.caldebex.photon.model.bean.EffectPackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description  : EffectManger.</p>
 */
public class FxEffectManger {

    private static final String TAG = "FxEffectManger";

    private static FxEffectManger mInstance;

    private Map<String, String> mPackNameMap;

    private List<EffectPackInfo> mEffectPacks;
    private SparseArray<EffectPackInfo> mEffectPackMap;
    private SparseArray<EffectInfo> mEffectInfos;

    private EffectPackInfo mFavoritePack;

    private FxEffectManger() {

    }

    public static FxEffectManger getInstance() {
        if(mInstance == null) {
            mInstance = new FxEffectManger();
        }
        return mInstance;
    }

    public void prepareFxEffectData(EffectDataWrapper wrapper) {
        // SparseArray.clone copies only the arrays, so the EffectInfo and EffectPackInfo objects
        // stay shared with the wrapper.
        mEffectPackMap = wrapper.mEffectPackMap.clone();
        mEffectInfos = wrapper.mEffectInfos.clone();
        mEffectPacks = new ArrayList<>(wrapper.mEffectPacks);

        mPackNameMap = new HashMap<>();
        // Each name maps to itself; a pack with a repeated name replaces the earlier entry.
        for (EffectPackInfo packInfo : mEffectPacks) {
            String name = packInfo.packName.toString();
            mPackNameMap.put(name, name);
        }
        // Only the first FAVORITE pack is kept, and the field is not reset when none is found, so
        // it keeps its previous value, null at first.
        for (EffectPackInfo pack : mEffectPacks) {
            if (pack.type == EffectPackType.FAVORITE) {
                mFavoritePack = pack;
                break;
            }
        }
    }

    public List<EffectPackInfo> getEffectPacks() {
        return mEffectPacks;
    }

    public List<Integer> getShownEffectInfoIds() {
        List<Integer> ids = new ArrayList<>();
        for (EffectPackInfo effectPack : mEffectPacks) {
            // Only packs flagged isShow contribute their ids, in pack order and then effect order.
            if (effectPack.isShow) { //包显示
                for (EffectInfo effectInfo : effectPack.fxEffectInfos) {
                    ids.add(effectInfo.getId());
                }
            }
        }
        return ids;
    }

    public EffectPackInfo getPackInfoByFxId(int effectId) {
        return mEffectPackMap.get(effectId);
    }

    public int getEffectDefaultBlends(int effectId) {
        EffectInfo effectInfo = mEffectInfos.get(effectId);
        if (effectInfo != null) {
            // The fraction is scaled to a percent and truncated, so 0.755 gives 75; an unknown id
            // gives 100.
            return (int) (effectInfo.getDefaultBlend() * 100.0F);
        }
        return 100;
    }

}
