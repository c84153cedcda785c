/*
 * Shows the user's coupon draws in a list and returns the chosen one to the calling screen as an
 * activity result. Dagger injects the presenter. initView supplies the layout. initData builds the
 * list and the refresh layout, then asks the presenter for coupons, which come back through
 * onGetCouponListSuccess or onGetCouponListFailed. A tapped row and the menu item both go through
 * resultSelectCoupon, which decides the result and closes the screen.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.di.component.DaggerSelectCouponComponent;
import com.selvolix.aipeiwan.order.mvp.contract.SelectCouponContract;
import com.selvolix.aipeiwan.order.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.order.mvp.presenter.SelectCouponPresenter;
import com.selvolix.aipeiwan.order.mvp.ui.adapter.SelectCouponAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import butterknife.BindView;

/**
 * 选择优惠券界面
 */
public class SelectCouponActivity extends BaseAipeiwanActivity<SelectCouponPresenter> implements SelectCouponContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * These three views are filled by SelectCouponActivity_ViewBinding from the layout ids before
     * initData runs.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.classicsHeader)
    ClassicsHeader classicsHeader;

    /**
     * Created in initRecyclerView. It must exist before the presenter answers, because
     * onGetCouponListSuccess writes straight into it.
     */
    private SelectCouponAdapter selectCouponAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectCouponComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_coupon_layout; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list and refresh setup must come before getCouponList, so the adapter is ready when
        // the success callback calls setNewData.
        initRecyclerView();
        initRefreshLayout();
        mPresenter.getCouponList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_coupon_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.select_coupon) {
            // This builds a Draw with an empty id. If that new Draw carries no coupon,
            // resultSelectCoupon takes its empty-id branch and returns RESULT_OK with both extras
            // empty, which lets the caller clear its chosen coupon.
            Draw draw = new Draw();
            draw.setDrawId("");
            resultSelectCoupon(draw);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }


    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Uses a transparent 8dp divider, so it only adds spacing between coupon rows.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(decoration);
        selectCouponAdapter = new SelectCouponAdapter(R.layout.item_coupon_layout);
        recyclerView.setAdapter(selectCouponAdapter);
        // Row taps come back to onItemClick in this activity.
        selectCouponAdapter.setOnItemClickListener(this);
    }

    private void initRefreshLayout(){
        // Pull-to-refresh and load-more are both off, so the list is only loaded once, from
        // initData.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void onGetCouponListSuccess(List<Draw> couponList) {
        // setNewData replaces whatever the adapter held with this list.
        selectCouponAdapter.setNewData(couponList);
    }

    @Override
    public void onGetCouponListFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem maps the tapped position to the Draw at that index of the adapter's current
        // data.
        resultSelectCoupon(selectCouponAdapter.getItem(position));
    }

    /**
     * A result is set when the draw carries a coupon. The caller then gets the draw id under
     * "fast_order_draw_key" and the coupon's used amount under "fast_order_coupon_key". A draw
     * with an empty id and no coupon sets RESULT_OK with both keys empty; any other
     * draw without a coupon closes the screen with no RESULT_OK set.
     */
    private void resultSelectCoupon(Draw couponId){
        // The coupon branch is checked first, so a draw with a coupon is returned even if its id
        // is empty.
        if(couponId.getCoupon() != null) {
            Intent intent = new Intent();
            intent.putExtra("fast_order_draw_key", couponId.getDrawId());
            intent.putExtra("fast_order_coupon_key", couponId.getCoupon().getUsedAmount());
            setResult(RESULT_OK, intent);
            finish();
        } else if ("".equals(couponId.getDrawId())) {
            Intent intent = new Intent();
            intent.putExtra("fast_order_draw_key", "");
            intent.putExtra("fast_order_coupon_key", "");
            setResult(RESULT_OK, intent);
        }
        // Every path reaches this line. When neither branch set a result, the caller gets
        // Android's default RESULT_CANCELED.
        finish();
    }
}
