// Stand-in for SmartShow (com.coder.zzq.smartshow): base of the dialogs; each showInActivity builds an
// android.app.AlertDialog over that Activity, which dismiss() closes.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public abstract class SmartDialog {

    protected AlertDialog mDialog;

    /** Builds the dialog for this activity. */
    protected abstract AlertDialog createDialog(Activity activity);

    /** Called once the dialog is showing, for work on its buttons. */
    protected void onShown(AlertDialog dialog) {
    }

    public void showInActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        mDialog = createDialog(activity);
        mDialog.show();
        onShown(mDialog);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
