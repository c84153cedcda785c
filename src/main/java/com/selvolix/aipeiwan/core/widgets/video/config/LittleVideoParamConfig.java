/*
 * Holds static, reassignable settings for video features: three folders under the external storage
 * root, plus a player region and logging switch grouped in a nested class.
 */
package com.selvolix.aipeiwan.core.widgets.video.config;

import android.os.Environment;

public class LittleVideoParamConfig {
    /**
     * Each path is computed once, when this class first loads.
     */
    public static String DIR_CACHE = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/AiPeiWan/cache";
    public static String DIR_DOWNLOAD = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/AiPeiWan/download";
    public static String DIR_COMPOSE = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/AiPeiWan/compose";

    public static class Player {
        public static String REGION = "cn-shanghai";
        public static boolean LOG_ENABLE = false;
    }
}
