/*
 * Declares callbacks for when a dialog is shown and when it is dismissed.
 */
package com.selvolix.aipeiwan.core.widgets.video.utils;

public interface DialogVisibleListener {
    void onDialogShow();
    void onDialogDismiss();
}
