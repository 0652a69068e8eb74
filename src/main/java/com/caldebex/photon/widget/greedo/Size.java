/*
 * A mutable width and height pair. The fields are package-private, so classes in this package
 * write them directly while others only read them.
 */
package com.caldebex.photon.widget.greedo;

/**
 * Width and height of one laid-out item, in pixels; the height is changed in place for header
 * and footer items.
 */
public class Size {

    int mWidth;
    int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
