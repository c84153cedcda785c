/*
 * Wires a MineTabFragment to the views of its inflated layout using Butterknife. The constructor
 * looks up each required view by resource id, casts it to the field's declared type and stores it
 * on the fragment. For seventeen of those views it also installs a debounced click listener that
 * forwards the clicked view to a fragment handler. Each clickable view is kept in a private field
 * so that unbind can later detach its listener. Every id must exist in the layout, and unbind must
 * be called at most once; after it runs, every bound fragment field is null.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.selvolix.aipeiwan.mine.R;

/**
 * Implements Unbinder so the caller can hold this object and release all bindings through its
 * single unbind method.
 */
public class MineTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private MineTabFragment target;

  /**
   * Views that received click listeners, one per handler. They are kept only so unbind can call
   * setOnClickListener(null) on each, because the listeners capture the fragment and would
   * otherwise keep it reachable from the view tree.
   */
  private View editUserClick;
  private View userBindClick;
  private View focusBtnClick;
  private View fansBtnClick;
  private View visitorBtnClick;
  private View footprintBtnClick;
  private View myOrderClick;
  private View myWalletClick;
  private View myYhqClick;
  private View identityBtnClick;
  private View collectionBtnClick;
  private View onlineServiceBtnClick;
  private View calendarBtnClick;
  private View suggestionBtnClick;
  private View settingsBtnClick;
  private View godGameArrowClick;
  private View godIncomeClick;

  /**
   * source is the root of the inflated layout, and lookups search its hierarchy. A missing id, or
   * a view of the wrong class, throws an IllegalStateException that names the field and method
   * from the description string. Binding then stops at that point, with the earlier fields already
   * set on the fragment.
   */
  public MineTabFragment_ViewBinding(final MineTabFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. It is assigned to the fragment field,
    // saved in the matching click field, then given its listener before the next lookup overwrites
    // it.
    View view;
    // The description string is used only for the error message if the lookup or the cast fails;
    // it has no effect on successful binding.
    view = Utils.findRequiredView(source, R.id.edit_user, "field 'edit_user' and method 'onEditUser'");
    target.edit_user = Utils.castView(view, R.id.edit_user, "field 'edit_user'", ImageView.class);
    editUserClick = view;
    // DebouncingOnClickListener ignores clicks until a re-enable it posts to the main thread has
    // run, so a fast double tap calls onEditUser once. The flag is shared, so the same window also
    // blocks the other debounced buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditUser(p0);
      }
    });
    // Display-only views get no listener, so findRequiredViewAsType does the lookup and cast in
    // one call and nothing is saved for unbind.
    target.ivVipLevel = Utils.findRequiredViewAsType(source, R.id.ivVipLevel, "field 'ivVipLevel'", ImageView.class);
    target.mImageUser = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'mImageUser'", ImageView.class);
    target.mNameUser = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mNameUser'", TextView.class);
    target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
    // Phone and id text use a QMUI text view type. The cast checks against that class, so a plain
    // TextView at this id would fail binding.
    target.mPhoneUser = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'mPhoneUser'", QMUISpanTouchFixTextView.class);
    target.user_Id = Utils.findRequiredViewAsType(source, R.id.user_Id, "field 'user_Id'", QMUISpanTouchFixTextView.class);
    view = Utils.findRequiredView(source, R.id.user_bind, "field 'user_bind' and method 'onUserBind'");
    target.user_bind = Utils.castView(view, R.id.user_bind, "field 'user_bind'", QMUISpanTouchFixTextView.class);
    userBindClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_focus, "field 'mFocusBtn' and method 'onFocus'");
    target.mFocusBtn = Utils.castView(view, R.id.btn_focus, "field 'mFocusBtn'", TextView.class);
    focusBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFocus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "field 'mFansBtn' and method 'onFans'");
    target.mFansBtn = Utils.castView(view, R.id.btn_fans, "field 'mFansBtn'", TextView.class);
    fansBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFans(p0);
      }
    });
    // The visitor and footprint entries are FrameLayout containers rather than text views, so the
    // whole container area is the click target.
    view = Utils.findRequiredView(source, R.id.btn_visitor, "field 'mVisitorBtn' and method 'onVisitor'");
    target.mVisitorBtn = Utils.castView(view, R.id.btn_visitor, "field 'mVisitorBtn'", FrameLayout.class);
    visitorBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitor(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_footprint, "field 'mFootprintBtn' and method 'onFootPrint'");
    target.mFootprintBtn = Utils.castView(view, R.id.btn_footprint, "field 'mFootprintBtn'", FrameLayout.class);
    footprintBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFootPrint(p0);
      }
    });
    // The order button forwards to onWaitPay, and the wallet button below forwards to onWaitShip.
    // The handler names do not follow the view names, so search by handler when tracing a tap.
    view = Utils.findRequiredView(source, R.id.btn_my_order, "field 'mBtnMyOrder' and method 'onWaitPay'");
    target.mBtnMyOrder = Utils.castView(view, R.id.btn_my_order, "field 'mBtnMyOrder'", TextView.class);
    myOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaitPay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_wallet, "field 'mBtnMyWallet' and method 'onWaitShip'");
    target.mBtnMyWallet = Utils.castView(view, R.id.btn_my_wallet, "field 'mBtnMyWallet'", TextView.class);
    myWalletClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWaitShip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_yhq, "field 'btn_my_yhq' and method 'onYhqn'");
    target.btn_my_yhq = Utils.castView(view, R.id.btn_my_yhq, "field 'btn_my_yhq'", TextView.class);
    myYhqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYhqn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_identity, "field 'mIdentityBtn' and method 'onIdentity'");
    target.mIdentityBtn = Utils.castView(view, R.id.btn_identity, "field 'mIdentityBtn'", TextView.class);
    identityBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIdentity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'mCollectionBtn' and method 'collection'");
    target.mCollectionBtn = Utils.castView(view, R.id.btn_collection, "field 'mCollectionBtn'", TextView.class);
    collectionBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collection(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_online, "field 'mOnlineBtnService' and method 'onService'");
    target.mOnlineBtnService = Utils.castView(view, R.id.btn_service_online, "field 'mOnlineBtnService'", TextView.class);
    onlineServiceBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onService(p0);
      }
    });
    // The calendar button forwards to onSign rather than to a handler named after the view.
    view = Utils.findRequiredView(source, R.id.btn_calendar, "field 'mCalendarBtn' and method 'onSign'");
    target.mCalendarBtn = Utils.castView(view, R.id.btn_calendar, "field 'mCalendarBtn'", TextView.class);
    calendarBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSign(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suggestion, "field 'mSuggestionBtn' and method 'onSuggestion'");
    target.mSuggestionBtn = Utils.castView(view, R.id.btn_suggestion, "field 'mSuggestionBtn'", TextView.class);
    suggestionBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSuggestion(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_settings, "field 'mSettingsBtn' and method 'onSetting'");
    target.mSettingsBtn = Utils.castView(view, R.id.btn_settings, "field 'mSettingsBtn'", TextView.class);
    settingsBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetting(p0);
      }
    });
    // godDescRoot and mGodAllBalance are bound without listeners. In this group, only the arrow
    // and monthly income views that follow are clickable.
    target.godDescRoot = Utils.findRequiredViewAsType(source, R.id.godDescRoot, "field 'godDescRoot'", ConstraintLayout.class);
    target.mGodAllBalance = Utils.findRequiredViewAsType(source, R.id.godAllBalance, "field 'mGodAllBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.godGameArrow, "field 'mGodGameArrow' and method 'godSettings'");
    target.mGodGameArrow = Utils.castView(view, R.id.godGameArrow, "field 'mGodGameArrow'", ImageView.class);
    godGameArrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.godSettings(p0);
      }
    });
    // The income view forwards to onShouRu. It is the last listener installed, and unbind clears
    // it last.
    view = Utils.findRequiredView(source, R.id.godIncomeThisMonth, "field 'mGodIncomeThisMonth' and method 'onShouRu'");
    target.mGodIncomeThisMonth = Utils.castView(view, R.id.godIncomeThisMonth, "field 'mGodIncomeThisMonth'", TextView.class);
    godIncomeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShouRu(p0);
      }
    });
    // The unread count view is bound last and has no listener, so it has no click field.
    target.unreadOrdering = Utils.findRequiredViewAsType(source, R.id.unreadOrdering, "field 'unreadOrdering'", UnreadCountTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method null the field first and still clear the fragment's views. A
    // second call finds null and throws instead of running on an already cleared fragment.
    MineTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 26 view fields, so the fragment holds no views after unbind. Fragment code that
    // reads these fields afterwards will see null.
    target.edit_user = null;
    target.ivVipLevel = null;
    target.mImageUser = null;
    target.mNameUser = null;
    target.user_level = null;
    target.mPhoneUser = null;
    target.user_Id = null;
    target.user_bind = null;
    target.mFocusBtn = null;
    target.mFansBtn = null;
    target.mVisitorBtn = null;
    target.mFootprintBtn = null;
    target.mBtnMyOrder = null;
    target.mBtnMyWallet = null;
    target.btn_my_yhq = null;
    target.mIdentityBtn = null;
    target.mCollectionBtn = null;
    target.mOnlineBtnService = null;
    target.mCalendarBtn = null;
    target.mSuggestionBtn = null;
    target.mSettingsBtn = null;
    target.godDescRoot = null;
    target.mGodAllBalance = null;
    target.mGodGameArrow = null;
    target.mGodIncomeThisMonth = null;
    target.unreadOrdering = null;

    // Removing each listener drops the anonymous class's reference to the fragment. Without this,
    // the views would keep calling handlers and keep the fragment reachable. Each click field is
    // non-null here, because the constructor either set all of them or threw before this object
    // existed.
    editUserClick.setOnClickListener(null);
    editUserClick = null;
    userBindClick.setOnClickListener(null);
    userBindClick = null;
    focusBtnClick.setOnClickListener(null);
    focusBtnClick = null;
    fansBtnClick.setOnClickListener(null);
    fansBtnClick = null;
    visitorBtnClick.setOnClickListener(null);
    visitorBtnClick = null;
    footprintBtnClick.setOnClickListener(null);
    footprintBtnClick = null;
    myOrderClick.setOnClickListener(null);
    myOrderClick = null;
    myWalletClick.setOnClickListener(null);
    myWalletClick = null;
    myYhqClick.setOnClickListener(null);
    myYhqClick = null;
    identityBtnClick.setOnClickListener(null);
    identityBtnClick = null;
    collectionBtnClick.setOnClickListener(null);
    collectionBtnClick = null;
    onlineServiceBtnClick.setOnClickListener(null);
    onlineServiceBtnClick = null;
    calendarBtnClick.setOnClickListener(null);
    calendarBtnClick = null;
    suggestionBtnClick.setOnClickListener(null);
    suggestionBtnClick = null;
    settingsBtnClick.setOnClickListener(null);
    settingsBtnClick = null;
    godGameArrowClick.setOnClickListener(null);
    godGameArrowClick = null;
    godIncomeClick.setOnClickListener(null);
    godIncomeClick = null;
  }
}
