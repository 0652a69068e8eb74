// Stand-in for BlurView 1.x (eightbitlab.com.blurview.BlurAlgorithm), written from its callers.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

/** Blurs a bitmap in place. */
public interface BlurAlgorithm {
    Bitmap blur(Bitmap bitmap, float blurRadius);
}
