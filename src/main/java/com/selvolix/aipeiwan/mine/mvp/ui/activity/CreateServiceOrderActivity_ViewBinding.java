/*
 * Binds the views of a service-order creation screen to fields of the target activity, and later
 * releases them. The constructor looks up sixteen views by ID under a source view and casts each
 * one to its field's type. unbind then nulls the same sixteen fields, so the two lists must stay
 * in step when a field is added or removed.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jmf.addsubutils.AddSubUtils;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;

public class CreateServiceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind. A null value afterwards marks this binding as cleared,
   * and unbind checks for that.
   */
  private CreateServiceOrderActivity target;

  @UiThread
  public CreateServiceOrderActivity_ViewBinding(CreateServiceOrderActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set before this runs. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateServiceOrderActivity_ViewBinding(CreateServiceOrderActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing ID or a view of another class makes Butterknife throw,
    // and the quoted field name appears in that error message.
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.godName = Utils.findRequiredViewAsType(source, R.id.god_name, "field 'godName'", TextView.class);
    target.godAge = Utils.findRequiredViewAsType(source, R.id.god_age, "field 'godAge'", TextView.class);
    target.godVip = Utils.findRequiredViewAsType(source, R.id.god_vip, "field 'godVip'", ImageView.class);
    target.godSex = Utils.findRequiredViewAsType(source, R.id.god_sex, "field 'godSex'", ImageView.class);
    target.godLv = Utils.findRequiredViewAsType(source, R.id.god_lv, "field 'godLv'", TextView.class);
    target.gamePrice = Utils.findRequiredViewAsType(source, R.id.game_price, "field 'gamePrice'", TextView.class);
    target.mTextSelectGame = Utils.findRequiredViewAsType(source, R.id.btn_select_game, "field 'mTextSelectGame'", SuperTextView.class);
    target.mBtnAppointDate = Utils.findRequiredViewAsType(source, R.id.btn_appoint_date, "field 'mBtnAppointDate'", SuperTextView.class);
    // The quantity control is bound as the AddSubUtils widget class, not as a text view.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mOrderNum'", AddSubUtils.class);
    target.mBtnGameArea = Utils.findRequiredViewAsType(source, R.id.game_area, "field 'mBtnGameArea'", SuperTextView.class);
    target.mBtnPayType = Utils.findRequiredViewAsType(source, R.id.btn_pay_type, "field 'mBtnPayType'", SuperTextView.class);
    target.mBtnDraw = Utils.findRequiredViewAsType(source, R.id.btn_draw, "field 'mBtnDraw'", SuperTextView.class);
    target.mDescribes = Utils.findRequiredViewAsType(source, R.id.describes, "field 'mDescribes'", EditText.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateServiceOrderActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that this object drops its reference to the activity.
    // The local copy is used for the nulling below.
    this.target = null;

    target.gameIcon = null;
    target.godName = null;
    target.godAge = null;
    target.godVip = null;
    target.godSex = null;
    target.godLv = null;
    target.gamePrice = null;
    target.mTextSelectGame = null;
    target.mBtnAppointDate = null;
    target.mOrderNum = null;
    target.mBtnGameArea = null;
    target.mBtnPayType = null;
    target.mBtnDraw = null;
    target.mDescribes = null;
    target.mBtnPay = null;
    target.recyclerView = null;
  }
}
