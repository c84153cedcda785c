/*
 * Binds MyShouRuActivity's layout views to its fields and sends four kinds of click to its handler
 * methods. The constructor finds ten required views under the source root, in order, and casts
 * each to the field's declared type. For btnzr, btnPayIncome, ivDate and ivBack it also keeps the
 * view in a private field and attaches a debouncing listener that forwards the click to
 * btnZhuanRu, onPayIncome, ivDate or ivBack. unbind may run only once: it nulls all ten fields,
 * then detaches the four listeners.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.mine.R;

public class MyShouRuActivity_ViewBinding implements Unbinder {
  private MyShouRuActivity target;

  /**
   * The four View fields hold the clickable views, so unbind can still reach them after the
   * activity fields have been set to null.
   */
  private View view2131493491;

  private View view2131493520;

  private View view2131493309;

  private View view2131493312;

  public MyShouRuActivity_ViewBinding(MyShouRuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShouRuActivity_ViewBinding(final MyShouRuActivity target, View source) {
    this.target = target;

    View view;
    target.mMyWallet = Utils.findRequiredViewAsType(source, R.id.my_wallet, "field 'mMyWallet'", TextView.class);
    target.my_yue = Utils.findRequiredViewAsType(source, R.id.my_yue, "field 'my_yue'", TextView.class);
    // The untyped lookup is used here so the raw view can be cast for the field and also kept for
    // its listener; the message names both the field and the method in the error thrown when the
    // id is absent.
    view = Utils.findRequiredView(source, R.id.btnzr, "field 'btnzr' and method 'btnZhuanRu'");
    target.btnzr = Utils.castView(view, R.id.btnzr, "field 'btnzr'", TextView.class);
    view2131493491 = view;
    // The debouncing listener ignores a tap that arrives before the previous click has been
    // handled, so a quick double tap calls btnZhuanRu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnZhuanRu(p0);
      }
    });
    // The resource id btnPayIncome feeds the field mBtnPayIncome. Because the two names differ,
    // the error text names the field and the onPayIncome handler.
    view = Utils.findRequiredView(source, R.id.btnPayIncome, "field 'mBtnPayIncome' and method 'onPayIncome'");
    target.mBtnPayIncome = Utils.castView(view, R.id.btnPayIncome, "field 'mBtnPayIncome'", TextView.class);
    view2131493520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayIncome(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.classicsHeader = Utils.findRequiredViewAsType(source, R.id.classicsHeader, "field 'classicsHeader'", ClassicsHeader.class);
    // The ivDate icon is bound and wired the same way as the buttons above, calling the activity's
    // ivDate method on click.
    view = Utils.findRequiredView(source, R.id.ivDate, "field 'ivDate' and method 'ivDate'");
    target.ivDate = Utils.castView(view, R.id.ivDate, "field 'ivDate'", ImageView.class);
    view2131493309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131493312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBack(p0);
      }
    });
    // llzr is the last required view and gets no listener; only its reference is stored.
    target.llzr = Utils.findRequiredViewAsType(source, R.id.llzr, "field 'llzr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyShouRuActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyWallet = null;
    target.my_yue = null;
    target.btnzr = null;
    target.mBtnPayIncome = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.classicsHeader = null;
    target.ivDate = null;
    target.ivBack = null;
    target.llzr = null;

    // Listeners are removed only after the activity fields are nulled; the private view fields
    // keep this possible.
    view2131493491.setOnClickListener(null);
    view2131493491 = null;
    view2131493520.setOnClickListener(null);
    view2131493520 = null;
    view2131493309.setOnClickListener(null);
    view2131493309 = null;
    view2131493312.setOnClickListener(null);
    view2131493312 = null;
  }
}
