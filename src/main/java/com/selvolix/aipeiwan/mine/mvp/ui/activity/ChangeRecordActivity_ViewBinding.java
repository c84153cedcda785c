/*
 * Binds the refresh layout, list, header, back button and title of a ChangeRecordActivity and
 * wires the back click, then clears all of it on unbind. Only the back view gets a debounced
 * listener, which forwards to ivBack. For that reason it is the one view also kept here, so unbind
 * can detach its listener.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class ChangeRecordActivity_ViewBinding implements Unbinder {
    private ChangeRecordActivity target;
    private View view2131755775;

    public ChangeRecordActivity_ViewBinding(ChangeRecordActivity changeRecordActivity) {
        // The decor view is the root, so the content view must be set before this runs.
        this(changeRecordActivity, changeRecordActivity.getWindow().getDecorView());
    }

    public ChangeRecordActivity_ViewBinding(final ChangeRecordActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or the view has another type, so the layout must
        // contain all five views with the listed types.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
        View view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        this.view2131755775 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ivBack(v);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeRecordActivity target = this.target;
        // Unbinding twice throws. After unbind, the activity's view fields are null and must not
        // be touched.
        if (target != null) {
            this.target = null;
            target.smartRefreshLayout = null;
            target.recyclerView = null;
            target.classicsHeader = null;
            target.ivBack = null;
            target.toolbar_title = null;
            this.view2131755775.setOnClickListener(null);
            this.view2131755775 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
