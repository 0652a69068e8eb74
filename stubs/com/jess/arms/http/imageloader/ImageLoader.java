// Stand-in for MVPArms (me.jessyan:arms) com.jess.arms.http.imageloader.ImageLoader: loads an ImageConfigImpl's
// picture into its ImageView with Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.Preconditions;

public class ImageLoader {

    /**
     * Calls Glide directly, whereas MVPArms's ImageLoader hands the config to its set loader
     * strategy and throws without one.
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions()
                .placeholder(config.getPlaceholder())
                .error(config.getErrorPic())
                // a picture that changes under the same URL (an avatar) is not taken from the memory cache
                .skipMemoryCache(config.isClearMemory());
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }
}
