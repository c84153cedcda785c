package com.selvolix.aipeiwan.core.widgets.video.bean;

import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerBean;

/**
 * A picked local image, by path.
 */
public class ImageShowPicker extends ImageShowPickerBean {
    private final String url;

    public ImageShowPicker(String url) {
        this.url = url;
    }

    @Override
    public String getImageShowPickerUrl() {
        return url;
    }
}
