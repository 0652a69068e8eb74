/*
 * Enumerates the plugin kinds, each bundling an integer code, a download folder and an assets
 * config name taken from PluginConstant. Two static lookups map a package name or an integer code
 * back to a kind and return null when nothing matches. Two predicates split the kinds into an
 * editor group and a collage group.
 */
package com.caldebex.photon.plugins;

/**
 * 插件类型枚举
 *
 */
public enum PluginType {
    FX_EFFECT(PluginConstant.FX_EFFECT_INT_VALUE, "Effect/", PluginConstant.FX_EFFECT_CONFIG),
    STICKER(PluginConstant.STICKER_INT_VALUE, "Sticker/", PluginConstant.FX_STICKERS_CONFIG),
    BORDER(PluginConstant.BORDER_INT_VALUE, "Border/", PluginConstant.FX_BORDER_CONFIG),
    FONTS(PluginConstant.FONTS_INT_VALUE, "Font/", PluginConstant.FX_FONTS_CONFIG),
    COLLAGE_TMP_CLASSIC(PluginConstant.COLLAGE_TMP_CLASSIC_INT_VALUE, "Collage_Classic/", PluginConstant.FX_COLLAGE_CLASSIC_CONFIG),
    COLLAGE_TMP_POSTER(PluginConstant.COLLAGE_TMP_POSTER_INT_VALUE, "Collage_Magazine/", PluginConstant.FX_COLLAGE_POSTER_CONFIG),
    COLLAGE_BACKGROUND(PluginConstant.COLLAGE_BACKGROUND_INT_VALUE, "Collage_Pattern/", PluginConstant.FX_COLLAGE_BACKGROUND_CONFIG);

    private int mTypeIntValue;
    private String mDownloadPackDir;
    private String mIntenalConfigPath;

    private PluginType(int typeIntValue, String downloadPackDir, String configPath) {
        this.mTypeIntValue = typeIntValue;
        this.mDownloadPackDir = downloadPackDir;
        this.mIntenalConfigPath = configPath;
    }

    public int getTypeIntValue() {
        return mTypeIntValue;
    }

    /**
     * 获取 Int 类型的 String 值
     */
    public String getTypeIntStringValue() {
        // For example FONTS yields "6".
        return String.valueOf(mTypeIntValue);
    }

    /**
     * 获取下载文件存放的目录
     */
    public String getDownloadPackDir() {
        // Relative folder name ending in a slash, such as "Effect/" for FX_EFFECT.
        return mDownloadPackDir;
    }

    /**
     * 获取assets下存放资源的 config 文件名称
     */
    public String getAssetsConfigPath() {
        // Returns a bare name such as "fx_config", with no folder or extension.
        return mIntenalConfigPath;
    }

    /**
     * get plugin type by package
     */
    public static PluginType getType(String packageName) {

        // Prefix match, so "com.caldebex.fotorsdk.plugins.effects.x" gives FX_EFFECT; no prefix
        // here is a prefix of another, so the order of checks does not change the result, and a
        // null packageName throws NullPointerException.
        if (packageName.startsWith(PluginConstant.FX_EFFECTS_PLUGINS)) {
            return FX_EFFECT;
        } else if (packageName.startsWith(PluginConstant.BORDER_PLUGINS)) {
            return BORDER;
        } else if (packageName.startsWith(PluginConstant.STICKERS_PLUGINS)) {
            return STICKER;
        } else if (packageName.startsWith(PluginConstant.FONTS_PLUGINS)) {
            return FONTS;
        } else if (packageName.startsWith(PluginConstant.COLLAGE_CLASSIC_PLUGINS)) {
            return COLLAGE_TMP_CLASSIC;
        } else if (packageName.startsWith(PluginConstant.COLLAGE_POSTER_PLUGINS)) {
            return COLLAGE_TMP_POSTER;
        } else if (packageName.startsWith(PluginConstant.COLLAGE_BACKGROUND_PLUGINS)) {
            return COLLAGE_BACKGROUND;
        }

        // Reached for any unrecognized package, including the bare FOTOR_PLUGINS stem, so callers
        // must handle null.
        return null;

    }

    public static PluginType getTypeFromIntValue(int packIntValue) {

        PluginType type;
        // Each case reuses a PluginConstant code, keeping this table in step with the constructor
        // arguments; for example 7 gives COLLAGE_TMP_CLASSIC.
        switch (packIntValue) {
            case PluginConstant.FX_EFFECT_INT_VALUE:
                type = FX_EFFECT;
                break;
            case PluginConstant.STICKER_INT_VALUE:
                type = STICKER;
                break;
            case PluginConstant.BORDER_INT_VALUE:
                type = BORDER;
                break;
            case PluginConstant.FONTS_INT_VALUE:
                type = FONTS;
                break;
            case PluginConstant.COLLAGE_TMP_CLASSIC_INT_VALUE:
                type = COLLAGE_TMP_CLASSIC;
                break;
            case PluginConstant.COLLAGE_TMP_POSTER_INT_VALUE:
                type = COLLAGE_TMP_POSTER;
                break;
            case PluginConstant.COLLAGE_BACKGROUND_INT_VALUE:
                type = COLLAGE_BACKGROUND;
                break;
            default:
                // Unlisted codes such as 0, 1 or 5 yield null rather than throwing.
                type = null;
        }
        return type;
    }

    public static boolean isEditorType(PluginType iPluginType) {
        // A null argument returns false.
        return iPluginType == FX_EFFECT
                || iPluginType == STICKER
                || iPluginType == BORDER
                || iPluginType == FONTS;
    }

    public static boolean isCollageType(PluginType iPluginType) {
        // Together with isEditorType this covers every kind exactly once; null returns false from
        // both.
        return iPluginType == COLLAGE_BACKGROUND
                || iPluginType == COLLAGE_TMP_CLASSIC
                || iPluginType == COLLAGE_TMP_POSTER;
    }
}
