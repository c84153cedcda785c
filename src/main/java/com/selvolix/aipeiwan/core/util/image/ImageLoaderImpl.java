package com.selvolix.aipeiwan.core.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads images with Glide; the caller chooses the target with into(...).
 */
public class ImageLoaderImpl {

    public RequestBuilder<Drawable> loadImage(Context context, String url) {
        return Glide.with(context).load(url);
    }
}
