// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with one NumberPicker per shown
// column (year, month, day, hour, minute, second); submit hands the date, kept inside the range,
// to OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private Calendar date = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
    }

    public void setDate(Calendar date) {
        if (date != null) {
            this.date = (Calendar) date.clone();
        }
    }

    public void show() {
        final Calendar initial = clamp((Calendar) date.clone());
        final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
        LinearLayout row = new LinearLayout(builder.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type == null || i >= builder.type.length || !builder.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(builder.context);
            int offset = FIELDS[i] == Calendar.MONTH ? 1 : 0;
            if (FIELDS[i] == Calendar.YEAR) {
                picker.setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
                picker.setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
            } else {
                // The day column always offers 1 to 31, whatever the month, unlike the library's
                // day wheel, which follows the month's length; on submit a day past the month's
                // end is cut to its last day, so 31 with February chosen gives 28 or 29.
                picker.setMinValue(initial.getActualMinimum(FIELDS[i]) + offset);
                picker.setMaxValue(initial.getMaximum(FIELDS[i]) + offset);
            }
            picker.setValue(initial.get(FIELDS[i]) + offset);
            pickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setView(row)
                .setCancelable(builder.cancelable)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, (d, which) -> {
                    Calendar chosen = (Calendar) initial.clone();
                    chosen.set(Calendar.DAY_OF_MONTH, 1);
                    int day = initial.get(Calendar.DAY_OF_MONTH);
                    for (int i = 0; i < FIELDS.length; i++) {
                        if (pickers[i] == null) {
                            continue;
                        }
                        int value = pickers[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                        if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                            day = value;
                        } else {
                            chosen.set(FIELDS[i], value);
                        }
                    }
                    chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (builder.listener != null) {
                        // The view argument is null here, while the library passes the view that
                        // was clicked.
                        builder.listener.onTimeSelect(clamp(chosen).getTime(), null);
                    }
                });
        if (builder.titleText != null) {
            dialog.setTitle(builder.titleText);
        }
        dialog.show();
    }

    private Calendar clamp(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        return c;
    }
}
