/*
 * Binds MyWalletActivity's four text views and routes clicks on the pay-income button to
 * onPayIncome. The constructor looks up each required view by id under the source root and casts
 * it to the field type; only the button's view is also kept, with a debouncing listener attached.
 * unbind, allowed once, nulls the four fields and then detaches and forgets that listener.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.mine.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Holds the pay-income button so its listener can be removed after mBtnPayIncome is cleared.
   */
  private View view2131493520;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.mMyWallet = Utils.findRequiredViewAsType(source, R.id.my_wallet, "field 'mMyWallet'", TextView.class);
    // The untyped lookup lets the same view be cast for the field and also kept for the listener;
    // the text names both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.btnPayIncome, "field 'mBtnPayIncome' and method 'onPayIncome'");
    target.mBtnPayIncome = Utils.castView(view, R.id.btnPayIncome, "field 'mBtnPayIncome'", TextView.class);
    view2131493520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayIncome(p0);
      }
    });
    // tvHyd and tvjyz are display-only, so they get typed lookups with no listener.
    target.tvHyd = Utils.findRequiredViewAsType(source, R.id.tvHyd, "field 'tvHyd'", TextView.class);
    target.tvjyz = Utils.findRequiredViewAsType(source, R.id.tvjyz, "field 'tvjyz'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Nulling target right after this check makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyWallet = null;
    target.mBtnPayIncome = null;
    target.tvHyd = null;
    target.tvjyz = null;

    view2131493520.setOnClickListener(null);
    view2131493520 = null;
  }
}
