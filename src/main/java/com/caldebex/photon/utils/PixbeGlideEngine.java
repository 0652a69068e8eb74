/*
 * Implements the picker's ImageEngine with Glide. Grid thumbnails load as square, center-cropped
 * bitmaps, while full images load fit-centered and report the outcome to an optional listener.
 * Glide.with(context) ties each request to that context's lifecycle.
 */
package com.caldebex.photon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zhihu.matisse.engine.ILoadImageListener;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image loading, done with Glide.
 */
public class PixbeGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a single still bitmap, so animated GIFs show still in the grid;
        // override decodes at resize by resize before the center crop.
        Glide.with(context).asBitmap().load(uri)
                .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri, ILoadImageListener listener) {
        // Loaded as a Drawable so animated images can play in the full view.
        Glide.with(context).load(uri)
                .apply(new RequestOptions().override(resizeX, resizeY).fitCenter())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.loadFailed();
                        }
                        // Returning false lets Glide still hand the failure to the target after
                        // the listener has been told.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.loadSuccess();
                        }
                        // Returning false means Glide still puts the drawable into imageView after
                        // loadSuccess has been called.
                        return false;
                    }
                })
                .into(imageView);
    }
}
