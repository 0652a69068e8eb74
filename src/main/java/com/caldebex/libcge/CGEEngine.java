/*
 * Loads the native libraries, then wraps a native engine handle. createEngine first builds a
 * context and passes its handle to the native engine constructor. The engine keeps that context so
 * that both are freed together. Every instance method except setTextureLoader first checks that
 * the handle is positive. If it is not, the method does nothing or returns -1 or false, so calls
 * made after destroy have no effect.
 */
package com.caldebex.libcge;

import android.graphics.Bitmap;

// CGEEngine cge_lib 的 Java包装类
class CGEEngine {

    static {
        // Runs once, when the class is first used, so the native methods below are bound before
        // any of them is called.
        System.loadLibrary("cge_filters");
        System.loadLibrary("cge_jni");
    }

    static native int    nativeGetVersionCode();

    private static native CGEEngine nativeCreate(int runningMode, boolean isImageLoaded, long contextHandle);
    private static native void nativeDestructor(long handle);


    private static native void nativeSetSourceBitmap(long handle,Bitmap src, boolean bReloadData, boolean bRelease);
    private static native void nativeSetTextures(long handle,int texture0, int texture1, int texture2, int texture3);
    private static native void nativeSetScript(long handle, String script);
    private static native int nativeProcessImage(long handle);
    private static native void nativeObtainResult(long handle, Bitmap dst);
    private static native void nativeSetConfig(long handle, int config, boolean flag);
    private static native int nativeRenderResult(long handle);
    private static native int nativeCreateView(long handle, String script);
    private static native int nativeGetViewTexture(long handle, int viewHandle);
    private static native void nativeDestroyView(long handle, int viewHandle);

    private static native boolean nativeRenderResult(long handle, int viewHandle);
    private long mNativeHandle;
    private static final String TAG = CGEEngine.class.getSimpleName();
    public static final int RUN_MODE_CPU = 0;
    public static final int RUN_MODE_GPU = 1;

    private CGEContext mCGEContext;


    /**
     * Stores the handle as given. Engines made through createEngine get their handle from
     * nativeCreate, which returns the engine object itself.
     */
    public CGEEngine(long handle) {
        mNativeHandle = handle;
    }

    public static CGEEngine createEngine(ICGETextureLoader loader) {
        // Uses the defaults CPU mode (0) and isImageLoaded true.
        return createEngine(RUN_MODE_CPU, true, loader);
    }
    public static CGEEngine createEngine(int runningMode, boolean isImageLoaded, ICGETextureLoader loader) {
        CGEContext context = CGEContext.createContext(loader);
        // The context is created first because its native handle is an argument to the engine's
        // native constructor.
        CGEEngine engine = nativeCreate(runningMode, isImageLoaded, context.getNativeHandle());
        // The engine keeps the context so that releaseNative can free it after the engine.
        engine.mCGEContext = context;
        return engine;
    }

    private boolean checkEnv() {
        // Zero, which destroy sets, and any negative value both count as no engine.
        return mNativeHandle > 0;
    }


    public void setSourceData(Bitmap src, boolean bReloadData, boolean bRelease) {
        if (checkEnv()) {
            nativeSetSourceBitmap(mNativeHandle, src, bReloadData, bRelease);
        }
    }

    public void setTextures(int texture0, int texture1, int texture2, int texture3) {
        if (checkEnv()) {
            nativeSetTextures(mNativeHandle, texture0, texture1, texture2, texture3);
        }
    }

    public void setSourceTexture(int textureID, int width, int height) {
        if (checkEnv()) {
            // Reuses the four-texture call. textureID goes in the first slot, 0 in the second, and
            // width and height in the third and fourth. For example, (5, 640, 480) sends 5, 0,
            // 640, 480.
            nativeSetTextures(mNativeHandle, textureID, 0, width, height);
        }
    }

    public void setScript(String script) {
        if (checkEnv()) {
            nativeSetScript(mNativeHandle, script);
        }
    }


    public int processImage() {
        if (checkEnv()) {
            return nativeProcessImage(mNativeHandle);
        }

        // -1 means there is no engine; otherwise the native result is passed through unchanged.
        return -1;
    }

    public void obtainResult(Bitmap dst) {
        if (checkEnv()) {
            nativeObtainResult(mNativeHandle, dst);
        }
    }

    public void setConfig(int config, boolean flag) {
        if (checkEnv()) {
            nativeSetConfig(mNativeHandle, config, flag);
        }
    }


    public int renderResult() {
        if(checkEnv()) {
            return nativeRenderResult(mNativeHandle);
        }

        return -1;
    }

    public int createView(String script) {
        if(checkEnv()) {
            return nativeCreateView(mNativeHandle, script);
        }

        return -1;
    }

    public int renderViewResult(int handle) {
        if(checkEnv()) {
            // Returns the view's texture from nativeGetViewTexture rather than a render status, or
            // -1 when there is no engine.
            return nativeGetViewTexture(mNativeHandle, handle);
        }

        return -1;
    }


    public void destroyView(int handle) {
        if(checkEnv()) {
            nativeDestroyView(mNativeHandle, handle);
        }
    }

    public boolean renderResult(int viewHandle) {
        if (checkEnv()) {
            return nativeRenderResult(mNativeHandle, viewHandle);
        }

        return false;
    }

    public void setTextureLoader(ICGETextureLoader loader) {
        // Skips checkEnv and goes straight to the context, which passes its own handle to native
        // code.
        mCGEContext.setTextureLoader(loader);

    }



    @Override
    protected void finalize() throws Throwable {
        // Only delegates to the superclass; native memory is freed only by destroy.
        super.finalize();
    }

    public void destroy() {
        releaseNative();
    }

    /**
     * Frees the engine, then the context made for it. Zeroing the handle after the destructor
     * keeps a second destroy call from freeing native memory twice.
     */
    private void releaseNative() {
        if (checkEnv()) {
            nativeDestructor(mNativeHandle);
            mCGEContext.destroy();
        }
        mNativeHandle = 0;
    }
}
