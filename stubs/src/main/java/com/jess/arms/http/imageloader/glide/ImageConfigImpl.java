// Stand-in for MVPArms (com.jess.arms.http.imageloader.glide.ImageConfigImpl): the Glide load
// options, made with builder().
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {
    private final boolean isCircle;
    private final boolean isCenterCrop;
    private final int imageRadius;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.isCircle = builder.isCircle;
        this.isCenterCrop = builder.isCenterCrop;
        this.imageRadius = builder.imageRadius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isCircle() {
        return isCircle;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public int getImageRadius() {
        return imageRadius;
    }

    /**
     * Only the url, the view, the placeholder and the three transform options exist here, unlike
     * the MVPArms builder, which also takes error and fallback images, a cache strategy, blur and
     * cross-fade.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private boolean isCircle;
        private boolean isCenterCrop;
        private int imageRadius;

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

        public Builder isCircle(boolean isCircle) {
            this.isCircle = isCircle;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        /** Corner radius in pixels. */
        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
