package com.selvolix.aipeiwan.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.selvolix.aipeiwan.core.R;

/**
 * A small modal dialog with a spinner and a message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.loadingDialogStyle);
        setContentView(R.layout.core_dialog_loading);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tvLoadingMessage);
    }

    public void showDialog(String message) {
        tvMessage.setText(message);
        show();
    }
}
