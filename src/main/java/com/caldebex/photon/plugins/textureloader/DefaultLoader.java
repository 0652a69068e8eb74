/*
 * Texture loader that the factory uses for plugin types other than effect and border; it hands
 * context, plugin and level to the shared base.
 */
package com.caldebex.photon.plugins.textureloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.filter.AssetsLevel;

public class DefaultLoader extends AbstractTextureLoader {

    DefaultLoader(Context context, PluginFactory.IAssetsPlugin plugin, AssetsLevel assetsLevel) {
        super(context, plugin, assetsLevel);
    }

    @Override
    public Bitmap loadTexture(String textureName) {
        return null;
    }

}
