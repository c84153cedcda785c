/*
 * Shows the live state of a quick order and lets the buyer confirm it. initData reads the order id
 * and place type from the intent, builds the list and starts a 20-second poll, which asks the
 * presenter for the order detail (type "1") or the responding gods (type "2"). Presenter callbacks
 * refill the list, toggle the confirm button and start a one-second countdown to the order's
 * expiry. Checkbox toggles are mirrored in selectId so they survive each poll. Confirming either
 * confirms the order or submits the checked god ids, and onDestroy disposes both timers.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.di.component.DaggerQuickOrderingStateComponent;
import com.selvolix.aipeiwan.order.mvp.contract.QuickOrderingStateContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.Order;
import com.selvolix.aipeiwan.order.mvp.presenter.QuickOrderingStatePresenter;
import com.selvolix.aipeiwan.order.mvp.ui.adapter.OrderingStateGodAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 快捷下单状态
 */
public class QuickOrderingStateActivity extends BaseAipeiwanActivity<QuickOrderingStatePresenter> implements QuickOrderingStateContract.View, OrderingStateGodAdapter.RequestLabelListener {

  /**
   * Set by QuickOrderingStateActivity_ViewBinding from the layout; package-private so that binder
   * can write them.
   */
  SmartRefreshLayout smartRefreshLayout;

  RecyclerView recyclerView;

  ClassicsHeader classicsHeader;

  SuperTextView orderState;

  TextView btnConfirm;

  /**
   * placeType picks the branch in polling, adapter setup and confirmation; values other than "1"
   * and "2" take none of those branches.
   */
  String orderId;
  String placeType;
  private OrderingStateGodAdapter adapter;
  /**
   * disposable drives the one-second countdown and requestDisposable the 20-second poll.
   */
  private Disposable disposable;
  private Disposable requestDisposable;

