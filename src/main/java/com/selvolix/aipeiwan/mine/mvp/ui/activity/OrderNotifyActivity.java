/*
 * Hosts the order-notification fragment in R.id.container and sets the screen title. It reuses a
 * fragment the manager already holds, such as one restored after recreation, and otherwise adds a
 * new instance synchronously. It also forwards activity results to that fragment.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.OrderNotifyFragment;

public class OrderNotifyActivity extends BaseAipeiwanActivity {

    /**
     * 记录当前显示的碎片
     */
   private Fragment fragment;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive before initData sets the fragment are not forwarded.
        if(fragment!=null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_notify;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("订单通知");
        // Reusing a restored fragment avoids adding a second copy to the container.
        fragment= getSupportFragmentManager().findFragmentById(R.id.container);
        if(fragment==null){
            fragment= OrderNotifyFragment.getInstance();
            // commitNow attaches the fragment before initData returns, rather than on a later pass
            // of the main thread.
            getSupportFragmentManager().beginTransaction().add(R.id.container,fragment).commitNow();
        }
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

}
