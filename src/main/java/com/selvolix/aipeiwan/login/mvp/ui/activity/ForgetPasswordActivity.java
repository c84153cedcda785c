/*
 * Activity on the arms BaseActivity whose three hooks do nothing: no component injection, a layout
 * id of 0 from initView, and no data setup.
 */
package com.selvolix.aipeiwan.login.mvp.ui.activity;

import android.os.Bundle;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class ForgetPasswordActivity extends BaseActivity {
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
