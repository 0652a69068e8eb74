// Stand-in for the Fotor SDK (com.caldebex.fotorsdk, native code not shipped with the tree): its bitmap helper.
package com.caldebex.fotorsdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class BitmapUtils {
    /** Draws the view, at its laid-out size, into a new ARGB_8888 bitmap. */
    public static Bitmap createBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
