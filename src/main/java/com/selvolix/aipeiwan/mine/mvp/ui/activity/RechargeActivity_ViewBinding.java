/*
 * Wires RechargeActivity's views. The constructor finds the grid, both pay-type rows, the pay
 * button and the amount field under the given root and stores them on the activity. It also
 * attaches a debouncing click listener that forwards pay-button clicks to onPayIncome. unbind()
 * clears those fields and the listener once; a second call throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewBtnToRecharge;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view covers the whole window, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mRechargeRv = Utils.findRequiredViewAsType(source, R.id.rechargeRv, "field 'mRechargeRv'", RecyclerView.class);
    target.mBtnAliPay = Utils.findRequiredViewAsType(source, R.id.btnAliPay, "field 'mBtnAliPay'", SuperTextView.class);
    target.mBtnWePay = Utils.findRequiredViewAsType(source, R.id.btnWePay, "field 'mBtnWePay'", SuperTextView.class);
    // The pay button is kept in viewBtnToRecharge so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_to_recharge, "field 'btnToRecharge' and method 'onPayIncome'");
    target.btnToRecharge = Utils.castView(view, R.id.btn_to_recharge, "field 'btnToRecharge'", TextView.class);
    viewBtnToRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayIncome(p0);
      }
    });
    target.input_money = Utils.findRequiredViewAsType(source, R.id.input_money, "field 'input_money'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRechargeRv = null;
    target.mBtnAliPay = null;
    target.mBtnWePay = null;
    target.btnToRecharge = null;
    target.input_money = null;

    viewBtnToRecharge.setOnClickListener(null);
    viewBtnToRecharge = null;
  }
}
