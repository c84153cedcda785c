/*
 * Lets the user pick a game from a sectioned grid of three columns before going on to the
 * qualification screen. initData builds the list and asks the presenter for the games, which
 * arrive in onSelectGamesSuccess. Tapping a game stores it and asks the presenter whether the
 * application may continue for that game id. On success, the stored game is passed as a Parcelable
 * to the qualification route; on failure, the message is shown.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.SectionGame;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerSelectGameComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.SelectGameContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.SectiontGamePresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.SectionGameAdapter;

import java.util.List;

/**
 * 选择游戏页面
 */
public class SelectGameActivity extends BaseAipeiwanActivity<SectiontGamePresenter> implements SelectGameContract.View {

    RecyclerView mRecyclerView;

    private SectionGameAdapter mSectionGameAdapter;
    /**
     * Holds the last tapped game, because isContinueApplyGodSuccess receives no game and navigates
     * with this value. A second tap before the first reply overwrites it.
     */
    private Game selectGame;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectGameComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_game_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        mPresenter.selectGames();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onSelectGamesSuccess(List<SectionGame> sectionGames) {
        // Replaces whatever the adapter held before.
        mSectionGameAdapter.setNewData(sectionGames);
    }

    @Override
    public void onSelectGamesFailed(String message) {

    }

    @Override
    public void isContinueApplyGodSuccess() {
        ARouter.getInstance().build("/mine/QualificationInfoActivity")
                .withParcelable("PARCELABLE_GAME", selectGame)
                .navigation();
    }

    @Override
    public void isContinueApplyGodFailed(String message) {
        ToastUtils.showShort(message);
    }

    private void initRecyclerView() {
        // Uses one layout for game cells and another for section titles. The data stays null until
        // the presenter answers.
        mSectionGameAdapter = new SectionGameAdapter(R.layout.item_select_game_layout, R.layout.item_select_game_title_layout, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mSectionGameAdapter);

        // Reacts to clicks on child views of an item, not on the item itself. getItem returns null
        // for a position outside the data, and that case is skipped.
        mSectionGameAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SectionGame sectionGame = mSectionGameAdapter.getItem(position);
            if(sectionGame != null){
               selectGame = sectionGame.getGame();
                toQualificationInfo(selectGame);
            }

        });
    }

    /**
     * 去资质信息页面
     * @param game   所选游戏
     */
    private void toQualificationInfo(Game game){
        //是否有资格申请陪玩
        if(game != null){
            // Navigation waits for the presenter's answer in isContinueApplyGodSuccess.
            mPresenter.isContinueApplyGod(game.getGameId());
        }else {
            ToastUtils.showShort("所选游戏错误，请退出后重新申请");
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }
}
