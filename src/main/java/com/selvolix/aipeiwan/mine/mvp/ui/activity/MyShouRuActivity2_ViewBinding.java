/*
 * Connects MyShouRuActivity2's view fields to its layout and wires up its back icon. The
 * constructor finds each required view by id under the source view, casts it to the field's type
 * and stores it on the activity. The back icon also gets a debouncing click listener that calls
 * the activity's ivBack method. unbind undoes this exactly once: it nulls the fields, removes the
 * listener and drops its own references.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class MyShouRuActivity2_ViewBinding implements Unbinder {
  private MyShouRuActivity2 target;

  /**
   * Holds the back view so unbind can remove its listener after the activity's ivBack field has
   * been nulled.
   */
  private View view2131493312;

  public MyShouRuActivity2_ViewBinding(MyShouRuActivity2 target) {
    // With no root given, every lookup searches the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyShouRuActivity2_ViewBinding(final MyShouRuActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131493312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShouRuActivity2 target = this.target;
    // A second unbind call fails here instead of silently passing over fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
    target.ivBack = null;
    target.toolbar_title = null;

    view2131493312.setOnClickListener(null);
    view2131493312 = null;
  }
}
