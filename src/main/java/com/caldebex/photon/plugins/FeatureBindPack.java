/*
 * An internal pack that always reports itself free; copy rebuilds it from the same name, version
 * and plugin type and keeps this subclass type.
 */
package com.caldebex.photon.plugins;

public class FeatureBindPack extends FeatureInternalPack {
    private static final String TAG = "FeatureBindPack";

    public FeatureBindPack(String packName, int version, PluginType pluginType) {
        super(packName, version, pluginType);
    }

    @Override
    public boolean isFree() {
        return true;
    }

    @Override
    public FeatureBindPack copy() {
        return new FeatureBindPack(packName, version, pluginType);
    }
}
