// Stand-in for the Aliyun VOD short-video upload SDK
// (com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl). Aliyun's VOD storage cannot be
// reached here, so the upload hands the local files on: on a worker thread it checks that the video
// and cover exist, reports their size as uploaded, and answers with the video's file URI as the
// video id and the cover's file URI as the image URL. Missing files, or no init(), fail as the SDK
// does.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private boolean initialised;

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
        initialised = true;
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!initialised) {
                    callback.onUploadFailed("NotInit", "init() was not called");
                    return;
                }
                File video = info.getVideoPath() == null ? null : new File(info.getVideoPath());
                File image = info.getImagePath() == null ? null : new File(info.getImagePath());
                if (video == null || !video.isFile()) {
                    callback.onUploadFailed("FileNotExist", "video file not found: " + info.getVideoPath());
                    return;
                }
                if (image == null || !image.isFile()) {
                    callback.onUploadFailed("FileNotExist", "image file not found: " + info.getImagePath());
                    return;
                }
                long total = video.length() + image.length();
                if (total > 0) {
                    callback.onUploadProgress(total, total);
                }
                callback.onUploadSucceed(Uri.fromFile(video).toString(), Uri.fromFile(image).toString());
            }
        }, "vod-upload").start();
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
    }
}
