// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: one decoded video frame (empty when made with the no-argument constructor).
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class PLVideoFrame {
    private Bitmap bitmap;
    private int rotation;

    public PLVideoFrame() {
    }

    PLVideoFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }

    public Bitmap toBitmap() {
        return bitmap;
    }

    /** The frame's pixels (ARGB_8888 as the bitmap holds them), or null for an empty frame. */
    public byte[] getData() {
        if (bitmap == null) return null;
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(buffer);
        return buffer.array();
    }

    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    public int getRotation() {
        return rotation;
    }
}
