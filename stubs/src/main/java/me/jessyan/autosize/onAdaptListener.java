// Stand-in for AndroidAutoSize (me.jessyan.autosize.onAdaptListener): called around the
// adaptation of an Activity or Fragment.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
