/*
 * Lists the user's coupons in a single list that cannot be refreshed or extended. Dagger injection
 * supplies the presenter, initData builds the list and adapter and then asks the presenter for
 * coupons, and the presenter's success callback hands the result to the adapter. Failures and
 * messages are ignored, so the list stays as it was.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerMyCouponComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MyCouponContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Draw;
import com.selvolix.aipeiwan.mine.mvp.presenter.MyCouponPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.DrawAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class MyCouponActivity extends BaseAipeiwanActivity<MyCouponPresenter> implements MyCouponContract.View {

    /**
     * These view fields are filled by MyCouponActivity_ViewBinding from the layout ids.
     */
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;

    ClassicsHeader classicsHeader;

    private DrawAdapter drawAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the screen's component from the app component with this activity as the view,
        // then injects mPresenter, which initData uses.
        DaggerMyCouponComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_my_coupon_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is created before the request so it exists when onGetCouponListSuccess runs.
        initRecyclerView();
        initRefreshLayout();
        mPresenter.getCouponList();
        LogUtils.e("次数1");
    }

    private void initRecyclerView(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A transparent 8dp divider acts only as spacing between items.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(itemDecoration);
        drawAdapter = new DrawAdapter(R.layout.item_draw_layout);
        recyclerView.setAdapter(drawAdapter);
    }

    private void initRefreshLayout(){
        // Pull-to-refresh and load-more are all off, so the list is loaded once per opening of the
        // screen.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    public void onGetCouponListSuccess(List<Draw> result) {
        drawAdapter.setNewData(result);
    }

    @Override
    public void onGetCouponListFailed(String message) {
    }



    @Override
    public void showMessage(String message) {

    }
}
