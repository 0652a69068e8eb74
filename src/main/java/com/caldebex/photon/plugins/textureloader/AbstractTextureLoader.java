/*
 * Base for texture loaders that keep the Android context, the assets plugin supplying textures,
 * and the assets level picking the size variant; the package-private constructor leaves creation
 * to this package's factory.
 */
package com.caldebex.photon.plugins.textureloader;

import android.content.Context;

import com.caldebex.libcge.ICGETextureLoader;
import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.filter.AssetsLevel;

public abstract class AbstractTextureLoader implements ICGETextureLoader {

    protected Context mContext;
    protected PluginFactory.IAssetsPlugin mPlugin;
    protected AssetsLevel mAssetsLevel;

    AbstractTextureLoader(Context context, PluginFactory.IAssetsPlugin plugin, AssetsLevel assetsLevel) {
        mContext = context;
        mPlugin = plugin;
        mAssetsLevel = assetsLevel;
    }

}
