/*
 * Lays out picked images in a four-column RecyclerView grid and appends an add cell until nine are
 * held. setNewData keeps the caller's list by reference and refreshes. show attaches the adapter,
 * so nothing is drawn before it runs. Each bind reads that shared list, so a cell's position
 * decides whether it draws an image with a delete mark or the add cell. Taps only report to the
 * listener, which makes every change to the list.
 */
package com.selvolix.aipeiwan.core.widgets.showpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvolix.aipeiwan.core.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked images, each with a delete mark, followed by an add cell while fewer than
 * the maximum (9) are shown. The view shows the very list given to setNewData; the listener
 * changes that list and the view redraws it.
 */
public class ImageShowPickerView extends FrameLayout {

    private static final int MAX_NUM = 9;
    private static final int COLUMNS = 4;

    private final RecyclerView recyclerView;
    private final PickerAdapter adapter = new PickerAdapter();
    /**
     * Starts empty rather than null, so remainNum and getItemCount work before setNewData; after
     * that it is the caller's own list object.
     */
    private List<? extends ImageShowPickerBean> list = new ArrayList<>();
    private ImageLoader imageLoader;
    private ImageShowPickerListener pickerListener;

    public ImageShowPickerView(Context context) {
        this(context, null);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recyclerView.setNestedScrollingEnabled(false);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoaderInterface(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void setNewData(List<? extends ImageShowPickerBean> list) {
        // A null list becomes an empty one, which shows only the add cell.
        this.list = list == null ? new ArrayList<>() : list;
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows the grid; call after the loader, data and listener are set.
     */
    public void show() {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Room left for more images, e.g. 9 - 3 = 6 with three shown, falling to 0 at the maximum.
     */
    private int remainNum() {
        return MAX_NUM - list.size();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class PickerAdapter extends RecyclerView.Adapter<PickerHolder> {

        @NonNull
        @Override
        public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            // A cell is as tall as one column is wide, e.g. 1080 / 4 = 270 px; it is 80dp when the
            // parent has not been measured yet.
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / COLUMNS : dp(80);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(dp(4), dp(4), dp(4), dp(4));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(parent.getContext());
            cell.addView(delete, new LayoutParams(dp(18), dp(18), Gravity.TOP | Gravity.END));
            return new PickerHolder(cell, image, delete);
        }

        @Override
        public void onBindViewHolder(@NonNull PickerHolder holder, int position) {
            Context context = holder.itemView.getContext();
            // Positions below the list size are images; the single position after them is the add
            // cell.
            if (position < list.size()) {
                // Drawing needs a loader; without one, visibility, descriptions and click
                // listeners are still set.
                if (imageLoader != null) {
                    imageLoader.displayImage(context, list.get(position).getImageShowPickerUrl(), holder.image);
                    imageLoader.displayImage(context, R.drawable.core_ic_picker_delete, holder.delete);
                }
                holder.delete.setVisibility(View.VISIBLE);
                holder.image.setContentDescription(null);
                holder.delete.setContentDescription(context.getString(R.string.core_picker_delete));
                holder.image.setOnClickListener(v -> {
                    if (pickerListener != null) {
                        // The listener gets a copy of the list, so changing that copy leaves the
                        // grid unchanged; the position is taken from the holder at tap time.
                        pickerListener.picOnClickListener(new ArrayList<>(list), holder.getAdapterPosition(), remainNum());
                    }
                });
                holder.delete.setOnClickListener(v -> {
                    // The position is read at tap time and checked, since it is -1 (NO_POSITION)
                    // while the cell is not bound to a current row.
                    int index = holder.getAdapterPosition();
                    if (pickerListener != null && index >= 0 && index < list.size()) {
                        // Passes the room there will be once this image is gone, e.g. three shown
                        // gives 6 + 1 = 7; the listener removes the item from the shared list.
                        pickerListener.delOnClickListener(index, remainNum() + 1);
                    }
                    // Redraws from the shared list after the listener's removal, even when no
                    // listener is set.
                    notifyDataSetChanged();
                });
            } else {
                if (imageLoader != null) {
                    imageLoader.displayImage(context, R.drawable.core_ic_picker_add, holder.image);
                }
                holder.delete.setVisibility(View.GONE);
                holder.image.setContentDescription(context.getString(R.string.core_picker_add));
                holder.image.setOnClickListener(v -> {
                    if (pickerListener != null) {
                        // The count is read when the tap happens, so it reflects the list as it is
                        // then.
                        pickerListener.addOnClickListener(remainNum());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Adds one add cell while under nine, e.g. 3 images give 4 cells and 9 images give 9.
            return list.size() < MAX_NUM ? list.size() + 1 : list.size();
        }
    }

    /**
     * Holds the cell's image and delete views so that binding needs no view lookups.
     */
    private static class PickerHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        PickerHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }
}
