/*
 * Shows the selectable games in a three-column grid and acts on the game the user taps.
 * setupActivityComponent injects the presenter through DaggerOrderingGamesComponent. initData
 * reads the request key, prepares the list and asks that presenter for games, and the presenter
 * answers through onSelectGamesSuccess, which fills the adapter. Depending on requestKey, a tap
 * either returns the game to the caller as an activity result or opens the quick ordering route
 * with it, and the screen then closes.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.app.OrderContains;
import com.selvolix.aipeiwan.order.di.component.DaggerOrderingGamesComponent;
import com.selvolix.aipeiwan.order.mvp.contract.OrderingGamesContract;
import com.selvolix.aipeiwan.order.mvp.presenter.OrderingGamesPresenter;
import com.selvolix.aipeiwan.order.mvp.ui.adapter.OrderingGamesAdapter;

import java.util.List;

public class OrderingGamesActivity extends BaseAipeiwanActivity<OrderingGamesPresenter> implements OrderingGamesContract.View {

    /**
     * Set by OrderingGamesActivity_ViewBinding. initRecyclerView dereferences it, so binding must
     * come first.
     */
    RecyclerView mRecyclerView;

    private OrderingGamesAdapter orderingGamesAdapter;

    /**
     * Package-visible so OrderingGamesActivity$$ARouter$$Autowired can write it. initData then
     * overwrites it from a different extra key.
     */
    @Autowired
    int requestKey;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderingGamesComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ordering_game_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives -1, which sends toOrderingGods into the navigation branch unless
        // GOD_LIST_SELECT_GAME is itself -1.
        requestKey = getIntent().getIntExtra("select_game_request_key", -1);
        initRecyclerView();
        mPresenter.selectGames();
    }

    private void initRecyclerView() {
        // Starts with null data; rows appear only once onSelectGamesSuccess supplies them.
        orderingGamesAdapter = new OrderingGamesAdapter(R.layout.item_ordering_game_layout, R.layout.item_ordering_game_title_layout, null);
        final GridLayoutManager manager = new GridLayoutManager(getApplicationContext(), 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(orderingGamesAdapter);
        orderingGamesAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SectionGame sectionGame = orderingGamesAdapter.getItem(position);
            // Keeps a position without an item from reaching toOrderingGods.
            if (sectionGame != null) {
                toOrderingGods(sectionGame.getGame());
            }
        });
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    /**
     * 返回所选游戏，或进入快速下单页
     */
    private void toOrderingGods(Game game) {
        if (game != null) {
            if(requestKey == OrderContains.GOD_LIST_SELECT_GAME) {
                Intent intent = new Intent();
                intent.putExtra("PARCELABLE_GAME",game);
                setResult(RESULT_OK, intent);
            }else {
                ARouter.getInstance().build("/order/QuickOrderingActivity")
                        .withParcelable("PARCELABLE_GAME", game)
                        .navigation();
            }
        } else {
            ToastUtils.showShort("所选游戏错误，请退出后重新申请");
        }
        // Runs on every branch, including the error toast, so the screen always closes once a tap
        // reaches this method.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onSelectGamesSuccess(List<SectionGame> resultItems) {
        orderingGamesAdapter.setNewData(resultItems);
    }
}
