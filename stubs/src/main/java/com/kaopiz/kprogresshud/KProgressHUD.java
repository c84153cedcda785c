// Stand-in for KProgressHUD (com.kaopiz.kprogresshud): a modal dialog with a spinning progress bar,
// a label and a details label; show() opens it, dismiss() closes it.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Dialog dialog;
    private String label;
    private String detailsLabel;
    private boolean cancellable;
    private float dimAmount = 0f;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The style is ignored in this stub, which always shows a plain ProgressBar, unlike
     * KProgressHUD, where the style picks which kind of spinner or progress indicator is drawn.
     */
    public KProgressHUD setStyle(Style style) { return this; }

    public KProgressHUD setLabel(String label) {
        this.label = label;
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /**
     * The scale is ignored in this stub, unlike KProgressHUD, where it changes how fast the
     * spinner turns.
     */
    public KProgressHUD setAnimationSpeed(int scale) { return this; }

    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (dialog == null) {
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad, pad, pad);
            box.setBackgroundColor(Color.argb(0xCC, 0x33, 0x33, 0x33));
            box.addView(new ProgressBar(context));
            addText(box, label);
            addText(box, detailsLabel);
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(dimAmount);
            }
        }
        dialog.setCancelable(cancellable);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    private void addText(LinearLayout box, String text) {
        if (!TextUtils.isEmpty(text)) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            box.addView(view);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
