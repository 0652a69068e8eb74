// Stand-in for the native CGE filter library (libcge_filters / libcge_jni, not shipped with the tree): its
// GL capability checks. There is no OpenGL ES on this host, so the CPU render is chosen.
package com.caldebex.libcge.gpu.utils;

import android.content.Context;

public class GLToolbox {
    public static boolean checkGL20Support(Context context) {
        return false;
    }

    /** The largest texture side the GPU takes; 0 as no GPU is there. */
    public static int getMaxGpuSize() {
        return 0;
    }
}
