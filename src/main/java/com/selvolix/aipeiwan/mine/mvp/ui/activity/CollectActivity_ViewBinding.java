/*
 * Finds a CollectActivity's refresh layout, list and header under a root view and stores them in
 * its fields, and nulls those fields on unbind. No click listeners are attached, so there are no
 * views to keep here.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class CollectActivity_ViewBinding implements Unbinder {
    private CollectActivity target;

    public CollectActivity_ViewBinding(CollectActivity collectActivity) {
        // The decor view is the root, so the content view must already be set.
        this(collectActivity, collectActivity.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // A second unbind finds target null and throws, so each binding is cleared only once.
        if (target != null) {
            this.target = null;
            target.smartRefreshLayout = null;
            target.recyclerView = null;
            target.classicsHeader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
