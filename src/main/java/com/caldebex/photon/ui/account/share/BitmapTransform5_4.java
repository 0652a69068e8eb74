package com.caldebex.photon.ui.account.share;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Center-crops the loaded bitmap to a 5:4 landscape area, ignoring the requested output size
 * and using the bitmap's own size as the source frame.
 */
public class BitmapTransform5_4 extends BitmapTransformation {
    /**
     * The ID feeds the disk cache key, so renaming or moving the class invalidates cached results;
     * keep it unique per transformation.
     */
    private static final String ID = "com.caldebex.photon.ui.account.share.BitmapTransform5_4";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        outWidth = toTransform.getWidth();
        outHeight = toTransform.getHeight();
        float width = outWidth;
        float height = outHeight;
        int x, y;
        // crop the centre to a 5:4 area
        if (width / height > 5F / 4F) {
            // Too wide: keep full height and cut width to height × 1.25, e.g. 1000×500 becomes
            // 625×500 starting at x = 187.
            outWidth = (int) (height * 1.25F);
            x = (int) (width / 2F - outWidth / 2F);
            y = 0;
        } else {
            // Too tall or exactly 5:4: keep full width and cut height to width × 0.8, e.g.
            // 500×1000 becomes 500×400 starting at y = 300.
            outHeight = (int) (width * 0.8F);
            y = (int) (height / 2F - outHeight / 2F);
            x = 0;
        }
        // Coordinates come from the bitmap's own size, so the crop stays centred whatever output
        // size is requested.
        return ImageUtils.clip(toTransform, x, y, outWidth, outHeight, false);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
