/*
 * Runs the account settings screen, with rows for binding, password, auto-play, black list,
 * message settings, help, the privacy text, cache size and app version, plus a logout button.
 * initData parses the stored user-info JSON and later passes it to the bind and password screens.
 * initSuperText gives the clean-cache and black-list rows their listeners, while the other rows
 * reach their click methods through the view binding. Logout goes through a delayed-confirm dialog
 * to the presenter, which answers through onLogoutComplete or onLogoutFailed.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.DataCleanManager;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerSettingComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.SettingContract;
import com.selvolix.aipeiwan.mine.mvp.presenter.SettingPresenter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 设置页面
 */
public class SettingActivity extends BaseAipeiwanActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R2.id.btn_bind)
    SuperTextView mBtnBind;

    @BindView(R2.id.btn_password)
    SuperTextView mBtnPassword;

    @BindView(R2.id.btn_auto_play)
    SuperTextView mBtnAutoPlay;

    @BindView(R2.id.btn_black_list)
    SuperTextView mBtnBlackList;

    @BindView(R2.id.btn_privacy)
    SuperTextView mBtnPrivacy;

    @BindView(R2.id.btn_message_setting)
    SuperTextView mBtnMessageSetting;

    @BindView(R2.id.btn_clean_cache)
    SuperTextView mBtnCleanCache;

    @BindView(R2.id.btn_help)
    SuperTextView mBtnHelp;

    @BindView(R2.id.btn_yinsi)
    SuperTextView mBtnYinsi;

    @BindView(R2.id.versionName)
    SuperTextView versionName;

    @BindView(R2.id.btn_logout)
    TextView mBtnLogout;

    /**
     * Account data parsed from shared preferences. It stays null when nothing usable is stored and
     * is passed as-is as the "user_info" extra to the bind and password screens.
     */
    private UserInfo mUserInfo;

    @Override
    public boolean isShowBacking() {
        return true;
    }
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component on top of the app-wide component with this activity as the contract
        // view, then injects this activity's fields.
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout searched by the view binding, so it must contain every bound id or binding
        // throws.
        return R.layout.activity_setting_layout;
    }

    /**
     * Binds views, then parses the stored "user_info" JSON. An empty value or "{}" leaves
     * mUserInfo and mUser null; the cache, version, clean-cache and black-list rows are set up
     * either way.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Binding must come first because showCache and initSuperText below write to
        // mBtnCleanCache, mBtnBlackList and versionName, which stay null until this call.
        ButterKnife.bind(this);
        String userinfo = com.blankj.utilcode.util.SPUtils.getInstance().getString("user_info");
        if (!TextUtils.isEmpty(userinfo) && !TextUtils.equals(userinfo,"{}")){
            mUserInfo =
                    com.blankj.utilcode.util.GsonUtils.getGson().fromJson(userinfo, UserInfo.class);
            // Gson can return null, for example for the JSON literal null, so mUser is read only
            // after this check.
            if (mUserInfo != null){
                mUser = mUserInfo.getUser();
            }
        }
        showCache();
        initSuperText();

    }
    /**
     * Handles events posted with the tag "BINDTHRID" by re-reading the stored JSON, so later bind
     * and password launches carry the newer data. Only mUserInfo is refreshed here, not mUser, and
     * the data comes from preferences rather than from the posted object.
     */
    @Subscriber(tag = "BINDTHRID")
    public void onthrid(UserInfo userInfo){
        String userinfo = com.blankj.utilcode.util.SPUtils.getInstance().getString("user_info");
        if (!TextUtils.isEmpty(userinfo) && !TextUtils.equals(userinfo,"{}")){
            mUserInfo =
                    com.blankj.utilcode.util.GsonUtils.getGson().fromJson(userinfo, UserInfo.class);

        }
    }
    private void showCache(){
        // Shown when the size lookup throws, because the exception is only printed.
        String cacheSize="0M";
        try {
            cacheSize = DataCleanManager.getTotalCacheSize(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        mBtnCleanCache.setRightString(cacheSize);
    }
    private void initSuperText(){
        // These two rows get their listeners here rather than from the view binding, which only
        // assigns them to fields.
        mBtnCleanCache.setOnSuperTextViewClickListener(superTextView -> cleanCache());

        mBtnBlackList.setOnSuperTextViewClickListener(superTextView -> onSettingBlackListClick());

        // Shows the version name of the installed app as read by AppUtils.
        versionName.setRightString(AppUtils.getAppVersionName());
    }
    /**
     * User taken from the parsed user info. It is set only in initData and is null when nothing
     * was stored.
     */
    User mUser;
    private void cleanCache(){
        // Asks for confirmation first. On confirm it clears the caches, dismisses the dialog, and
        // then calls showCache again so the row shows the recomputed size. Cancel changes nothing.
        new EnsureDialog()
                .message("确认清除所有缓存么？")
                .cancelBtn("取消" , ContextCompat.getColor(getApplicationContext(), R.color.textGray33))
                .confirmBtn("确认" , ContextCompat.getColor(getApplicationContext(), R.color.blue) , (dialog, which, data) -> {
                    DataCleanManager.clearAllCache(getApplicationContext());
                    dialog.dismiss();
                    showCache();
                }).showInActivity(SettingActivity.this);

    }

    public void onSettingBindClick(View view){
        startActivity(new Intent(this,BindActivity.class).putExtra("user_info",mUserInfo));
    }

    public void onSettingPasswordClick(View view){
        // The route is found by path. The target reads "user_info" back from the intent as a
        // Parcelable, so the key used here must match.
        ARouter.getInstance().build("/mine/SettingPasswordActivity")
                .withParcelable("user_info", mUserInfo)
                .navigation();

    }

    public void onSettingPrivacyClick(View view){

    }

    public void onSettingAutoPlayClick(View view){
        startActivity(new Intent(this , PlayAtuoActivity.class));
    }

    public void onPrivacyClick(View view){

        // Opens the login module's help screen with type 2, while the help row opens this
        // package's HelpActivity with type 1.
        startActivity(new Intent(this , com.selvolix.aipeiwan.login.mvp.ui.activity.HelpActivity.class).putExtra("type" , 2 ));
    }
    private void onSettingBlackListClick(){
        // Reached from the listener set in initSuperText, not from the view binding.
        ARouter.getInstance().build("/mine/BlackListActivity").navigation();
    }

    public void onSettingMessageClick(View view){
        startActivity(new Intent(this , MessageSettingActivity.class));
    }
    public void onversionNameBindClick(View view){

    }
    public void onSettingHelpClick(View view){
        startActivity(new Intent(this , HelpActivity.class).putExtra("type" , 1 ));
    }

    public void onLogoutClick(View view){
        showLogoutDialog();
    }


    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onLogoutComplete() {
        // The stored id and token in the shared extras are emptied before the "logoutSuccess"
        // event is posted and the screen closes.
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).extras().put("userId", "");
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).extras().put("token", "");
        EventBus.getDefault().post("logoutSuccess","logoutSuccess");
        finish();
    }

    /**
     * A failed logout shows the message and keeps the screen open.
     */
    @Override
    public void onLogoutFailed(String message) {
        ToastUtils.showShort(message);
    }
    /**
     * Built on the first logout tap and reused on later taps, so its message and buttons are
     * configured only once.
     */
    private EnsureDialog mEnsureDelayDialog;
    private void showLogoutDialog(){

        if (mEnsureDelayDialog == null){
            mEnsureDelayDialog = new EnsureDialog();
            mEnsureDelayDialog.message("确定退出喵喵陪练么？")
                    .secondsDelayConfirm(3)
                    .cancelBtn("取消" , ContextCompat.getColor(getApplicationContext(), R.color.blue))
                    .confirmBtn("确定" ,ContextCompat.getColor(getApplicationContext(), R.color.textGray33) , (dialog, which, data) -> {
                        // Dismisses the dialog before asking the presenter to log out. The outcome
                        // comes back through onLogoutComplete or onLogoutFailed.
                        dialog.dismiss();
                        mPresenter.logout();

                    });
        }
        mEnsureDelayDialog.showInActivity(SettingActivity.this);
    }
}
