/*
 * Wraps a native context handle. nativeCreate returns the Java object already holding its handle,
 * CGEEngine passes that handle to its own native constructor, and destroy frees it once.
 */
package com.caldebex.libcge;

class CGEContext {
    private long mNativeHandle;

    private CGEContext(long handle) {
        mNativeHandle = handle;
    }

    public static CGEContext createContext() {
        return createContext(null);
    }

    void setTextureLoader(ICGETextureLoader textureLoader) {
        nativeSetTextureLoader(mNativeHandle, textureLoader);
    }

    public static CGEContext createContext(ICGETextureLoader textureLoader) {
        // The native call itself returns the CGEContext, so the Java code here never calls the
        // private constructor.
        return nativeCreate(textureLoader);
    }

    long getNativeHandle() {
        return mNativeHandle;
    }


    @Override
    protected void finalize() throws Throwable {
        System.out.println("cgecontext finalize");
        try {
            super.finalize();
        }
        catch (Throwable t) {}

        // Finalization only zeroes the handle; the native context is freed only through destroy.
        mNativeHandle = 0;
    }

    /**
     * Frees the native context once; the zeroed handle keeps a second call from freeing it again.
     */
    public void destroy() {
        if (mNativeHandle != 0L) {
            nativeDestructor(mNativeHandle);
        }
        mNativeHandle = 0L;
    }

    private static native void nativeSetTextureLoader(long handle, ICGETextureLoader textureLoader);
    private static native CGEContext nativeCreate(ICGETextureLoader textureLoader);
    private static native void nativeDestructor(long hid);
}
