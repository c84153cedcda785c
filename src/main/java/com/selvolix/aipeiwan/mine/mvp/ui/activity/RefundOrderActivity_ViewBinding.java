/*
 * Binds RefundOrderActivity's views by id under a root view and routes clicks on the submit button
 * to onBtnClick. The one-argument constructor uses the window's decor view, so the content view
 * must already be set. unbind clears every field and detaches the click listener, and it may run
 * only once; a second call throws.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvolix.aipeiwan.mine.R;

public class RefundOrderActivity_ViewBinding implements Unbinder {
  private RefundOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View submitRefundView;

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderActivity_ViewBinding(final RefundOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mOrderGodIcon = Utils.findRequiredViewAsType(source, R.id.order_god_icon, "field 'mOrderGodIcon'", ImageView.class);
    target.mOrderGodName = Utils.findRequiredViewAsType(source, R.id.order_god_name, "field 'mOrderGodName'", TextView.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", TextView.class);
    target.mOrderGodDesc = Utils.findRequiredViewAsType(source, R.id.order_god_desc, "field 'mOrderGodDesc'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'mTvRefundMoney'", TextView.class);
    target.mEtRefundDesc = Utils.findRequiredViewAsType(source, R.id.etRefundDesc, "field 'mEtRefundDesc'", EditText.class);
    // The button is looked up as a plain View first, because the same view is both cast into the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_refund, "field 'mBtnSubmitRefund' and method 'onBtnClick'");
    target.mBtnSubmitRefund = Utils.castView(view, R.id.btn_submit_refund, "field 'mBtnSubmitRefund'", TextView.class);
    submitRefundView = view;
    // The debouncing listener drops a click that arrives before the main thread has handled the
    // previous one, so a quick double tap does not submit the refund twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderGodIcon = null;
    target.mOrderGodName = null;
    target.mOrderTime = null;
    target.mOrderGodDesc = null;
    target.mTvRefundMoney = null;
    target.mEtRefundDesc = null;
    target.mBtnSubmitRefund = null;

    submitRefundView.setOnClickListener(null);
    submitRefundView = null;
  }
}
