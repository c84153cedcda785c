/*
 * Builds an AlertDialog with one inflated row per coupon. Each row shows the used amount, the
 * threshold (an empty withAmount gives the no-threshold label), and a draw button. The dialog and
 * its button list are created on the first showInActivity and only reshown afterwards, so items
 * must be set before that first call, and later changes to items do not appear. onCouponReceived
 * finds a button by the same index the click reported.
 */
package com.selvolix.aipeiwan.mvp.ui.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.mvp.model.entity.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the login coupons with a draw button each. Tapping a button hands the coupon to the
 * listener; onCouponReceived then marks that row as drawn. Built once, shown again on request.
 */
public class ChooseCouponDialog {

    public interface OnItemClickListener {
        void onItemClick(@NonNull ChooseCouponDialog dialog, int position, Coupon item);
    }

    private List<Coupon> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private AlertDialog dialog;
    /**
     * Kept in row order, so index i is the draw button for items.get(i); it is filled only while
     * the dialog is first built.
     */
    private final List<TextView> drawButtons = new ArrayList<>();

    public ChooseCouponDialog items(List<Coupon> items) {
        this.items = items;
        return this;
    }

    public ChooseCouponDialog itemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    public void showInActivity(Activity activity) {
        // Building only when dialog is null means a later call reshows the same rows, and buttons
        // already marked as drawn stay disabled.
        if (dialog == null) {
            LinearLayout list = new LinearLayout(activity);
            list.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < items.size(); i++) {
                Coupon coupon = items.get(i);
                View row = inflater.inflate(R.layout.item_choose_coupon, list, false);
                ((TextView) row.findViewById(R.id.tvUsedAmount)).setText("¥" + coupon.getUsedAmount());
                ((TextView) row.findViewById(R.id.tvWithAmount)).setText(TextUtils.isEmpty(coupon.getWithAmount())
                        ? "无门槛" : "满" + coupon.getWithAmount() + "可用");
                TextView draw = row.findViewById(R.id.tvDraw);
                // Copies the loop index into a final local so that each lambda captures its own
                // row's position.
                final int position = i;
                draw.setOnClickListener(v -> {
                    // The listener is read at tap time, so one set after the dialog is built still
                    // gets taps; with none set, a tap does nothing.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(this, position, coupon);
                    }
                });
                drawButtons.add(draw);
                list.addView(row);
            }
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("登录优惠券")
                    .setView(list)
                    .setNegativeButton("关闭", (d, which) -> d.dismiss())
                    .create();
        }
        dialog.show();
    }

    /**
     * Marks the row at position as drawn, so it cannot be drawn twice.
     */
    public void onCouponReceived(int position) {
        // Positions outside the list are ignored, including every position before the first show,
        // when the list is still empty.
        if (position >= 0 && position < drawButtons.size()) {
            TextView draw = drawButtons.get(position);
            draw.setText("已领取");
            draw.setEnabled(false);
        }
    }
}
