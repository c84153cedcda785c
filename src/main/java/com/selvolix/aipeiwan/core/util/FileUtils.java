package com.selvolix.aipeiwan.core.util;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtils {

    /**
     * The app's own folder on external storage for files of the given type (an Environment
     * DIRECTORY_* name), or its sub folder subDir when given; made if missing. Falls back to the
     * internal files folder when there is no external storage.
     */
    public static String getLocalFilePath(String type, String subDir) {
        File dir = Utils.getApp().getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(Utils.getApp().getFilesDir(), type);
        }
        if (subDir != null) {
            dir = new File(dir, subDir);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
