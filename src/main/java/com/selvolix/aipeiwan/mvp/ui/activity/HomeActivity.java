/*
 * Hosts the four-tab main screen. A ViewPager of fragments is kept in step with a bottom
 * navigation bar, and each side updates the other through onPageSelected and
 * onNavigationItemSelected. On start it asks for storage and phone-state permissions and requests
 * an update check. When a token is stored in SPUtils, it also fetches login coupons, an IM user
 * sign and an order expiry time through the injected presenter, whose results return through the
 * HomeContract.View callbacks. Login state lives in the userId and token fields, which are
 * reloaded from SPUtils after the login screen returns or a login event arrives. Event-bus
 * subscribers drive the unread badges, logout and a once-per-second countdown.
 */
package com.selvolix.aipeiwan.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.core.app.BaseFragmentAdapter;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.AppUtils;
import com.selvolix.aipeiwan.core.widgets.video.OnStsResultListener;
import com.selvolix.aipeiwan.core.widgets.video.sts.StsInfoManager;
import com.selvolix.aipeiwan.core.widgets.video.sts.StsTokenInfo;
import com.selvolix.aipeiwan.di.component.DaggerHomeComponent;
import com.selvolix.aipeiwan.login.mvp.ui.activity.LoginActivity;
import com.selvolix.aipeiwan.message.mvp.ui.fragment.MessageTabFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.MineTabFragment;
import com.selvolix.aipeiwan.mvp.contract.AppVersion;
import com.selvolix.aipeiwan.mvp.contract.HomeContract;
import com.selvolix.aipeiwan.mvp.model.entity.Coupon;
import com.selvolix.aipeiwan.mvp.model.entity.ExpiryTime;
import com.selvolix.aipeiwan.mvp.presenter.HomePresenter;
import com.selvolix.aipeiwan.mvp.ui.UpdateAppDialog;
import com.selvolix.aipeiwan.mvp.ui.holder.ChooseCouponDialog;
import com.selvolix.aipeiwan.news.mvp.ui.fragment.VideoNewsTabFragment;
import com.selvolix.aipeiwan.order.mvp.ui.fragment.OrderingGodTabFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import butterknife.BindView;
import timber.log.Timber;

/**
 * Serves as the presenter's view, as the listener for both the pager and the navigation bar, and
 * as the click callback of the coupon dialog.
 */
