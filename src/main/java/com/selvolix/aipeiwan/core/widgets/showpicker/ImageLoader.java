package com.selvolix.aipeiwan.core.widgets.showpicker;

import android.content.Context;
import android.widget.ImageView;

/**
 * How an ImageShowPickerView draws a picked image (by path or url) and its own icons (by
 * resource id).
 */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);

    void displayImage(Context context, Integer resId, ImageView imageView);
}
