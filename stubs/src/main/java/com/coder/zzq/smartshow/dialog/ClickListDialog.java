// Stand-in for SmartShow (com.coder.zzq.smartshow): a list of items; a tap reports (dialog, position,
// item text) to the item listener and closes the list.
package com.coder.zzq.smartshow.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ClickListDialog extends SmartDialog {

    public interface OnItemClickListener {
        void onItemClick(ClickListDialog dialog, int position, Object item);
    }

    private String[] items = new String[0];
    private boolean itemCenter;
    private OnItemClickListener itemClickListener;

    public ClickListDialog itemCenter(boolean center) {
        itemCenter = center;
        return this;
    }

    public ClickListDialog items(String... items) {
        this.items = items == null ? new String[0] : items;
        return this;
    }

    public ClickListDialog itemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    @Override
    protected AlertDialog createDialog(Activity activity) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(itemCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
                return view;
            }
        };
        return new AlertDialog.Builder(activity)
                .setAdapter(adapter, (dialog, which) -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(this, which, items[which]);
                    }
                })
                .create();
    }
}
