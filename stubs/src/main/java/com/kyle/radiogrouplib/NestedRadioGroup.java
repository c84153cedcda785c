// Stand-in for NestedRadioGroup (com.kyle.radiogrouplib): a LinearLayout whose NestedRadioLayouts,
// at any depth, act as one radio group; check(id) checks that one and unchecks the rest.
package com.kyle.radiogrouplib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class NestedRadioGroup extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(NestedRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;

    public NestedRadioGroup(Context context) {
        this(context, null);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        checkedId = id;
        update(this, id);
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private static void update(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof NestedRadioLayout) {
                ((NestedRadioLayout) child).setChecked(child.getId() == id);
            } else if (child instanceof ViewGroup) {
                update((ViewGroup) child, id);
            }
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
