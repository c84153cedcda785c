/*
 * Binds OrderingGamesActivity's RecyclerView field to the view with id recyclerView and clears it
 * again on unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws if that view is absent or of another type.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.order.R;

public class OrderingGamesActivity_ViewBinding implements Unbinder {
  private OrderingGamesActivity target;

  @UiThread
  public OrderingGamesActivity_ViewBinding(OrderingGamesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderingGamesActivity_ViewBinding(OrderingGamesActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingGamesActivity target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
