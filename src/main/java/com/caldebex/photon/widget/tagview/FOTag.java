/*
 * Holds the data and the drawing settings of one tag. Every field is public and mutable, so
 * callers build a tag from its text and then set its colours, sizes and drawables directly.
 */
package com.caldebex.photon.widget.tagview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * One tag of the tag editor: its text, whether it can be deleted, and how it and its delete mark
 * are drawn (colours are colour values, sizes are sp or dp).
 */
public class FOTag {

    public String text;
    /**
     * Taken from the wall clock when the tag is constructed; nothing in this class changes it
     * afterwards.
     */
    public long createTime = System.currentTimeMillis();
    public boolean isDeletable;
    public int tagTextColor = Color.parseColor("#323232");
    public float tagTextSize = 14f;
    public int layoutColor;
    public int layoutColorPress;
    public int layoutBorderColor;
    public float layoutBorderSize;
    public float radius = 100f;
    public Drawable background;
    public String deleteIcon = "×";
    public float deleteIndicatorSize = 14f;
    public int deleteIndicatorColor;
    public int deleteIndicatorColorPress;
    public int deleteIndicatorTextColor = Color.parseColor("#999999");
    public int deleteIndicatorTextColorPress = Color.parseColor("#323232");
    public Drawable deleteBackground;

    public FOTag(String text) {
        this.text = text;
    }
}