  /**
   * Replaced by every presenter callback; on confirm, its peopleNum gives the required number of
   * gods.
   */
  private Order morder;
  private ImageLoader mImageLoader;
  /**
   * Ids of checked gods, stored as strings, so that fresh lists from later polls can be
   * re-checked.
   */
  private List<String> selectId = new ArrayList<>();

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
    DaggerQuickOrderingStateComponent.builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);

    mImageLoader = appComponent.imageLoader();
  }

  @Override
  public int initView(Bundle savedInstanceState) {
    return R.layout.activity_quick_ordering_state_layout;
  }

  @Override
  public boolean isShowBacking() {
    return true;
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    orderId = getIntent().getStringExtra("order_success_id_key");
    placeType = getIntent().getStringExtra("order_success_place_type_key");

    settingRefreshLayout();
    // Built before the poll starts because the poll's first tick has zero delay, so the adapter
    // must exist before any callback fills it.
    initRecyclerView();

    // 每20秒刷新一次订单状态
    requestDisposable = Observable
            .interval(0, 20, TimeUnit.SECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(aLong -> requestFastOrder(placeType));
  }

  @Override
  public void onQuickOrderingStateSuccess(List<God> gods, Order order, boolean isInit) {
    // At least one responder enables the button; a null or empty list greys it out and makes it
    // unclickable.
    if (gods != null && gods.size() > 0) {
      btnConfirm.setBackground(this.getResources().getDrawable(R.drawable.first_button_selector));
      btnConfirm.setClickable(true);
    } else {
      btnConfirm.setBackground(this.getResources().getDrawable(R.drawable.grey_button_selector));
      btnConfirm.setClickable(false);
    }
    adapter.setNewData(gods);
    this.morder = order;
    // A null list is shown as 0 responders; otherwise the size is shown, so 3 gods gives 3.
    orderState.setLeftString(String.format("正在呼叫，已有%s人响应...", gods == null ? "0" : gods.size()));
    //倒计时
    Log.w("ordertag", "0000000000000000000");
    // The countdown starts only if none is running. Later polls replace morder, but the running
    // timer keeps using the order it captured on the first call.
    if (disposable == null || disposable.isDisposed()) {
      disposable = Observable
              .interval(0, 1, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(aLong -> updateCutTime(order));
    }
  }

  @Override
  public void onGetGodListForOrderSuccess(Order order, List<God> gods, boolean isShowLoading) {
    //判断是否可以点击下一步
    if (gods != null && gods.size() > 0) {
      btnConfirm.setBackground(this.getResources().getDrawable(R.drawable.first_button_selector));
      btnConfirm.setClickable(true);
    } else {
      btnConfirm.setBackground(this.getResources().getDrawable(R.drawable.grey_button_selector));
      btnConfirm.setClickable(false);
    }
    this.morder = order;
    // Sets the button, list and countdown, then re-applies checks from selectId and sets the list
    // again so the marks show.
    onQuickOrderingStateSuccess(gods, order, true);
    // A god is checked when its id as a string matches an entry in selectId. For example, gods 5,
    // 7 and 9 with selectId [7] check only god 7.
    if (null != gods && null != selectId && selectId.size() > 0) {
      for (int j = 0; j < gods.size(); j++) {
        for (String select : selectId) {
          String godId = String.valueOf(gods.get(j).getGodId());
          if (godId.equals(select)) {
            gods.get(j).setChecked(true);
            break;
          }
        }
      }
    }
    adapter.setNewData(gods);

  }

  @Override
  public void onGameLabelSuccess(List<String> labelList, int position) {
    God god = adapter.getItem(position);
    // A null item is skipped; otherwise the labels are stored on the god and only that row is
    // redrawn.
    if (god != null) {
      god.setLabelList(labelList);
      adapter.notifyItemChanged(position);
    }
  }

  @Override
  public void showMessage(String msg) {

  }

  @Override
  public void onUserChooseGodsSuccess() {
    ToastUtils.showShort("订单创建成功");
    //进入我的订单
    ARouter.getInstance()
            .build("/mine/OderCenterActivity")
            .navigation();
    // Only for type "2" does each checked god get a fixed text message through the IM SDK,
    // addressed by the god's user id.
    if ("2".equals(placeType)) {
      ArrayList<String> mIdList = new ArrayList<>();
      List<God> gods = adapter.getData();
      for (God god : gods) {
        if (god.isChecked()) {
          sendMessage("我已确认，请联系我开始服务",god.getUserId());
        }
      }
    }
    finish();
  }
  private void sendMessage(String msg,String userId) {
    // Sends msg as one text element in a one-to-one conversation; a non-zero addElement result
    // aborts, and send results are only logged.
    TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, userId);
    TIMMessage message = new TIMMessage();
    TIMTextElem textElem = new TIMTextElem();
    textElem.setText(msg);
    if (message.addElement(textElem) != 0) {
      Log.d("ordertag", "addElement failed");
      return;
    }
    conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
      @Override
      public void onError(int code, String desc) {
        // 错误码code和错误描述desc，可用于定位请求失败原因
        Log.d("ordertag", "send message failed. code: " + code + " errmsg: " + desc);
      }

      @Override
      public void onSuccess(TIMMessage msg) {
        Log.e("ordertag", "SendMsg ok");
      }
    });

  }
  @Override
  public void onUserChooseGodsFailed(String message) {
    ToastUtils.showShort(message);
  }

  private void updateCutTime(Order order) {
    String expireDate = order.getExpireDate();
    Log.w("ordertag", "```````````````````````````");
    // Remaining time is expiry minus now, in milliseconds. At zero or below, the countdown stops
    // and the span is measured from now to now.
    long timeSpanNow = TimeUtils.string2Millis(expireDate) - TimeUtils.getNowMills();
    if (timeSpanNow <= 0) {
      disposable.dispose();
      expireDate = TimeUtils.getNowString();
    }
    String timeFitSpan = TimeUtils.getFitTimeSpanByNow(expireDate,4);
    orderState.setRightString(timeFitSpan);
  }

  @Override
  public void onQuickOrderingStateFailed(String message) {
    ToastUtils.showShort(message);
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    RecyclerView.ItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
        .color(ContextCompat.getColor(getApplicationContext(), R.color.divider))
        .sizeResId(R.dimen.dimen_point5dp)
        .marginResId(R.dimen.dimen_16dp, R.dimen.dimen_16dp)
        .build();
    recyclerView.addItemDecoration(divider);

    // The boolean tells the adapter whether placeType is "1"; the activity is passed as the
    // listener for label requests and check changes.
    adapter = new OrderingStateGodAdapter(R.layout.item_ordering_state_god_layout, "1".equals(placeType), mImageLoader, this);
    recyclerView.setAdapter(adapter);
  }

  private void settingRefreshLayout() {
    // Both gestures are off, so updates come only from the timed poll.
    smartRefreshLayout.setEnableRefresh(false);
    smartRefreshLayout.setEnableLoadMore(false);
  }

  public void onBtnConfirmClick(View view) {
    if ("1".equals(placeType)) {
      mPresenter.buyerConfirmOrder(orderId);
      return;
    }
    if ("2".equals(placeType)) {
      ArrayList<Integer> godList = new ArrayList<>();
      List<God> masters = adapter.getData();
      for (God god : masters) {
        if (god.isChecked()) {
          godList.add(god.getGodId());
        }
      }
      // The number of checked gods must equal peopleNum exactly. With peopleNum 2, checking 1 or 3
      // shows a toast and sends nothing. A match sends the ids joined by commas, such as "5,7".
      if (godList.size() != morder.getPeopleNum()) {
        ToastUtils.showShort("检查陪练人数，需要" + morder.getPeopleNum() + "个大神");
        return;
      }
      mPresenter.userChooseGods(orderId, TextUtils.join(",", godList));
    }
  }

  @Override
  public void requestLabeles(String labelIds, int position) {
    mPresenter.getGameLabelByLabelIds(labelIds, position);
  }

  @Override
  public void checkchange(int position) {
    // Flips the checked flag and keeps selectId in step. The id is stored as a string so it can be
    // removed by value and matched against later polls.
    God god = adapter.getItem(position);
    if (!god.isChecked()) {
      selectId.add(String.valueOf(god.getGodId()));
      god.setChecked(true);
      adapter.setData(position, god);
    } else {
      selectId.remove(String.valueOf(god.getGodId()));
      god.setChecked(false);
      adapter.setData(position, god);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    //判断是否是断开的
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
      disposable = null;
    }

    if (requestDisposable != null && !requestDisposable.isDisposed()) {
      requestDisposable.dispose();
      requestDisposable = null;
    }
  }

  /**
   * Type "1" requests the order detail and type "2" the list of gods for the order.
   */
  private void requestFastOrder(String placeType) {
    Log.w("ordertag", "placeType" + placeType);
    if ("1".equals(placeType)) {
      mPresenter.getFastDetailInfo(true, orderId);
      return;
    }
    if ("2".equals(placeType)) {
      mPresenter.getGodListForOrder(true, orderId);
    }
  }

}
