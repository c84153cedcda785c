/*
 * Runs real-name verification in three steps. The button asks the presenter for a verification
 * token, and onIdentitySuccess starts the RPSDK flow with it. A passed or in-review result is then
 * reported back with the ticket id through identityNotify. onIdentityNotifySuccess announces the
 * change on the event bus and closes the screen. Other results only show a toast and leave the
 * screen open for another try.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerIdentityComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.IdentityContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;
import com.selvolix.aipeiwan.mine.mvp.presenter.IdentityPresenter;

import org.simple.eventbus.EventBus;

/**
 * 实名认证: fetches a verification task from the server, runs it in the real-person verification
 * SDK and reports a passed (or in-review) ticket back, as the mine tab does.
 */
public class IdentityActivity extends BaseAipeiwanActivity<IdentityPresenter> implements IdentityContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerIdentityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_identity_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each tap fetches a new token, so a retry after a failure starts a fresh verification.
        findViewById(R.id.btn_identity).setOnClickListener(v -> mPresenter.identity());
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onIdentitySuccess(IdentityToken identityToken) {
        // The ticket id is read before the SDK starts so that the callback can report it.
        String ticketId = identityToken.getToken().getTicketId();
        RPSDK.start(identityToken.getToken().getToken(), this, (audit, code, msg) -> {
            // Passed and in-review results both notify the server, and in-review also tells the
            // user the result comes later. Fail, not-verified and exception results only show a
            // toast.
            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                mPresenter.identityNotify(ticketId);
            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                ToastUtils.showShort("认证失败，请按照认证系统要求进行操作");
            } else if (audit == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                mPresenter.identityNotify(ticketId);
                ToastUtils.showShort("认证成功，系统处理中，请稍后查看认证结果");
            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {
                ToastUtils.showShort("认证失败");
            } else if (audit == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                ToastUtils.showShort("认证系统遇到些麻烦，请稍后重试");
            }
        });
    }

    @Override
    public void onIdentityFailed(String errorMsg) {
        // The screen stays open, so the button can be tapped again.
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onIdentityNotifySuccess() {
        ToastUtils.showShort("认证成功");
        // The mine tab re-reads the user and shows the verified state.
        EventBus.getDefault().post("updateUserInfo", "updateUserInfo");
        finish();
    }
}
