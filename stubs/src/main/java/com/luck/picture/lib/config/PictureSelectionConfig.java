// Stand-in for PictureSelector v2 (com.luck.picture.lib): the picker settings that change what is
// listed and returned (kind, single/multiple, counts, gif, crop, compression, preselected paths).
package com.luck.picture.lib.config;

import java.io.Serializable;
import java.util.ArrayList;

public class PictureSelectionConfig implements Serializable {
    public int chooseMode = PictureMimeType.ofAll();
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum;
    public boolean isGif;
    public boolean enableCrop;
    public int aspectRatioX;
    public int aspectRatioY;
    public int cropCompressQuality = 90;
    public boolean isCompress;
    /** Files up to this size in KB are returned as their own compressed version. */
    public int minimumCompressSize = 100;
    public ArrayList<String> selectedPaths = new ArrayList<>();
}
