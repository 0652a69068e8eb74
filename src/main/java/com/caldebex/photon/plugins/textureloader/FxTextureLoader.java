/*
 * Loads a named texture as a bitmap, trying up to four sources in order. It first asks the plugin
 * for the level-prefixed name, then for the plain name. It then tries the same two names under the
 * app's common asset folder. The first non-null stream is decoded, and any exception during lookup
 * or decoding leaves the result null.
 */
package com.caldebex.photon.plugins.textureloader;

import android.content.Context;
import android.graphics.Bitmap;

import com.caldebex.photon.plugins.PluginFactory;
import com.caldebex.photon.plugins.filter.AssetsLevel;
import com.caldebex.photon.utils.BitmapDecodeUtils;
import com.caldebex.photon.utils.BitmapUtils;
import com.caldebex.photon.utils.PixbeIOUtils;

import java.io.IOException;
import java.io.InputStream;

public class FxTextureLoader extends AbstractTextureLoader {

    private static final String TAG = FxTextureLoader.class.getSimpleName();

    private static final String COMMON_RES_PATH = "effect_common_res/";

    FxTextureLoader(Context context, PluginFactory.IAssetsPlugin plugin, AssetsLevel assetsLevel) {
        super(context, plugin, assetsLevel);
    }


    @Override
    public Bitmap loadTexture(String textureName) {

        InputStream inputStream = null;
        Bitmap bitmap = null;
        String levelTextureName = null;
        // fallback to the unprefixed name when the level-specific texture is missing
        String plainTextureName = textureName;
        // Example: at MEDIUM, "mask.png" is first looked up as "m_mask.png"; levels other than
        // MEDIUM and SMALL use the name unchanged, so both lookups in a source try the same name.
        if (mAssetsLevel == AssetsLevel.MEDIUM) {
            levelTextureName = "m_" + textureName;
        } else if (mAssetsLevel == AssetsLevel.SMALL) {
            levelTextureName = "s_" + textureName;
        } else {
            levelTextureName = textureName;
        }

        try {
            if (mPlugin != null) {
                inputStream = mPlugin.getTexture(levelTextureName);
                if (inputStream == null) {
                    inputStream = mPlugin.getTexture(plainTextureName);
                }
            }
            // Also reached when there is no plugin, so common assets serve as the only source in
            // that case.
            if (inputStream == null) {
                inputStream = getFromCommonRes(levelTextureName);
                if (inputStream == null) {
                    inputStream = getFromCommonRes(plainTextureName);
                }
            }

            if (inputStream != null) {

                bitmap = BitmapDecodeUtils.decodeStream(inputStream);
                PixbeIOUtils.closeSilently(inputStream);

            }

        } catch (Exception e) {
        }

        // Bitmaps decoded in any other config are copied through BitmapUtils.copy, so callers
        // receive ARGB_8888 pixels.
        if (bitmap != null && bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            bitmap = BitmapUtils.copy(bitmap, Bitmap.Config.ARGB_8888);
        }

        return bitmap;
    }

    /**
     * Returns null when the asset cannot be opened, which lets loadTexture fall through to the
     * next candidate name.
     */
    private InputStream getFromCommonRes(String textureName) {
        InputStream stream = null;
        try {
            stream = mContext.getAssets().open(COMMON_RES_PATH + textureName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }
}
