// Stand-in for SmartShow (com.coder.zzq.smartshow): a message with a confirm and a cancel button. The
// confirm listener runs on confirm (and closes the dialog itself); cancel without a listener closes it.
// secondsDelayConfirm(n) keeps confirm disabled for n seconds, counting down in its label.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

public class EnsureDialog extends SmartDialog {

    private String message;
    private String confirmLabel = "确定";
    private Integer confirmColor;
    private DialogBtnClickListener confirmListener;
    private String cancelLabel = "取消";
    private Integer cancelColor;
    private DialogBtnClickListener cancelListener;
    private int delaySeconds;

    public EnsureDialog message(String message) {
        this.message = message;
        return this;
    }

    public EnsureDialog confirmBtn(String label, int color, DialogBtnClickListener listener) {
        confirmLabel = label;
        confirmColor = color;
        confirmListener = listener;
        return this;
    }

    public EnsureDialog cancelBtn(String label) {
        cancelLabel = label;
        return this;
    }

    public EnsureDialog cancelBtn(String label, int color) {
        cancelLabel = label;
        cancelColor = color;
        return this;
    }

    public EnsureDialog cancelBtn(String label, int color, DialogBtnClickListener listener) {
        cancelLabel = label;
        cancelColor = color;
        cancelListener = listener;
        return this;
    }

    public EnsureDialog secondsDelayConfirm(int seconds) {
        delaySeconds = seconds;
        return this;
    }

    @Override
    protected AlertDialog createDialog(Activity activity) {
        DialogInterface.OnClickListener none = null;
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(confirmLabel, none)
                .setNegativeButton(cancelLabel, none)
                .create();
    }

    @Override
    protected void onShown(final AlertDialog dialog) {
        final Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (confirmColor != null) {
            confirm.setTextColor(confirmColor);
        }
        if (cancelColor != null) {
            cancel.setTextColor(cancelColor);
        }
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onBtnClick(this, DialogInterface.BUTTON_POSITIVE, null);
            } else {
                dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onBtnClick(this, DialogInterface.BUTTON_NEGATIVE, null);
            } else {
                dismiss();
            }
        });
        if (delaySeconds > 0) {
            final Handler handler = new Handler(Looper.getMainLooper());
            final int[] left = {delaySeconds};
            confirm.setEnabled(false);
            confirm.setText(confirmLabel + "(" + left[0] + ")");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    left[0]--;
                    if (left[0] > 0) {
                        confirm.setText(confirmLabel + "(" + left[0] + ")");
                        handler.postDelayed(this, 1000);
                    } else {
                        confirm.setText(confirmLabel);
                        confirm.setEnabled(true);
                    }
                }
            }, 1000);
        }
    }
}
