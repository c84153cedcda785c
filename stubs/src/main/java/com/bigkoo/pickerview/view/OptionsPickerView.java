// Stand-in for Android-PickerView (com.bigkoo.pickerview): shows the options in a single-choice
// dialog; the submit button hands the chosen index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private List<T> items = new ArrayList<>();
    private int selected;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options) {
        items = options == null ? new ArrayList<T>() : options;
    }

    /**
     * Shows a single-choice list dialog, not the library's wheel picker.
     */
    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        selected = builder.option1 >= 0 && builder.option1 < labels.length ? builder.option1 : 0;
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(labels, selected, (d, which) -> selected = which)
                .setNegativeButton(builder.cancelText, null);
        if (labels.length > 0) {
            dialog.setPositiveButton(builder.submitText, (d, which) -> {
                if (builder.listener != null) {
                    // Unlike the library, which passes the other wheels' positions and the clicked
                    // view, this passes 0, 0 and null.
                    builder.listener.onOptionsSelect(selected, 0, 0, null);
                }
            });
        }
        dialog.show();
    }
}
