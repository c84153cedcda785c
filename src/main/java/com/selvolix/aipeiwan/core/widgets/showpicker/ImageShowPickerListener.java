package com.selvolix.aipeiwan.core.widgets.showpicker;

import java.util.List;

/**
 * Taps on an ImageShowPickerView. remainNum is how many more images may be added.
 */
public interface ImageShowPickerListener {
    /**
     * The add cell was tapped.
     */
    void addOnClickListener(int remainNum);

    /**
     * The image at position was tapped.
     */
    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum);

    /**
     * The delete mark of the image at position was tapped. The listener removes the image from
     * the list it gave to setNewData; the view then shows the list again.
     */
    void delOnClickListener(int position, int remainNum);
}
