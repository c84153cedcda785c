package com.selvolix.aipeiwan.core.widgets.showpicker;

/**
 * An image shown by an ImageShowPickerView.
 */
public abstract class ImageShowPickerBean {
    public abstract String getImageShowPickerUrl();
}
