// Stand-in for the Fotor SDK (com.caldebex.fotorsdk, native code not shipped with the tree): its native image
// codec, which is not on this host: loading throws (the HD filter then reports a failed load) and
// saving answers false.
package com.caldebex.fotorsdk.jni;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class FotorNativeAlgothims {
    public static Bitmap nativeLoadImage(String path, Context context, Uri uri, int width, int height, int megaPixels) {
        throw new UnsupportedOperationException("Fotor native image codec is not available");
    }

    public static boolean nativeSaveImage(String path, int quality, Bitmap bitmap) {
        return false;
    }
}
