/*
 * ButterKnife binding for the order-time settings screen: it looks up the refresh layout, list and
 * header by id in the source view and assigns them to the activity's fields. unbind clears those
 * fields and the stored target.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class OrderTimeSettingsActivity_ViewBinding implements Unbinder {
  private OrderTimeSettingsActivity target;

  public OrderTimeSettingsActivity_ViewBinding(OrderTimeSettingsActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderTimeSettingsActivity_ViewBinding(OrderTimeSettingsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name appears in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
  }

  @Override
  public void unbind() {
    OrderTimeSettingsActivity target = this.target;
    // A second unbind call throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
  }
}
