package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.hedgehog.ratingbar.RatingBar;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the views are bound; unbind nulls it and uses that to detect a second call.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is not of the given class.
    target.mOrderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'mOrderCode'", SuperTextView.class);
    target.mSelectGame = Utils.findRequiredViewAsType(source, R.id.select_game, "field 'mSelectGame'", SuperTextView.class);
    target.mFilterSexGroup = Utils.findRequiredViewAsType(source, R.id.filter_sex_group, "field 'mFilterSexGroup'", GeoloTagGroup.class);
    target.mFastSexGroup = Utils.findRequiredViewAsType(source, R.id.fast_sex_group, "field 'mFastSexGroup'", LinearLayout.class);
    target.mOrderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'mOrderTime'", SuperTextView.class);
    target.mServiceOrderCount = Utils.findRequiredViewAsType(source, R.id.service_order_count, "field 'mServiceOrderCount'", SuperTextView.class);
    target.mServiceOrderGameArea = Utils.findRequiredViewAsType(source, R.id.service_order_game_area, "field 'mServiceOrderGameArea'", SuperTextView.class);
    target.mServiceOrderSys = Utils.findRequiredViewAsType(source, R.id.service_order_sys, "field 'mServiceOrderSys'", SuperTextView.class);
    target.mOrderPayType = Utils.findRequiredViewAsType(source, R.id.order_pay_type, "field 'mOrderPayType'", SuperTextView.class);
    target.mOrderPayReal = Utils.findRequiredViewAsType(source, R.id.order_pay_real, "field 'mOrderPayReal'", SuperTextView.class);
    target.mOrderPayAmount = Utils.findRequiredViewAsType(source, R.id.order_pay_amount, "field 'mOrderPayAmount'", SuperTextView.class);
    target.mOrderPayCoupon = Utils.findRequiredViewAsType(source, R.id.order_pay_coupon, "field 'mOrderPayCoupon'", SuperTextView.class);
    target.mOrderPayRefund = Utils.findRequiredViewAsType(source, R.id.order_pay_refund, "field 'mOrderPayRefund'", SuperTextView.class);
    target.mFilterVoiceGroup = Utils.findRequiredViewAsType(source, R.id.filter_voice_group, "field 'mFilterVoiceGroup'", GeoloTagGroup.class);
    target.mFastVoiceGroup = Utils.findRequiredViewAsType(source, R.id.fast_voice_group, "field 'mFastVoiceGroup'", LinearLayout.class);
    target.mOrderDescribes = Utils.findRequiredViewAsType(source, R.id.order_describes, "field 'mOrderDescribes'", TextView.class);
    target.mOrderContent = Utils.findRequiredViewAsType(source, R.id.order_content, "field 'mOrderContent'", TextView.class);
    target.mOrderRefundDescribes = Utils.findRequiredViewAsType(source, R.id.order_Refund_describes, "field 'mOrderRefundDescribes'", TextView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.llRefund, "field 'llRefund'", LinearLayout.class);
    target.llPingJia = Utils.findRequiredViewAsType(source, R.id.llPingJia, "field 'llPingJia'", LinearLayout.class);
    target.llRating = Utils.findRequiredViewAsType(source, R.id.llRating, "field 'llRating'", LinearLayout.class);
    // The id ratview is bound to the field mRatingBar.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratview, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy and clearing the field first makes a second unbind throw "Bindings
    // already cleared."
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's view references; code that reads these fields
    // afterwards gets null.
    target.mOrderCode = null;
    target.mSelectGame = null;
    target.mFilterSexGroup = null;
    target.mFastSexGroup = null;
    target.mOrderTime = null;
    target.mServiceOrderCount = null;
    target.mServiceOrderGameArea = null;
    target.mServiceOrderSys = null;
    target.mOrderPayType = null;
    target.mOrderPayReal = null;
    target.mOrderPayAmount = null;
    target.mOrderPayCoupon = null;
    target.mOrderPayRefund = null;
    target.mFilterVoiceGroup = null;
    target.mFastVoiceGroup = null;
    target.mOrderDescribes = null;
    target.mOrderContent = null;
    target.mOrderRefundDescribes = null;
    target.llRefund = null;
    target.llPingJia = null;
    target.llRating = null;
    target.mRatingBar = null;
  }
}
