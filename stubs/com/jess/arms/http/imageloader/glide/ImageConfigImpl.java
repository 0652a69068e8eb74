// Stand-in for MVPArms (me.jessyan:arms-imageloader-glide) ImageConfigImpl: what ImageLoader.loadImage loads where.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * Holds only five settings; MVPArms's ImageConfigImpl extends ImageConfig and also takes others
 * such as cache strategy, blur value, circle crop and corner radius, none of which exist here.
 */
public class ImageConfigImpl {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final int errorPic;
    private final boolean isClearMemory;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.isClearMemory = builder.isClearMemory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public boolean isClearMemory() {
        return isClearMemory;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private boolean isClearMemory;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder isClearMemory(boolean isClearMemory) {
            this.isClearMemory = isClearMemory;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
