// Stand-in for PictureSelector v2 (com.luck.picture.lib): the builder chain of openGallery(...).
// Settings that only change the library's looks (theme, preview, camera, animations, crop frame)
// are accepted and have no effect in this plain picker.
package com.luck.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        this.selector = selector;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel theme(int themeStyleId) { return this; }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        config.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) { return this; }

    public PictureSelectionModel selectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) { return this; }

    public PictureSelectionModel previewVideo(boolean enable) { return this; }

    public PictureSelectionModel enablePreviewAudio(boolean enable) { return this; }

    public PictureSelectionModel isCamera(boolean isCamera) { return this; }

    public PictureSelectionModel imageFormat(String suffixType) { return this; }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) { return this; }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) { return this; }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) { return this; }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        config.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        config.isCompress = isCompress;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        config.aspectRatioX = aspectRatioX;
        config.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) { return this; }

    public PictureSelectionModel isGif(boolean isGif) {
        config.isGif = isGif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) { return this; }

    public PictureSelectionModel circleDimmedLayer(boolean circle) { return this; }

    public PictureSelectionModel showCropFrame(boolean show) { return this; }

    public PictureSelectionModel showCropGrid(boolean show) { return this; }

    public PictureSelectionModel openClickSound(boolean sound) { return this; }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        config.selectedPaths.clear();
        if (selectionMedia != null) {
            for (LocalMedia media : selectionMedia) {
                config.selectedPaths.add(media.getPath());
            }
        }
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) { return this; }

    public PictureSelectionModel cropCompressQuality(int quality) {
        config.cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        config.minimumCompressSize = size;
        return this;
    }

    /**
     * The flag is ignored in this stub, because compression always runs on the calling thread when
     * the result is returned, unlike PictureSelector, where it chooses synchronous or asynchronous
     * compression.
     */
    public PictureSelectionModel synOrAsy(boolean synOrAsy) { return this; }

    public PictureSelectionModel rotateEnabled(boolean rotate) { return this; }

    public PictureSelectionModel scaleEnabled(boolean scale) { return this; }

    public PictureSelectionModel isDragFrame(boolean dragFrame) { return this; }

    public void forResult(int requestCode) {
        Intent intent = new Intent(selector.getActivity(), PictureSelectorActivity.class);
        intent.putExtra(PictureConfig.EXTRA_CONFIG, config);
        selector.startForResult(intent, requestCode);
    }
}
