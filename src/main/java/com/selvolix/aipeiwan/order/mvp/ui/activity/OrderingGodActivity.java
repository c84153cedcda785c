/*
 * Hosts OrderingGodTabFragment for one game taken from the launching intent and titles the screen
 * with that game's name. It has no Dagger component or presenter, so setupActivityComponent does
 * nothing. A missing game ends the screen with a short toast before any fragment is created.
 */
package com.selvolix.aipeiwan.order.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.order.R;
import com.selvolix.aipeiwan.order.mvp.ui.fragment.OrderingGodTabFragment;

public class OrderingGodActivity extends BaseAipeiwanActivity {

    @Autowired
    Game mGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ordering_god_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the PARCELABLE_GAME extra, replacing any value placed in the field under the mGame
        // key.
        mGame = getIntent().getParcelableExtra("PARCELABLE_GAME");
        if (mGame == null) {
            ToastUtils.showShort("游戏选择错误，请重试");
            finish();
            // finish() does not stop this method, so the return is what keeps getGameName from
            // being called on null.
            return;
        }
        setTitle(mGame.getGameName());
        OrderingGodTabFragment fragment = OrderingGodTabFragment.getInstance(mGame, true);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container rather than stacking another on
        // top.
        transaction.replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

}
