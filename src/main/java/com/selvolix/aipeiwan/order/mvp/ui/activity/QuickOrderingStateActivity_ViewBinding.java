/*
 * Connects a QuickOrderingStateActivity to its layout by storing five required views in the
 * activity's fields and routing debounced confirm clicks to onBtnConfirmClick. unbind nulls those
 * fields, detaches the listener and throws if it is called twice.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.order.R;

public class QuickOrderingStateActivity_ViewBinding implements Unbinder {
  private QuickOrderingStateActivity target;

  /**
   * Kept separately because unbind nulls the activity's btnConfirm before it removes the click
   * listener.
   */
  private View btnConfirmView;

  public QuickOrderingStateActivity_ViewBinding(QuickOrderingStateActivity target) {
    // With no explicit root, the views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QuickOrderingStateActivity_ViewBinding(final QuickOrderingStateActivity target,
      View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    target.orderState = Utils.findRequiredViewAsType(source, R.id.order_state, "field 'orderState'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onBtnConfirmClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debounce stops a quick double tap from submitting the confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuickOrderingStateActivity target = this.target;
    // The target is cleared first, so any later unbind call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
    target.orderState = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
