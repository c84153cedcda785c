/*
 * Connects a QuickOrderingActivity to its layout. The constructor looks up each required view by
 * id, casts it, stores it in the matching activity field, and attaches debounced click listeners
 * that forward to the activity's three click handlers. unbind reverses this by nulling every field
 * and detaching the listeners, and it can run only once per binding.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.geolo.library.taggroup.GeoloTagGroup;
import com.jmf.addsubutils.AddSubUtils;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.order.R;

public class QuickOrderingActivity_ViewBinding implements Unbinder {
  private QuickOrderingActivity target;

  /**
   * The clickable views are also kept here, not only in the activity, because unbind clears the
   * activity fields before it detaches the listeners.
   */
  private View btnSelectGameView;

  private View btnPayTypeView;

  private View btnDrawView;

  public QuickOrderingActivity_ViewBinding(QuickOrderingActivity target) {
    // Without an explicit root, views are searched in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuickOrderingActivity_ViewBinding(final QuickOrderingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that exception.
    target.filterSexGroup = Utils.findRequiredViewAsType(source, R.id.filter_sex_group, "field 'filterSexGroup'", GeoloTagGroup.class);
    target.placeTypeGroup = Utils.findRequiredViewAsType(source, R.id.place_type_group, "field 'placeTypeGroup'", GeoloTagGroup.class);
    target.filterLabelGroup = Utils.findRequiredViewAsType(source, R.id.filter_label_group, "field 'filterLabelGroup'", GeoloTagGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_select_game, "field 'mBtnSelectGame' and method 'onBtnSelectGameClick'");
    target.mBtnSelectGame = Utils.castView(view, R.id.btn_select_game, "field 'mBtnSelectGame'", SuperTextView.class);
    btnSelectGameView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onBtnSelectGameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectGameClick(p0);
      }
    });
    target.mPeopleNum = Utils.findRequiredViewAsType(source, R.id.people_num, "field 'mPeopleNum'", AddSubUtils.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.single_price, "field 'mPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_type, "field 'mBtnPayType' and method 'onBtnPayTypeClick'");
    target.mBtnPayType = Utils.castView(view, R.id.btn_pay_type, "field 'mBtnPayType'", SuperTextView.class);
    btnPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPayTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'mBtnDraw' and method 'onBtnDrawClick'");
    target.mBtnDraw = Utils.castView(view, R.id.btn_draw, "field 'mBtnDraw'", SuperTextView.class);
    btnDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDrawClick(p0);
      }
    });
    target.stCompany = Utils.findRequiredViewAsType(source, R.id.stCompany, "field 'stCompany'", SuperTextView.class);
    target.mDescribes = Utils.findRequiredViewAsType(source, R.id.describes, "field 'mDescribes'", EditText.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuickOrderingActivity target = this.target;
    // A second unbind fails here instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSexGroup = null;
    target.placeTypeGroup = null;
    target.filterLabelGroup = null;
    target.mBtnSelectGame = null;
    target.mPeopleNum = null;
    target.mPrice = null;
    target.mBtnPayType = null;
    target.mBtnDraw = null;
    target.stCompany = null;
    target.mDescribes = null;
    target.mBtnPay = null;
    target.recyclerView = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    btnSelectGameView.setOnClickListener(null);
    btnSelectGameView = null;
    btnPayTypeView.setOnClickListener(null);
    btnPayTypeView = null;
    btnDrawView.setOnClickListener(null);
    btnDrawView = null;
  }
}
