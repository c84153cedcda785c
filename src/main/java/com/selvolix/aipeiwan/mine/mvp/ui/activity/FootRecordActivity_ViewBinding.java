/*
 * Finds the refresh layout, the list and the refresh header of the visit records screen by id and
 * stores them in a FootRecordActivity. unbind nulls all three fields and throws if called twice.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class FootRecordActivity_ViewBinding implements Unbinder {
  private FootRecordActivity target;

  @UiThread
  public FootRecordActivity_ViewBinding(FootRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootRecordActivity_ViewBinding(FootRecordActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The header is required here even though the activity only stores it, so a layout without
    // classicsHeader fails at bind time.
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw "Bindings already cleared." instead of
    // clearing the fields again.
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
  }
}
