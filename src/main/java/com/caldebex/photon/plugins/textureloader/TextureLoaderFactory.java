/*
 * Chooses a texture loader for an assets plugin: effect and border plugins get FxTextureLoader,
 * which searches the plugin and then shared assets; other types get DefaultLoader, and a null
 * plugin yields null.
 */
package com.caldebex.photon.plugins.textureloader;

import android.content.Context;

import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.PluginType;
import com.caldebex.photon.plugins.filter.AssetsLevel;

public class TextureLoaderFactory {

    /**
     * Defaults to MEDIUM, so FX textures are first looked up with the "m_" prefix.
     */
    public static AbstractTextureLoader createLoader(Context context, PluginFactory.IAssetsPlugin assetsPlugin) {
        return createLoader(context, assetsPlugin, AssetsLevel.MEDIUM);
    }

    public static AbstractTextureLoader createLoader(Context context, PluginFactory.IAssetsPlugin assetsPlugin, AssetsLevel assetsLevel) {
        if(assetsPlugin == null) {
            return null;
        }

        // Matches by comparing the plugin's integer type with each enum's integer value.
        if (assetsPlugin.getType() == PluginType.FX_EFFECT.getTypeIntValue() ||
                PluginType.BORDER.getTypeIntValue() == assetsPlugin.getType()) {

            return new FxTextureLoader(context, assetsPlugin, assetsLevel);
        } else {
            return  new DefaultLoader(context, assetsPlugin, assetsLevel);
        }
    }
}
