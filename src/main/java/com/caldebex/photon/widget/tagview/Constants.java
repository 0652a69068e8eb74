/*
 * Colour of the tag editor's hint text, parsed once when the class loads.
 */
package com.caldebex.photon.widget.tagview;

import android.graphics.Color;

/**
 * Default values of the tag editor's attributes.
 */
public class Constants {

    public static final int DEFAULT_TAG_EDIT_HINT_COLOR = Color.parseColor("#999999");
}
