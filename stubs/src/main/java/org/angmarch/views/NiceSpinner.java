// Stand-in for NiceSpinner (org.angmarch.views): a text view showing the selected item; a tap opens
// a list dialog of the items, and picking one selects it and calls the listener.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private SpinnerTextFormatter spinnerTextFormatter = item -> new SpannableString(String.valueOf(item));
    private SpinnerTextFormatter selectedTextFormatter = spinnerTextFormatter;
    private OnSpinnerItemSelectedListener listener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> showDropDown());
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedIndex = 0;
        showSelected();
    }

    public Object getItemAtPosition(int position) {
        return items.get(position);
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter formatter) {
        spinnerTextFormatter = formatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter formatter) {
        selectedTextFormatter = formatter;
        showSelected();
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    private void showSelected() {
        setText(items.isEmpty() ? "" : selectedTextFormatter.format(items.get(selectedIndex)));
    }

    @SuppressWarnings("unchecked")
    private void showDropDown() {
        if (items.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = spinnerTextFormatter.format(items.get(i));
        }
        // Picking happens in a modal list dialog here, unlike the library, which drops a popup
        // list below the spinner.
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> {
                    selectedIndex = which;
                    showSelected();
                    if (listener != null) {
                        // The spinner itself stands in for the view, where the library passes the
                        // view of the tapped row.
                        listener.onItemSelected(this, this, which, which);
                    }
                })
                .show();
    }
}
