// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the image of a share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public String imagePath;
    private Bitmap bitmap;

    /**
     * Keeps only the bitmap; the SDK's setImageObject compresses it into the imageData byte array.
     */
    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
