/*
 * Eager singleton holding one loader for the whole process; init replaces any earlier loader, and
 * getLoader throws until init has run.
 */
package com.caldebex.photon.imagepreview;

/**
 * Holds the image loader the image preview uses; the application sets it at start.
 */
public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader mLoader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        mLoader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (mLoader == null) {
            throw new IllegalStateException("ZoomMediaLoader.init was not called");
        }
        return mLoader;
    }
}
