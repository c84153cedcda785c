/*
 * Binds the fragment's three view fields to views found by id in the inflated layout, and clears
 * them again when unbind is called.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class FansAndFocusFragment_ViewBinding implements Unbinder {
  private FansAndFocusFragment target;

  public FansAndFocusFragment_ViewBinding(FansAndFocusFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
  }

  @Override
  public void unbind() {
    FansAndFocusFragment target = this.target;
    // Unbinding works once; a second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released while the fragment object itself lives on.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
  }
}
