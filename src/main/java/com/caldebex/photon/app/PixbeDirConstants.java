/*
 * Relative folder names for temporary files, caches, the SDK workspace and downloaded material
 * packs, kept as constants. Each value ends in "/", so a caller can append a child name or file
 * name directly without adding a separator; joining two of them in sequence builds a nested path.
 */
package com.caldebex.photon.app;

public class PixbeDirConstants {
    // 通用文件夹父级目录
    public static final String TEMPORARY_DIR_PATH = "temporary/";

    /**
     * Temporary folder name, separate from TEMPORARY_DIR_PATH, with the same trailing-slash form.
     */
    public static final String FILE_PROVIDER_TMP_DIR_PATH = "fileprovider_tmp/";

    /**
     * Cache folder name for mosaic data; like the others, it is only a relative segment and
     * carries no root.
     */
    public static final String MOSAIC_CACHE_DIR_PATH = "mosaic/";

    // Workspace文件夹，SDK模块使用
    public static final String WORKSPACE_DIR_PATH = "FotorSDK_WS/";
    // 素材包父级的文件夹
    public static final String DOWNLOAD_PACK_DIR_PATH = "download_pack/";
    // 素材包 - 边框
    public static final String DOWNLOAD_PACK_BORDER_DIR = "Border/";
    // 素材包 - 贴纸
    public static final String DOWNLOAD_PACK_STICKER_DIR = "Sticker/";
    /**
     * Further pack folder names, in the same capitalized trailing-slash form as Border/ and
     * Sticker/.
     */
    public static final String DOWNLOAD_PACK_EFFECT_DIR = "Effect/";
    public static final String DOWNLOAD_PACK_COLLAGE_CLASSIC_DIR = "Collage_Classic/";
    public static final String DOWNLOAD_PACK_COLLAGE_MAGAZINE_DIR = "Collage_Magazine/";
    public static final String DOWNLOAD_PACK_COLLAGE_PATTERN_DIR = "Collage_Pattern/";
    public static final String DOWNLOAD_PACK_FONT_DIR = "Font/";

    // 素材包 - 试用功能
    public static final String DOWNLOAD_TRAIL_FEATURE_DIR_PATH = "trail_feature/";
    // 素材包 - 试用，临时存放路径
    public static final String DOWNLOAD_TRAIL_TEMP_DIR_PATH = "trail_temp/";

}
