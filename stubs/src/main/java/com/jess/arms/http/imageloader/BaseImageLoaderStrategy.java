// Stand-in for MVPArms (com.jess.arms.http.imageloader.BaseImageLoaderStrategy): the library that
// ImageLoader hands its loads to.
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(Context context, T config);
}
