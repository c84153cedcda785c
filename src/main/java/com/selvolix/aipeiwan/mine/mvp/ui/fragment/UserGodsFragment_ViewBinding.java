/*
 * Binds UserGodsFragment's refresh layout, recycler view and classic header to their ids in the
 * given root, and nulls all three on unbind so the fragment holds no views afterwards.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class UserGodsFragment_ViewBinding implements Unbinder {
  private UserGodsFragment target;

  public UserGodsFragment_ViewBinding(UserGodsFragment target, View source) {
    this.target = target;

    // Each view is required. A missing id or a view of another type stops binding with an
    // exception.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
  }

  @Override
  public void unbind() {
    UserGodsFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
  }
}
