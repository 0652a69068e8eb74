// Stand-in for the native CGE filter library (libcge_filters / libcge_jni, not shipped with the tree): the render that
// runs filter scripts on the GPU. There is neither the engine nor a GPU here; it answers like
// CPUImageRender (results are the source image unfiltered).
package com.caldebex.libcge.render;

import android.content.Context;
import android.graphics.Bitmap;

import com.caldebex.libcge.ICGETextureLoader;

public class GPUOfflineRender extends CPUImageRender {

    public GPUOfflineRender(Context context, Bitmap src, Bitmap dst, ICGETextureLoader textureLoader,
                            IObtainResultCallback callback) {
        super(context, src, dst, textureLoader, callback);
    }

    public GPUOfflineRender(Context context, boolean isImageLoaded, boolean bReloadData, boolean bRelease) {
        super(context, isImageLoaded, bReloadData, bRelease);
    }
}
