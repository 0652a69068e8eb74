/*
 * Serves a built-in pack's files out of the app's assets, so plugins shipped inside the app answer
 * the same plugin calls as others; every file is looked up under the pack's folder, named after
 * the pack name.
 */
package com.caldebex.photon.plugins;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * A plugin whose files ship in the app: the pack's folder under assets/fx_config holds its
 * config.json, its effect scripts and its textures.
 */
public abstract class InternalPlugin implements PluginFactory.IPlugin, PluginFactory.IAssetsPlugin {

    /**
     * Trailing slash needed, because paths are built by appending the pack name and then "/" and a
     * file name.
     */
    private static final String ASSETS_ROOT = "fx_config/";

    protected final Context mContext;
    protected final FeatureInternalPack mPack;

    protected InternalPlugin(Context context, FeatureInternalPack pack) {
        // Keeps the application context rather than the given one, so a plugin held for long does
        // not keep an activity alive; context must be non-null.
        mContext = context.getApplicationContext();
        mPack = pack;
    }

    public FeatureInternalPack getFeatureInternalPack() {
        return mPack;
    }

    @Override
    public FeaturePack getFeaturePack() {
        return mPack;
    }

    @Override
    public long getPackID() {
        return mPack.getPackID();
    }

    @Override
    public CharSequence getPackageLabel() {
        return mPack.getPackName();
    }

    @Override
    public boolean isFree() {
        return mPack.isFree();
    }

    @Override
    public boolean isLocal() {
        // Always true, since the files are in the app and need no download.
        return true;
    }

    @Override
    public int getType() {
        return mPack.getPluginType().getTypeIntValue();
    }

    /**
     * Number of files in the pack's folder.
     */
    @Override
    public int size() {
        // Counts entries listed in the pack's folder; an unreadable folder counts as 0 rather than
        // throwing, and a missing folder gives an empty list and thus 0.
        try {
            String[] files = mContext.getAssets().list(ASSETS_ROOT + mPack.getPackName());
            return files == null ? 0 : files.length;
        } catch (IOException e) {
            return 0;
        }
    }

    @Override
    public InputStream getPackConfig() {
        return getPackItem("config.json");
    }

    /**
     * A file of the pack, null when it has none of that name.
     */
    @Override
    public InputStream getPackItem(String name) {
        // Returns an open stream the caller must close; a missing file or a read error gives null
        // instead of an exception, so callers check for null. Example: name "config.json" in pack
        // "a" opens fx_config/a/config.json.
        try {
            return mContext.getAssets().open(ASSETS_ROOT + mPack.getPackName() + "/" + name);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public InputStream getTexture(String textureName) {
        // Textures sit in the same flat folder as the other pack files, so a texture name is just
        // a file name.
        return getPackItem(textureName);
    }

    /**
     * The plugin of a pack bound into the app.
     */
    public static class InternalBindPlugin extends InternalPlugin {
        public InternalBindPlugin(Context context, FeatureBindPack pack) {
            super(context, pack);
        }
    }
}
