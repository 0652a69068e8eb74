/*
 * Caches typefaces by asset path so each font file is read once; the class lock makes concurrent
 * callers share one instance.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from assets, each loaded once.
 */
public class TypefaceUtils {

    private static final Map<String, Typeface> CACHE = new HashMap<>();

    public static synchronized Typeface createFromAssetPath(Context context, String assetPath) {
        Typeface typeface = CACHE.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                // A missing or bad font yields Typeface.DEFAULT, which is not cached, so the asset
                // is tried again on the next call.
                return Typeface.DEFAULT;
            }
            CACHE.put(assetPath, typeface);
        }
        return typeface;
    }
}
