/*
 * Adds one equally weighted title per add call to a horizontal bar, in call order, and creates
 * each title's PopupWindow up front. currentPopupWindow tracks the popup that was opened last, so
 * opening one closes the other, and toggle decides whether a tap closes or opens. Each popup drops
 * down under the whole bar at full width.
 */
package com.selvolix.aipeiwan.core.widgets.dropdown;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selvolix.aipeiwan.core.R;

import java.util.List;

/**
 * A bar of menu titles side by side. Tapping a title opens its popup below the bar: either a
 * list of choices or a custom view. Picking a choice shows it as the title, tells the listener
 * and closes the popup; tapping the open title again closes it.
 */
public class DropdownMenu extends LinearLayout {

    /**
     * This is set by toggle and cleared by dismissCurrentPopupWindow. A popup closed by an outside
     * touch stays referenced here, but isShowing then returns false.
     */
    private PopupWindow currentPopupWindow;

    public DropdownMenu(Context context) {
        this(context, null);
    }

    public DropdownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds a menu whose popup lists the items.
     */
    public void add(String title, List<DropdownListItem> items, OnDropdownListListener listener) {
        final TextView titleView = addTitle(title);
        LinearLayout listView = new LinearLayout(getContext());
        listView.setOrientation(VERTICAL);
        listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.core_white));
        final PopupWindow popupWindow = createPopup(listView);
        // Each row keeps its own item and the shared popup. The title changes to the chosen text
        // and the original title is not restored.
        for (final DropdownListItem item : items) {
            TextView itemView = new TextView(getContext());
            itemView.setText(item.getText());
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            itemView.setTextColor(ContextCompat.getColor(getContext(), R.color.core_text_dark));
            int padding = dp(14);
            itemView.setPadding(dp(16), padding, dp(16), padding);
            // The order is: the title updates, the popup closes, and then the listener runs, so
            // the listener sees the popup already dismissed.
            itemView.setOnClickListener(v -> {
                titleView.setText(item.getText());
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onDropdownListItemClick(item);
                }
            });
            listView.addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        titleView.setOnClickListener(v -> toggle(popupWindow));
    }

    /**
     * Adds a menu whose popup shows the given view.
     */
    public void add(String title, View customView) {
        TextView titleView = addTitle(title);
        final PopupWindow popupWindow = createPopup(customView);
        titleView.setOnClickListener(v -> toggle(popupWindow));
    }

    /**
     * Closes the popup that is open, if any.
     */
    public void dismissCurrentPopupWindow() {
        if (currentPopupWindow != null && currentPopupWindow.isShowing()) {
            currentPopupWindow.dismiss();
        }
        // The field is cleared even if the popup was already closed, so the next toggle treats
        // every popup as closed.
        currentPopupWindow = null;
    }

    private TextView addTitle(String title) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(ContextCompat.getColor(getContext(), R.color.core_text_dark));
        titleView.setPadding(0, dp(10), 0, dp(10));
        // A width of 0 with weight 1 shares the bar equally, so three menus on a 1080 px bar get
        // 360 px each.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return titleView;
    }

    private PopupWindow createPopup(View content) {
        // A focusable popup takes the touches and the back key, and with a background set, a touch
        // outside it closes it.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.core_white)));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    private void toggle(PopupWindow popupWindow) {
        // Trace: tapping title A while A is open gives wasOpen true, so A is dismissed and not
        // reopened. Tapping B while A is open dismisses A and opens B.
        boolean wasOpen = popupWindow == currentPopupWindow && popupWindow.isShowing();
        dismissCurrentPopupWindow();
        if (!wasOpen) {
            currentPopupWindow = popupWindow;
            // The popup is anchored under the whole bar, not under the title that was tapped.
            popupWindow.showAsDropDown(this);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels: 14 dp at density 3.0 gives 42 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnDropdownListListener {
        void onDropdownListItemClick(DropdownListItem item);
    }
}
