package com.selvolix.aipeiwan.mine.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.PublicDynamicActivity;

import nl.bravobit.ffmpeg.FFmpeg;

/**
 * Trims a picked video before it is posted and hands the result to the open publish screen
 * (PublicDynamicActivity.call). Trimming needs FFmpeg for this device; without it (and until a
 * trimming view is built) the video is handed on as it was picked.
 */
public class VideoTrimmerActivity extends AppCompatActivity {
    private static final String TAG = "VideoTrimmerActivity";
    static final String VIDEO_PATH_KEY = "video-file-path";

    /** Opens the trimmer for the picked video (a LocalMedia as JSON). */
    public static void call(Activity from, String localMediaJson) {
        Intent intent = new Intent(from, VideoTrimmerActivity.class);
        intent.putExtra(VIDEO_PATH_KEY, localMediaJson);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalMedia media = new Gson().fromJson(getIntent().getStringExtra(VIDEO_PATH_KEY), LocalMedia.class);
        if (!FFmpeg.getInstance(this).isSupported()) {
            Log.w(TAG, "FFmpeg is not supported here: the video is posted untrimmed");
        }
        if (media != null) {
            onTrimmed(media);
        }
        finish();
    }

    private void onTrimmed(LocalMedia media) {
        if (PublicDynamicActivity.instance != null) {
            PublicDynamicActivity.instance.call(media);
        }
    }
}
