package com.caldebex.photon.plugins;

import android.content.Context;

import java.io.InputStream;

public class PluginFactory {
    private static final String TAG = "PluginFactory";

    public interface IAssetsPlugin {

        FeaturePack getFeaturePack();

        int getType();

        /**
         * Gets the plugin's config file input stream.
         *
         * @return input stream;
         */
        InputStream getPackConfig();

        InputStream getPackItem(String name);

        /**
         * Gets the background texture by name.
         *
         * @param textureName pattern name;
         * @return input stream;
         */
        InputStream getTexture(String textureName);
    }

    public interface IPlugin {
        long getPackID();

        CharSequence getPackageLabel();

        boolean isFree();

        boolean isLocal();

        int getType();

        int size();
    }

    /**
     * Only a FeatureBindPack, which is also a FeatureInternalPack, yields a plugin; any other
     * pack, or null, returns null.
     */
    public static IPlugin create(Context context, final FeaturePack pack) {
        // The outer check is implied by the inner one only if FeatureBindPack extends
        // FeatureInternalPack; both must pass here.
        if (pack instanceof FeatureInternalPack) {
            if (pack instanceof FeatureBindPack) {
                return new InternalPlugin.InternalBindPlugin(context, (FeatureBindPack) pack);
            }
        }
        return null;
    }
}
