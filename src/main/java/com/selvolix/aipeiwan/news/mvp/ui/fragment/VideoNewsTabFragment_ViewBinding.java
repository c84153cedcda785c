/*
 * Binds the four views the fragment uses as fields by finding their ids under the given root view,
 * and clears them again on unbind.
 */
package com.selvolix.aipeiwan.news.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.news.R;

public class VideoNewsTabFragment_ViewBinding implements Unbinder {
    private VideoNewsTabFragment target;

    @UiThread
    public VideoNewsTabFragment_ViewBinding(VideoNewsTabFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing or has
        // another view type, so the layout must contain all four.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoNewsTabFragment target = this.target;
        // A binding can be cleared only once: target is nulled before the fields, so a second
        // unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the fragment holds no views after unbind, and any use of them
        // afterwards fails with NullPointerException.
        target.smartRefreshLayout = null;
        target.recyclerView  = null;
        target.classicsHeader = null;
        target.mToolbar = null;
    }
}
