/*
 * Binds SelectGameActivity's single RecyclerView field by id under a root view, which is the decor
 * view when only the activity is given, and clears it on unbind. A missing or wrongly typed view
 * throws on lookup and names the field, and a second unbind also throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.mine.R;

public class SelectGameActivity_ViewBinding implements Unbinder {
  private SelectGameActivity target;

  @UiThread
  public SelectGameActivity_ViewBinding(SelectGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGameActivity_ViewBinding(SelectGameActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
