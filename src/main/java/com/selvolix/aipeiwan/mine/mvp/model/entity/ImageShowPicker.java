package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerBean;

/**
 * A picked local image or video, by path, as the publish screen's grid shows it.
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
