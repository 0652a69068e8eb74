/*
 * Adapts Glide to the image preview's IZoomMediaLoader: each path is loaded into the ImageView and
 * the outcome is reported to the given LoadListener.
 */
package com.caldebex.photon.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caldebex.photon.imagepreview.IZoomMediaLoader;

/**
 * The app's loader of the image preview's images, through Glide.
 */
public class PixgramZoomLoader implements IZoomMediaLoader {

    private final Context mContext;

    public PixgramZoomLoader(Context context) {
        // Only the application context is kept, so the loader never holds an activity alive; it is
        // the fallback when displayImage gets a null context.
        mContext = context.getApplicationContext();
    }

    @Override
    public void displayImage(Context context, String path, ImageView imageView, LoadListener listener) {
        Glide.with(context == null ? mContext : context).load(path)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        // listener is used without a null check, so callers must pass one.
                        listener.onFailed();
                        // Returning false lets Glide go on to its target's own failure handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        listener.onLoaded();
                        // Returning false lets Glide still set the drawable on imageView, which
                        // happens after onLoaded returns.
                        return false;
                    }
                })
                .into(imageView);
    }
}
