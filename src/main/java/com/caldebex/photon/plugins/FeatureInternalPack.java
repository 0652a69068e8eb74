/*
 * A pack built from a name, version and plugin type that reports itself as not free. copy builds a
 * new instance from those three values, and toString appends tid and the plugin type.
 */
package com.caldebex.photon.plugins;

public class FeatureInternalPack extends FeaturePack {
    private static final String TAG = "FeatureInternalPack";

    public FeatureInternalPack(String packName, int version, PluginType pluginType) {
        super(packName, version, pluginType);
    }

    @Override
    public String toString() {
        return super.toString() + "[packageName:" + tid + ",pluginType:" + getPluginType() + "]";
    }

    public FeatureInternalPack copy() {
        return new FeatureInternalPack(packName, version, pluginType);
    }

    @Override
    public boolean isFree() {
        return false;
    }
}
