/*
 * Binds an OrderNotifyFragment's refresh layout and recycler view to the views with matching ids
 * in a given root view, and clears both fields again on unbind.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selvolix.aipeiwan.mine.R;

public class OrderNotifyFragment_ViewBinding implements Unbinder {
  private OrderNotifyFragment target;

  public OrderNotifyFragment_ViewBinding(OrderNotifyFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderNotifyFragment target = this.target;
    // Unbind works once: a second call finds target already null and throws, so the fragment's
    // fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
