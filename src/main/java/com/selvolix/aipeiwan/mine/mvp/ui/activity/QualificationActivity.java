/*
 * Shows an agreement screen before the game choice. The tvxy label opens HelpActivity with type 1.
 * The complete button goes on only while the agree button is checked: it routes to
 * /mine/SelectGameActivity through ARouter and closes this screen. setupActivityComponent is
 * empty, so nothing is injected.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.login.mvp.ui.activity.HelpActivity;
import com.selvolix.aipeiwan.mine.R;

import butterknife.BindView;
import butterknife.OnClick;

public class QualificationActivity extends BaseAipeiwanActivity {

    @BindView(R.id.rbAgree)
    RadioButton mRbAgree;

    @BindView(R.id.btnComplete)
    TextView mBtnComplete;

    @BindView(R.id.tvxy)
    TextView tvxy;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qualification_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
       // This listener is set in code rather than by a binding annotation, so the view binding
       // neither attaches nor removes it.
       tvxy.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(QualificationActivity.this, HelpActivity.class).putExtra("type", 1);
               startActivity(intent);
           }
       });

    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @OnClick(R.id.btnComplete)
    public void btnComplete(View view) {
        if (!mRbAgree.isChecked()) {
            // If the agree button is not checked, only a toast shows and the screen stays.
            ToastUtils.showShort("请大神阅读并同意《喵喵陪练协议》");
            return;
        }
        ARouter.getInstance().build("/mine/SelectGameActivity").navigation();
        // Finishing removes this screen from the back stack, so pressing back from the game choice
        // skips it.
        finish();
    }

}
