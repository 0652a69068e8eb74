/*
 * Shared plugin constants in three parallel groups: package name prefixes, integer type codes and
 * assets config names, which PluginType pairs up for each plugin kind.
 */
package com.caldebex.photon.plugins;

public interface PluginConstant {

	String FX_EFFECTS_PLUGINS = "com.caldebex.fotorsdk.plugins.effects";
	String BORDER_PLUGINS = "com.caldebex.fotorsdk.plugins.borders";
	String STICKERS_PLUGINS = "com.caldebex.fotorsdk.plugins.stickers";
	String FONTS_PLUGINS = "com.caldebex.fotorsdk.plugins.fonts";
	String COLLAGE_CLASSIC_PLUGINS = "com.caldebex.fotorsdk.plugins.collage.classic";
	String COLLAGE_POSTER_PLUGINS = "com.caldebex.fotorsdk.plugins.collage.poster";
	String COLLAGE_BACKGROUND_PLUGINS = "com.caldebex.fotorsdk.plugins.collage.background";
	/**
	 * Common stem of every prefix above; on its own it matches no single kind in
	 * PluginType.getType.
	 */
	String FOTOR_PLUGINS = "com.caldebex.fotorsdk.plugins.";


	/**
	 * The codes skip 5 (and 0, 1), so PluginType.getTypeFromIntValue returns null for those
	 * values.
	 */
	int FX_EFFECT_INT_VALUE = 2;
	int STICKER_INT_VALUE = 3;
	int BORDER_INT_VALUE = 4;
	int FONTS_INT_VALUE = 6;
	int COLLAGE_TMP_CLASSIC_INT_VALUE = 7;
	int COLLAGE_TMP_POSTER_INT_VALUE = 8;
	int COLLAGE_BACKGROUND_INT_VALUE = 9;


	String FX_EFFECT_CONFIG = "fx_config";
	String FX_FONTS_CONFIG = "fonts_config";
	String FX_STICKERS_CONFIG = "stickers_config";
	String FX_BORDER_CONFIG = "border_config";
	String FX_COLLAGE_CLASSIC_CONFIG = "collage_template_config";
	String FX_COLLAGE_POSTER_CONFIG = "collage_poster_config";
	String FX_COLLAGE_BACKGROUND_CONFIG = "collage_background_config";



}
