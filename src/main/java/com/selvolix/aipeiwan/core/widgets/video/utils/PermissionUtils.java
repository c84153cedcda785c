/*
 * Checks and requests Android runtime permissions as a group. The check passes only when each
 * listed permission is granted, and the request passes the whole array to the system in one call.
 */
package com.selvolix.aipeiwan.core.widgets.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Whether every permission of the group is granted.
     */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        // An empty array passes, since the loop never runs and true is returned.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The system's answer comes back to the activity's permission-result callback, tagged with
     * requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
