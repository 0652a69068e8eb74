// Stand-in for the Matisse fork (com.zhihu.matisse.engine.ImageEngine), written from its callers.
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Loads the picker's thumbnails and full images into image views. */
public interface ImageEngine {

    /** Loads a square thumbnail of {@code resize} pixels, showing {@code placeholder} meanwhile. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** Loads the image at up to {@code resizeX} x {@code resizeY} pixels and tells the listener how it went. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri, ILoadImageListener listener);
}
