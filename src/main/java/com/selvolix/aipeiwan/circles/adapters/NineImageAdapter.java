/*
 * Gives NineGridView its image count and one new ImageView per photo address. Each view is
 * center-cropped and loaded by Glide with the request and transition options the caller supplied.
 */
package com.selvolix.aipeiwan.circles.adapters;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The images of one dynamic for a NineGridView: one ImageView per photo address.
 */
public class NineImageAdapter {
    private final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mDrawableTransitionOptions;
    private final List<String> mImageBeans;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions drawableTransitionOptions, List<String> imageBeans) {
        this.mContext = context;
        this.mRequestOptions = requestOptions;
        this.mDrawableTransitionOptions = drawableTransitionOptions;
        this.mImageBeans = imageBeans;
    }

    /**
     * A null list counts as zero images, so the grid stays empty.
     */
    public int getCount() {
        return mImageBeans == null ? 0 : mImageBeans.size();
    }

    /**
     * Builds a new view on every call, with no reuse. The position must be below getCount.
     */
    public ImageView getView(int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mImageBeans.get(position)).apply(mRequestOptions)
                .transition(mDrawableTransitionOptions).into(imageView);
        return imageView;
    }
}
