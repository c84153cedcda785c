package com.selvolix.aipeiwan.core.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUtils {

    /**
     * The folder the update dialog downloads the new apk into.
     */
    public static String getDownloadPath() {
        return FileUtils.getLocalFilePath(Environment.DIRECTORY_DOWNLOADS, null);
    }

    /**
     * Hands the apk to the system installer. From Android N on the file goes through the
     * FileProvider with authority "<package>.fileprovider" (paths in res/xml/core_file_paths.xml).
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
