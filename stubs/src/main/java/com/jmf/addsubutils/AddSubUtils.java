// Stand-in for AddSubUtils (com.jmf.addsubutils): a "-" / number / "+" stepper; the number stays
// between 1 and the smaller of the buy limit and the inventory.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddSubUtils extends LinearLayout {
    private final TextView numberView;
    private int number = 1;
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView sub = button("-");
        numberView = button("");
        TextView add = button("+");
        sub.setOnClickListener(v -> setNumber(number - 1));
        add.setOnClickListener(v -> setNumber(number + 1));
        setNumber(number);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    private void setNumber(int value) {
        number = Math.max(1, Math.min(value, Math.min(buyMax, inventory)));
        numberView.setText(String.valueOf(number));
    }

    public int getNumber() {
        return number;
    }

    public AddSubUtils setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        setNumber(number);
        return this;
    }

    public AddSubUtils setInventory(int inventory) {
        this.inventory = inventory;
        setNumber(number);
        return this;
    }
}
