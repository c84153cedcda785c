// Stand-in for the AigeStudio DatePicker (cn.aigestudio.datepicker): a month calendar with
// previous/next month buttons; in SINGLE mode tapping a day reports it as "year-month-day"
// (month 1-based, no zero padding) to OnDatePickedListener.
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;

import java.util.Calendar;

public class DatePicker extends LinearLayout {
    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private final TextView title;
    private final LinearLayout days;
    private int year;
    private int month;
    private DPMode mode = DPMode.NONE;
    private OnDatePickedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> setDate(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> setDate(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header);
        LinearLayout week = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            week.addView(cell(name), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (36 * getResources().getDisplayMetrics().density));
        return view;
    }

    /** Shows the given month; month is 1-based. */
    public void setDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        title.setText(this.year + "-" + this.month);
        days.removeAllViews();
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        for (int i = 0; i < blanks + count; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                days.addView(row);
            }
            final int day = i - blanks + 1;
            TextView view = cell(day > 0 ? String.valueOf(day) : "");
            if (day > 0) {
                view.setOnClickListener(v -> {
                    if (mode == DPMode.SINGLE && listener != null) {
                        listener.onDatePicked(this.year + "-" + this.month + "-" + day);
                    }
                });
            }
            row.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (int i = (blanks + count) % 7; i > 0 && i < 7; i++) {
            row.addView(cell(""), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    /**
     * Ignored in this stub, so no festival labels are ever drawn under the days, unlike the
     * library, which shows them when this is on.
     */
    public void setFestivalDisplay(boolean display) {
    }

    /**
     * Ignored in this stub, so holidays are never marked, unlike the library, which marks them
     * when this is on.
     */
    public void setHolidayDisplay(boolean display) {
    }

    /**
     * Takes the listener in any mode, unlike the library, which throws unless
     * setMode(DPMode.SINGLE) was called first. Here taps reach the listener only while the mode is
     * SINGLE.
     */
    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }
}
