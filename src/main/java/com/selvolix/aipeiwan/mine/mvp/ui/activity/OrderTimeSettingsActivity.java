/*
 * Screen where the user picks how long orders stay open, chosen from a fixed list of durations in
 * minutes. On start it builds the list and asks the presenter for the current expiry time. The
 * presenter's success callback starts a once-per-second ticker that pushes that time into the
 * adapter and preferences. A tap on a row sends its minute value to the presenter. On success the
 * callback stores the minutes and a computed deadline timestamp in preferences, posts an event and
 * closes the screen.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerOrderTimeSettingsComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.OrderTimeSettingsContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mine.mvp.model.entity.OrderTime;
import com.selvolix.aipeiwan.mine.mvp.presenter.OrderTimeSettingsPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.OrderTimeAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;

public class OrderTimeSettingsActivity extends BaseAipeiwanActivity<OrderTimeSettingsPresenter> implements OrderTimeSettingsContract.View {

    /**
     * Package-private so the ARouter injector and initData can assign it;
     * onSettingExpiryTimeComplete dereferences it, so it must be set before a successful update.
     */
    User mUser;
    /**
     * Package-private so the ButterKnife binding class can assign this and the two views below.
     */
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    ClassicsHeader classicsHeader;


    private OrderTimeAdapter orderTimeAdapter;///adapter
    /**
     * Ticker from onGetExpiryTimeSuccess; kept so it is not started twice and can be stopped in
     * onDestroy.
     */
    private Disposable disposable;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus this view; inject fills
        // mPresenter, which the later init steps call.
        DaggerOrderTimeSettingsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_time_settings_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // mUser is read again here even though the ARouter injector may already have set it;
        // without an intent it keeps whatever value it had.
        Intent intent = getIntent();
        if (intent != null) {

            mUser = (User) intent.getParcelableExtra("user_key");
        }
        // Order matters: initRecyclerView creates orderTimeAdapter, which initItemOrderTimes then
        // fills, so swapping them would dereference a null adapter.
        initRefreshLayout();
        initRecyclerView();

        initItemOrderTimes();
    }

    /**
     * item订单list
     */
    private void initItemOrderTimes() {
        // Each entry pairs a display label with its duration in minutes as a string; for example
        // "1小时" maps to "60", and that string is what a tap sends to the presenter.
        List<OrderTime> orderTimeList = new ArrayList<>();
        orderTimeList.add(new OrderTime("10分钟", "10"));
        orderTimeList.add(new OrderTime("20分钟", "20"));
        orderTimeList.add(new OrderTime("30分钟", "30"));
        orderTimeList.add(new OrderTime("1小时", "60"));
        orderTimeList.add(new OrderTime("2小时", "120"));
        orderTimeList.add(new OrderTime("3小时", "180"));
        orderTimeList.add(new OrderTime("5小时", "300"));
        orderTimeAdapter.setNewData(orderTimeList);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        orderTimeAdapter = new OrderTimeAdapter(R.layout.item_order_time_settings_layout);
        recyclerView.setAdapter(orderTimeAdapter);
        // getItem(position) returns the tapped OrderTime, and its minute string becomes the new
        // expiry setting.
        orderTimeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ///更新过期时间
            mPresenter.updateExpiryTime(orderTimeAdapter.getItem(position).getTime());
        });

        ////获取订单过期时间
        mPresenter.getExpiryTime();
    }

    /**
     * 初始化刷新
     */
    private void initRefreshLayout() {
        // The layout is used only as a container; pull-to-refresh and every load-more behaviour
        // are switched off.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(false);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * 更新过期时间成功
     */
    @Override
    public void onSettingExpiryTimeComplete(String expiryTime) {
        ToastUtils.showShort("设置完成");
        // Stores the raw minute count; the ticker in onGetExpiryTimeSuccess writes to the same
        // key.
        SPUtils.getInstance().put("expiryTime", expiryTime);

        ////截止时间
        Calendar calendar = Calendar.getInstance();
        // Integer.parseInt throws on a non-numeric string. Calendar is lenient by default, so a
        // minute value past 59 rolls into the hours: at 14:50, "60" sets MINUTE to 110, which
        // becomes 15:50.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + Integer.parseInt(expiryTime));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Deadline saved as local time text, e.g. "2024-01-01 15:50:00".
        SPUtils.getInstance().put("expiryTimeDate", simpleDateFormat.format(calendar.getTime()));

        // Sends mUser's open-order flag under the tag "expiryTime"; this throws if no User was
        // supplied.
        EventBus.getDefault().post(mUser.getIsOpenOrder(), "expiryTime");
        finish();
    }

    /**
     * 更新过期时间失败
     */
    @Override
    public void onSettingExpiryTimeError(String message) {
        // Messages containing "token" are not toasted.
        if (!message.contains("token")) {
            ToastUtils.showShort(message);
        }
    }

    /**
     * 获取过期时间成功
     */
    @Override
    public void onGetExpiryTimeSuccess(ExpiryTime.GodInfoBean godInfoBean) {
        ///倒计时奖过期时间同步过来
        if (disposable == null || disposable.isDisposed()) {
            // interval fires at once and then every second. Each tick runs on the main thread,
            // writes godInfoBean's return time to preferences and redraws the list. The
            // null/disposed guard keeps a repeated callback from starting a second ticker.
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        updateExpiryTime(godInfoBean.getReturnTime());
                    });
        }
    }

    /**
     * 更新过期时间
     */
    private void updateExpiryTime(String expiryTime) {
        SPUtils.getInstance().put("expiryTime", expiryTime);
        orderTimeAdapter.setExpiryTime(expiryTime);
        // The whole list is redrawn because every row may depend on the shared expiry time.
        orderTimeAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it cannot touch the adapter after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
