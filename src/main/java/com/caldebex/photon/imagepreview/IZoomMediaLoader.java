/*
 * Contract for the app's image loader: displayImage fills the view from path and should end by
 * calling onLoaded or onFailed, since the preview's spinner hides only then.
 */
package com.caldebex.photon.imagepreview;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the images of the image preview (the app gives its own loader to ZoomMediaLoader).
 */
public interface IZoomMediaLoader {

    /** Told when an image has loaded or failed. */
    interface LoadListener {
        void onLoaded();

        void onFailed();
    }

    void displayImage(Context context, String path, ImageView imageView, LoadListener listener);
}
