/*
 * Wraps a single platform Toast made by makeText and passes placement, showing and cancelling on
 * to it. The constructor is private, so instances come only from makeText.
 */
package com.caldebex.photon.widget.tagview;

import android.content.Context;
import android.widget.Toast;

/**
 * Short message shown over the tag editor (a platform toast that can be placed and cancelled).
 */
public class FotorToast {

    private final Toast mToast;

    private FotorToast(Toast toast) {
        mToast = toast;
    }

    public static FotorToast makeText(Context context, CharSequence text, int duration) {
        return new FotorToast(Toast.makeText(context, text, duration));
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        mToast.show();
    }

    /**
     * Cancels only this wrapper's own toast, so a caller that wants to hide it must keep the
     * instance it showed.
     */
    public void cancel() {
        mToast.cancel();
    }
}
