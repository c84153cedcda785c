// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.utils.FileUtil): initPath makes the
// folders where TUIKit keeps chat images, voice, video and files (under the app's files folder).
package com.tencent.qcloud.tim.uikit.utils;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class FileUtil {

    public static void initPath() {
        File root = new File(Utils.getApp().getFilesDir(), "tuikit");
        for (String dir : new String[]{"image", "voice", "video", "file"}) {
            new File(root, dir).mkdirs();
        }
    }
}