public class HomeActivity extends BaseAipeiwanActivity<HomePresenter> implements HomeContract.View, ViewPager.OnPageChangeListener
        , BottomNavigationView.OnNavigationItemSelectedListener, ChooseCouponDialog.OnItemClickListener {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView mBottomNavigationView;
    /**
     * Page positions come from the order of addFragment calls (0 video, 1 message, 2 order, 3
     * mine). They must match onPageSelected, onNavigationItemSelected and the child indexes 1 and
     * 3 used by addDotView.
     */
    private BaseFragmentAdapter<LazyBaseFragment> mPagerAdapter;
    private ChooseCouponDialog mChooseCouponDialog;
    /**
     * Time of the last back press in milliseconds. Starting at 0 makes the first press always show
     * the toast, because the current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;

    @BindView(R.id.orderTimeMessage)
    TextView orderTimeMessage;
    /**
     * Cached from SPUtils. An empty token skips the network calls in initData and stops
     * getExpiryTime before it starts the countdown.
     */
    private String userId;
    private String token;
    /**
     * End time as a "yyyy-MM-dd HH:mm:ss" string, re-parsed by updateExpiryTime on every tick, so
     * replacing it changes a running countdown.
     */
    private String expiryTime;
    /**
     * Loaded lazily from SPUtils the first time setOrderTimeMessageVisbile finds it empty.
     */
    private String userType;
    /**
     * Makes the updateUserInfo event post once per expiry. It is reset whenever the remaining time
     * becomes positive again.
     */
    private boolean isUpdateUserInfoEvent = false;
    /**
     * Last value received with the "expiryTime" event; only "1" lets tab switches show the banner.
     */
    private String isOpenOrder;
    /**
     * The one-second interval subscription. Both start sites check it is null or disposed first,
     * so at most one runs at a time.
     */
    private Disposable disposable;
    /**
     * Badge views added by addDotView; they stay null if no BottomNavigationMenuView child is
     * found.
     */
    private UnreadCountTextView dotMsg;
    private UnreadCountTextView dotMine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        // The boolean result is ignored here; the outcome is handled in onRequestPermissionsResult
        // under request code 410.
        checkPermission(this);
        // The result arrives in onupdatesuccess or onupdatefail.
        mPresenter.checkUpdate("2.5");//检查是否有版本更新
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public boolean isShowBacking() {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view; inject fills mPresenter through
        // HomeActivity_MembersInjector.
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mViewPager.addOnPageChangeListener(this);
        // A null tint list leaves the icons in their own drawable colours, while the item text
        // uses the state list below.
        mBottomNavigationView.setItemIconTintList(null);
        // ColorStateList takes the first state set that matches, so selected, pressed and focused
        // items are blue. The empty set matches everything, so it must stay last or it would turn
        // every item gray.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{android.R.attr.state_selected},//选中
                new int[]{android.R.attr.state_pressed},//按下
                new int[]{android.R.attr.state_focused},//获取焦点
                new int[]{}
        }, new int[]{
                ContextCompat.getColor(getApplicationContext(), R.color.blue),
                ContextCompat.getColor(getApplicationContext(), R.color.blue),
                ContextCompat.getColor(getApplicationContext(), R.color.blue),
                ContextCompat.getColor(getApplicationContext(), R.color.gray)
        });
        mBottomNavigationView.setItemTextColor(colorStateList);
        // Refreshes the STS token; both callbacks are empty, so the result is not used here.
        StsInfoManager.getInstance().refreshStsToken(new OnStsResultListener() {
            @Override
            public void onSuccess(StsTokenInfo stsTokenInfo) {
            }

            @Override
            public void onFail() {
            }
        });
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        mPagerAdapter = new BaseFragmentAdapter<>(this);
        mPagerAdapter.addFragment(new VideoNewsTabFragment());//视频
        mPagerAdapter.addFragment(new MessageTabFragment());//消息
        mPagerAdapter.addFragment(new OrderingGodTabFragment());//抢单
        mPagerAdapter.addFragment(new MineTabFragment());//我的
        mViewPager.setAdapter(mPagerAdapter);
        // A limit equal to the page count (4) keeps every tab alive, so switching tabs never
        // recreates a fragment.
        mViewPager.setOffscreenPageLimit(mPagerAdapter.getCount());
        // Fills userId and token and opens the login screen when no userId is stored; initData
        // still continues with whatever token was read.
        checkLogin();
        if (!TextUtils.isEmpty(token)) {
            mPresenter.getLoginCoupons("1");
            mPresenter.getUserSign();
            mPresenter.getExpiryTime();
            /**
             * 设备绑定信鸽
             * */
            XGPushManager.bindAccount(this, SPUtils.getInstance().getString("token"), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {

                        mPresenter.updateDeviceToken(o.toString());
                    }
                }

                @Override
                public void onFail(Object o, int i, String s) {

                }
            });
        }
        addDotView();
    }

    /**
     * Finds the menu view among the bar's children and puts an unread badge on item 1 (message)
     * and item 3 (mine).
     */
    private void addDotView() {
        BottomNavigationMenuView menuView = null;
        for (int i = 0; i < mBottomNavigationView.getChildCount(); ++i) {
            View view = mBottomNavigationView.getChildAt(i);
            if (view instanceof BottomNavigationMenuView) {
                menuView = (BottomNavigationMenuView) view;
                break;
            }
        }
        // 8dp in pixels. With a density of 2.0 this gives 16px, so the badge sits 48px right of
        // centre and 8px from the top.
        int itemsize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        if (menuView != null) {
            dotMsg = new UnreadCountTextView(this);
            dotMsg.setGravity(Gravity.CENTER);//设置未读信息居中

            dotMsg.setIncludeFontPadding(false);//去除自带的padding

            // The same LayoutParams object is passed to both addView calls, so the two badges
            // share the same offsets.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            lp.leftMargin = itemsize * 3;
            lp.topMargin = itemsize / 2;
            ((BottomNavigationItemView) menuView.getChildAt(1)).addView(dotMsg, lp);

            dotMine = new UnreadCountTextView(this);
            dotMine.setGravity(Gravity.CENTER);//设置未读信息居中
            dotMine.setIncludeFontPadding(false);//去除自带的padding
            ((BottomNavigationItemView) menuView.getChildAt(3)).addView(dotMine, lp);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 登录页面返回时重新获取用户sign
         */
        if (requestCode == 19) {
            userId = SPUtils.getInstance().getString("userId");
            token = SPUtils.getInstance().getString("token");
            mPresenter.getUserSign();
            /**
             * 登录成功，设备绑定信鸽
             * */
            XGPushManager.bindAccount(this, SPUtils.getInstance().getString("token"), new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {

                        mPresenter.updateDeviceToken(o.toString());
                    }
                }

                @Override
                public void onFail(Object o, int i, String s) {

                }
            });
        } else {
            /**
             * 跳转设置页面后的回调
             * */
            if (resultCode == RESULT_OK) {
                if (requestCode == 1) {
                    installApkO(HomeActivity.this, new File(AppUtils.getDownloadPath(), HomeActivity.this.getResources().getString(R.string.app_name) + ".apk"));
                }
            } else {
                if (requestCode == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //判断是否有安装未知来源应用的权限
                        getPackageManager().canRequestPackageInstalls();
                    }
                }
            }
            // Passes every result other than a login return on to the currently shown fragment.
            Fragment fragment = mPagerAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void checkLogin() {
        userId = SPUtils.getInstance().getString("userId");
        token = SPUtils.getInstance().getString("token");
        // Only userId decides whether login is needed; the token is not checked here.
        if (StringUtils.isEmpty(userId)) {
            startActivityForResult(new Intent(this, LoginActivity.class), 19);
        }
    }

    // ViewPager.OnPageChangeListener

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors a swipe onto the navigation bar. setSelectedItemId in turn calls
        // onNavigationItemSelected, which targets the page already showing.
        switch (position) {
            case 0:
                mBottomNavigationView.setSelectedItemId(R.id.tab_news);
                break;
            case 1:
                mBottomNavigationView.setSelectedItemId(R.id.tab_message);
                break;
            case 2:
                mBottomNavigationView.setSelectedItemId(R.id.tab_order);
                break;
            case 3:
                mBottomNavigationView.setSelectedItemId(R.id.tab_mine);
                break;
            default:
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // BottomNavigationView

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each tab refreshes the banner and scrolls smoothly only when the target page is next to
        // the current one. For example, going from page 0 to 1 animates, while going from 3 to 1
        // jumps.
        switch (item.getItemId()) {
            case R.id.tab_news:
                setOrderTimeMessageVisbile("1".equals(isOpenOrder));
                mViewPager.setCurrentItem(0, mViewPager.getCurrentItem() == 1);
                return true;
            case R.id.tab_message:
                setOrderTimeMessageVisbile("1".equals(isOpenOrder));
                mViewPager.setCurrentItem(1, mViewPager.getCurrentItem() == 0 || mViewPager.getCurrentItem() == 2);
                return true;
            case R.id.tab_order:
                setOrderTimeMessageVisbile("1".equals(isOpenOrder));
                mViewPager.setCurrentItem(2, mViewPager.getCurrentItem() == 1 || mViewPager.getCurrentItem() == 3);
                return true;
            case R.id.tab_mine:
                setOrderTimeMessageVisbile("1".equals(isOpenOrder));
                mViewPager.setCurrentItem(3, mViewPager.getCurrentItem() == 2);
                return true;
            default:
                return false;
        }
    }

    /**
     * 设置MakeOrderTime
     *
     * @param isOpenOrder 是否开启接单，false时隐藏并清除保存的结束时间
     */
    private void setOrderTimeMessageVisbile(boolean isOpenOrder) {
        // Skipped entirely while the view is unbound. The banner shows only when order-taking is
        // open and the stored user_type is "22".
        if (orderTimeMessage != null) {
            if (StringUtils.isEmpty(userType))
                userType = SPUtils.getInstance().getString("user_type");
            orderTimeMessage.setVisibility(isOpenOrder && "22".equals(userType) ? View.VISIBLE : View.GONE);
            // Clearing the saved end time makes the next "expiryTime" event rebuild it from the
            // stored minutes or ask the server.
            if (!isOpenOrder) SPUtils.getInstance().put("expiryTimeDate", "");
        }
    }

    @Override
    protected void onDestroy() {
        // Listeners and the adapter are unhooked before super.onDestroy. The timer is disposed so
        // updateExpiryTime stops writing to the view.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onGetUserSignComplete(String userSign) {
        // IM login needs both a user id and a sign. On success the userId is posted under
        // IM_LOGIN_SUCCESS_TAG for other screens; errors are ignored.
        if (TextUtils.isEmpty(userId)) return;
        if (TextUtils.isEmpty(userSign)) return;
        //使用腾讯云SDK识别码登录
        TUIKit.login(userId, userSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Timber.tag(">>>>>>>>>").i("IM login success");
                EventBus.getDefault().post(userId, "IM_LOGIN_SUCCESS_TAG");
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }

    @Override
    public void onGetUserSignError(String error) {
    }

    @Override
    public void onDrawLoginCouponError(String error) {

    }

    /**
     * Runs for events posted with the tag "unreadMessage". The badge shows the count and hides
     * when the count is 0 or less.
     */
    @Subscriber(tag = "unreadMessage")
    private void onMessageCountChanged(UnReadMessage unReadMessage) {
        dotMsg.setText(String.valueOf(unReadMessage.messageCount));
        dotMsg.setVisibility(unReadMessage.messageCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as onMessageCountChanged, but for orderCount on the "mine" tab badge, and triggered by
     * the tag "ordering".
     */
    @Subscriber(tag = "ordering")
    private void onOrderingChanged(UnReadMessage unReadMessage) {
        dotMine.setText(String.valueOf(unReadMessage.orderCount));
        dotMine.setVisibility(unReadMessage.orderCount > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the cached credentials and logs out of IM without waiting for the result. It then
     * reopens login with request code 19, so onActivityResult reloads the credentials.
     */
    @Subscriber(tag = "logoutSuccess")
    private void onLogoutSuccess(String message) {
        userId = null;
        token = null;
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
        startActivityForResult(new Intent(this, LoginActivity.class), 19);
    }


    /**
     * Does the same work as the code-19 branch of onActivityResult, for logins reported through
     * the event bus.
     */
    @Subscriber(tag = "loginSuccess")
    private void onLoginSuccess(String message) {
        userId = SPUtils.getInstance().getString("userId");
        token = SPUtils.getInstance().getString("token");
        mPresenter.getUserSign();
        /**
         * 登录成功，设备绑定信鸽
         * */
        XGPushManager.bindAccount(this, SPUtils.getInstance().getString("token"), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {
                if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {

                    mPresenter.updateDeviceToken(o.toString());
                }
            }

            @Override
            public void onFail(Object o, int i, String s) {

            }
        });
    }

    @Override
    public void onGetLoginCouponsCompleted(List<Coupon> coupons) {
        // The dialog opens only for a non-empty list; the list is also logged as JSON.
        if (coupons.size() > 0) {
            Log.w("dev_a", new Gson().toJson(coupons));
            onShowClickListDialog(coupons);
        }
    }

    @Override
    public void onGetLoginCouponsError(String error) {
    }

    @Override
    public void onDrawLoginCouponCompleted(int position) {
        // The position handed to drawLoginCoupon comes back here so the dialog can mark that
        // coupon as received.
        if (mChooseCouponDialog != null) {
            mChooseCouponDialog.onCouponReceived(position);
        }
    }

    @Subscriber(tag = "expiryTime")
    private void getExpiryTime(String isOpenOrder) {
        // Stores the flag and updates the banner before the token check, so a logged-out user
        // still gets the banner hidden.
        this.isOpenOrder = isOpenOrder;
        setOrderTimeMessageVisbile("1".equals(isOpenOrder));
        if (TextUtils.isEmpty(token)) return;
        expiryTime = SPUtils.getInstance().getString("expiryTimeDate");
        // Without a saved absolute end time, one is built from the stored minute count. For
        // example, at 10:50:00 with "20" it becomes 11:10:00, and a minute past 59 rolls into the
        // next hour because Calendar is lenient.
        if (expiryTime == null || StringUtils.isEmpty(expiryTime)) {
            String minutes = SPUtils.getInstance().getString("expiryTime");
            if (StringUtils.isEmpty(minutes)) {
                // With no stored minutes either, the server is asked; onGetExpiryTimeSuccess then
                // starts the timer.
                mPresenter.getExpiryTime();
                return;
            }
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MINUTE, c.get(Calendar.MINUTE) + Integer.parseInt(minutes));
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            expiryTime = dateFormat.format(c.getTime());
            SPUtils.getInstance().put("expiryTimeDate", expiryTime);
        }
        // Starts a timer only if none is active. It emits at once (0 delay) and then every second,
        // and updates are observed on the main thread because they touch the view.
        if (disposable == null || disposable.isDisposed()) {
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> updateExpiryTime());
        }
    }

    @Override
    public void onGetExpiryTimeSuccess(ExpiryTime.GodInfoBean godInfo) {
        if (godInfo == null) {
            return;
        }
        // Replaces the end time with the server's value; a timer that is already running picks it
        // up on its next tick.
        expiryTime = godInfo.getExpiryTime();
        if (disposable == null || disposable.isDisposed()) {
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> updateExpiryTime());
        }
    }

    @Override
    public void onGetExpiryTimeFailed(String error) {
    }

    @Override
    public void onupdatesuccess(BaseResponse<AppVersion> t) {
        Log.w("dev_a", new Gson().toJson(t));
        // The update description is saved before the isUpdate check. Only isUpdate == 1 shows the
        // dialog, whose callback installs the downloaded file.
        SPUtils.getInstance().put("updateinfo", t.getData().appVersion.updateDescription);
        if (t.getData().appVersion.isUpdate == 1) {
            Log.e("dev_b", new Gson().toJson(t));
            UpdateAppDialog dialog = new UpdateAppDialog(this, t.getData().appVersion, new UpdateAppDialog.ClickResultListener() {
                @Override
                public void ClickResult(int flag, File file) {
                    installApkO(HomeActivity.this.getBaseContext(), file);
                }
            });
            dialog.show();
        } else {
            Log.w("dev_a", "暂无更新");
        }
    }

    //兼容版本安装
    private void installApkO(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = getPackageManager().canRequestPackageInstalls();
            if (haveInstallPermission) {
                //有权限，开始安装应用程序
                AppUtils.installApk(context, file);
            } else {
                //没有安装权限，跳转设置页面
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            //有权限，开始安装应用程序
            AppUtils.installApk(context, file);
        }
    }

    //开启安装未知来源权限
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens the unknown-sources setting for this app only.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onupdatefail() {
        Log.w("dev_a", "失败");
    }

    /**
     * 更新剩余时间
     */
    private void updateExpiryTime() {
        // Computes the milliseconds left. At zero or below, it clamps expiryTime to now so the
        // text shows no time left, and it posts updateUserInfo only on the first expired tick.
        long timeMillis = TimeUtils.string2Millis(expiryTime);
        long now = TimeUtils.getNowMills();
        long diff = timeMillis - now;
        if (diff <= 0) {
            expiryTime = TimeUtils.getNowString();
            if (!isUpdateUserInfoEvent) {
                isUpdateUserInfoEvent = true;
                EventBus.getDefault().post("updateUserInfo", "updateUserInfo");
            }
        } else isUpdateUserInfoEvent = false;
        // Precision 4 formats the span from days down to seconds.
        String expiryString = TimeUtils.getFitTimeSpanByNow(expiryTime, 4);
        orderTimeMessage.setText(String.format("距离你接单时间结束还有%s", expiryString));
    }

    private void onShowClickListDialog(List<Coupon> items) {
        // The dialog is built once with the first list; later calls show that same dialog with its
        // original items.
        if (mChooseCouponDialog == null) {
            mChooseCouponDialog = new ChooseCouponDialog()
                    .items(items)
                    .itemClickListener(this);
        }
        mChooseCouponDialog.showInActivity(this);
    }

    //#ChooseCouponDialog.OnItemClickListener
    @Override
    public void onItemClick(@NonNull ChooseCouponDialog dialog, int position, Coupon item) {
        // The presenter reports back through onDrawLoginCouponCompleted with the same position.
        mPresenter.drawLoginCoupon(item.getCouponId(), position);
    }

    //检查权限并申请
    public static boolean checkPermission(Activity activity) {
        // 版本判断。当手机系统不低于 23 时，才有必要去判断权限是否获取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Checks each permission against the TUIKit app context and gathers the missing ones
            // into one request. It returns false when a request is made, and true when nothing is
            // missing or the API level is below 23.
            List<String> permissionList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (permissionList.size() != 0) {
                // The list holds at least one entry here, so toArray sizes the array to the list.
                ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[1]), 410);
                return false;
            }
        }
        return true;
    }

    //检查权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from an interrupted request, is passed to super unhandled.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        switch (requestCode) {
            case 410:
                // The outcome depends on every entry of grantResults, in the order
                // checkPermission added them.
                boolean allGranted = true;
                for (int result : grantResults) allGranted &= result == PackageManager.PERMISSION_GRANTED;
                if (!allGranted) {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                } else {
                    // File paths are initialised only when every requested permission was granted.
                    FileUtil.initPath();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit; the key is consumed either way. For example, with
        // exitTime 0, a press at t=10000 shows the toast and records 10000, and a press at 11500
        // (1500 ms later) finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出喵喵陪练");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
