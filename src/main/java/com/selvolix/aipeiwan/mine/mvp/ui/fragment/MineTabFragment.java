/*
 * Shows the signed-in user's profile tab and routes its taps to other screens. Whenever a
 * non-empty "token" is stored, initData, onRestart and the "updateUserInfo" and "loginSuccess" bus
 * events ask the presenter for user info, and so does the tab becoming visible. The presenter
 * answers in onUserInfoComplete, which caches the UserInfo and its User and fills counts, avatar,
 * name, phone, income, balance, level, VIP badge and the apply/manage icon. Click handlers then
 * read that cache. Identity checks run presenter.identity, then onIdentitySuccess and the RPSDK
 * flow, then identityNotify, and finally a posted "updateUserInfo" that reloads the tab.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.security.rp.RPSDK;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.m7.imkfsdk.KfStartHelper;
import com.qmuiteam.qmui.span.QMUITouchableSpan;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.selvolix.aipeiwan.core.aop.SingleClick;
import com.selvolix.aipeiwan.core.app.LazyBaseFragment;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.UnReadMessage;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.util.TimeUtils;
import com.selvolix.aipeiwan.message.mvp.ui.activity.QuesActivity;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerMineComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.MineContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.IdentityToken;
import com.selvolix.aipeiwan.mine.mvp.presenter.MinePresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.BindActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.SettingActivity;
import com.selvolix.aipeiwan.mine.mvp.ui.activity.YiJianActivity;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class MineTabFragment extends LazyBaseFragment<MinePresenter> implements MineContract.View {

    private static int DEFAULT_SHOW_COUNT = 2;

    private ImageLoader mImageLoader;

    /**
     * Set only by onUserInfoComplete, so it is null until the first load finishes; godSettings,
     * onWaitShip, onShouRu, onIdentity and onService return early while it is null.
     */
    private User mUser;

    private boolean isSetPass;


    ImageView mImageUser;
    TextView mNameUser;
    QMUISpanTouchFixTextView user_Id, mPhoneUser, user_bind;
    TextView user_level, mBtnMyWallet, mBtnMyOrder, mSettingsBtn, mSuggestionBtn, mFocusBtn, mFansBtn;
    TextView mIdentityBtn, mCollectionBtn, mCalendarBtn, mOnlineBtnService;
    FrameLayout mVisitorBtn, mFootprintBtn;
    TextView btn_my_yhq;
    ImageView edit_user;
    ConstraintLayout godDescRoot;
    ImageView ivVipLevel;
    TextView mGodAllBalance;
    ImageView mGodGameArrow;
    TextView mGodIncomeThisMonth;

    /**
     * The last UserInfo, replaced either by onUserInfoComplete or by the "BINDTHRID" event. It
     * stays null until one of them runs and is passed as is to SelfUserCenterActivity and
     * BindActivity.
     */
    private UserInfo userInfo;

    public MineTabFragment() {
        // Required empty public constructor
    }

    /**
     * Building the component injects mPresenter through MineTabFragment_MembersInjector, and
     * queryUserInfo dereferences that presenter. The image loader kept here is used by
     * showUserIcon and displayFirstGod.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.tag(">>>>>>>>>").e("Arms initView %s", TAG);
        // Because the parent is null, the root's layout_ attributes are not resolved against the
        // container.
        View rootView = inflater.inflate(R.layout.mine_tab_layout, null);
        return rootView;
    }


    UnreadCountTextView unreadOrdering;

    /**
     * Loads only when a "token" is stored in the default SharedPreferences. Without one the views
     * keep their inflated state.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Timber.tag(">>>>>>>>>").e("Arms initData %s", TAG);
        settingViews();
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            queryUserInfo();
        }
    }

    /**
     * The String payload is ignored; the tag alone triggers a reload, including the one posted by
     * onIdentityNotifySuccess.
     */
    @Subscriber(tag = "updateUserInfo")
    private void updateUserInfo(String string) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            queryUserInfo();
        }
    }

    @Subscriber(tag = "loginSuccess")
    private void onLoginSuccess(String string) {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            queryUserInfo();
        }
    }

    private void settingViews() {
    }


    /**
     * Refreshes on return to the screen, guarded by the same stored-token check.
     */
    @Override
    protected void onRestart() {
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
            queryUserInfo();
        }
    }

    /**
     * Unlike the other triggers, this one queries each time the tab becomes visible without
     * checking for a stored token.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            queryUserInfo();
        }
    }

    /**
     * Does nothing until mUser is loaded and shows a toast if identity is not verified. User type
     * "22" opens GodSettingsActivity with the User parcelled under "user"; any other type goes to
     * the qualification screen.
     */
    @SingleClick
    public void godSettings(View view) {
        if (null != mUser) {
            if (!mUser.isCardPass()) {
                ToastUtils.showShort("请陪练先完成身份认证");
                return;
            }
            if ("22".equals(mUser.getUserType())) {//是陪练
                ARouter.getInstance().build("/mine/GodSettingsActivity")
                        .withParcelable("user", mUser)
                        .navigation();
            } else {
                qualification(view);
            }
        }
    }

    @SingleClick
    public void onWaitShip(View view) {
        if (!TimeUtils.isFastClick() && null != mUser) {
            LogUtils.e("eeee");
            ARouter.getInstance().build("/mine/MyWalletActivity")
                    .withDouble("my_currency", mUser.getCurrency())
                    .withDouble("my_currency1", mUser.getActivity())
                    .withString("my_currency2", mUser.getVipExperience())
                    .navigation();
        }
    }

    /**
     * Sends the same three extras as onWaitShip plus the numeric user id under "userid".
     */
    @SingleClick
    public void onShouRu(View view) {
        if (null == mUser) return;
        ARouter.getInstance().build("/mine/MyShouRuActivity")
                .withDouble("my_currency", mUser.getCurrency())
                .withDouble("my_currency1", mUser.getActivity())
                .withString("my_currency2", mUser.getVipExperience())
                .withInt("userid", mUser.getUserId())
                .navigation();
    }

    @SingleClick
    public void onWaitPay(View view) {
        ARouter.getInstance().build("/mine/OderCenterActivity")
                .navigation();
    }

    @SingleClick
    public void onSetting(View view) {//设置
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    @SingleClick
    public void onSuggestion(View view) {
        startActivity(new Intent(getActivity(), YiJianActivity.class));
    }

    @SingleClick
    public void onEditUser(View view) {
        ARouter.getInstance()
                .build("/mine/SelfUserCenterActivity")
                .withParcelable("user_info", userInfo)
                .navigation();
    }

    /**
     * A verified user only gets a toast. Otherwise presenter.identity runs, and its result comes
     * back in onIdentitySuccess or onIdentityFailed. Any exception is printed and swallowed.
     */
    @SingleClick
    public void onIdentity(View view) {
        try {
            if (null != mUser) {
                if (mUser.isCardPass()) {
                    ToastUtils.showShort("已经完成身份认证");
                } else if (null != mPresenter) {
                    mPresenter.identity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SingleClick
    public void onFocus(View view) {
        ARouter.getInstance()
                .build("/mine/FansAndFocusActivity")
                .navigation();
    }

    /**
     * Needs both a host activity and a loaded user. The chat SDK is started with the user name and
     * the user id converted to a String.
     */
    @SingleClick
    public void onService(View view) {
        FragmentActivity host = getActivity();
        if (host == null) return;
        if (null == mUser) return;
        KfStartHelper helper = new KfStartHelper(host);
// 初始化 SDK
        helper.initSdkChat(
                "YOUR_KF_ACCESS_ID",
                mUser.getUserName(),
                mUser.getUserId() + "",
                "");
    }

    @SingleClick
    public void onFans(View view) {
        ARouter.getInstance()
                .build("/mine/FansAndFocusActivity")
                .navigation();
    }

    @SingleClick
    public void onVisitor(View view) {
        ARouter.getInstance()
                .build("/mine/VisitRecordActivity")
                .navigation();
    }


    public void collection(View view) {
        startActivity(new Intent(getActivity(), QuesActivity.class));
    }


    @SingleClick
    public void onFootPrint(View view) {
        ARouter.getInstance()
                .build("/mine/FootRecordActivity")
                .navigation();
    }

    /**
     * Also reached from godSettings for users whose type is not "22".
     */
    public void qualification(View view) {
        ARouter.getInstance()
                .build("/mine/QualificationActivity")
                .navigation();
    }

    @SingleClick
    public void onSign(View view) {
        ARouter.getInstance()
                .build("/mine/SignActivity")
                .navigation();
    }

    @SingleClick
    public void onYhqn(View view) {
        ARouter.getInstance()
                .build("/mine/MyCouponActivity")
                .navigation();
    }


    @SingleClick
    public void onUserBind(View view) {
        startActivity(new Intent(getActivity(), BindActivity.class).putExtra("user_info", userInfo));
    }

    /**
     * The count is written even when it is zero, but the badge is hidden unless the count is above
     * 0.
     */
    @Subscriber(tag = "ordering")
    private void onOrderingChanged(UnReadMessage message) {
        unreadOrdering.setText(String.valueOf(message.orderCount));
        unreadOrdering.setVisibility(message.orderCount > 0 ? View.VISIBLE : View.GONE);
    }

    @SuppressLint({"SetTextI18n", "StringFormatInvalid"})
    @Override
    public void onUserInfoComplete(UserInfo info) {
        this.userInfo = info;
        mUser = info.getUser();
        isSetPass = info.isSetPass();
        showFansCount(info.getBCount());
        showFocusCount(info.getACount());
        showUserIcon(mUser.getAvatarpath());
        showUserName(mUser.getUserName());
        showPhoneNo(mUser.getPhonenumber());
        showUserIncomeForThisMouth(info.getIncomeThisMonth());
        showAllBalance(mUser.getAllBalance());
        user_Id.setText(String.format("ID:%s", info.getUser().getNumber()));
        user_level.setText(String.format("Lv:%s", info.getUser().getLevel()));

        // Level 0 or below hides the badge, 5 shows drawable "vip5", and 12 is capped to "vip8".
        int vipLevel = info.getUser().getVipLevel();
        if (vipLevel < 1) {
            ivVipLevel.setVisibility(View.GONE);
        } else if (vipLevel > 8) {
            ivVipLevel.setVisibility(View.VISIBLE);
            ivVipLevel.setImageResource(getResId("vip8", R.drawable.class));
        } else {
            ivVipLevel.setVisibility(View.VISIBLE);
            String level = "vip" + info.getUser().getVipLevel();
            ivVipLevel.setImageResource(getResId(level, R.drawable.class));
        }

        // Runs on every load, so each refresh of an incomplete profile opens EditUserInfoActivity
        // again.
        isEditedUserInfo(mUser.isInfo());
        isCardPass(mUser.isCardPass(), "22".equalsIgnoreCase(mUser.getUserType()));

        // Rebroadcasts the user's order-open flag under the "expiryTime" tag for other
        // subscribers.
        EventBus.getDefault().post(info.getUser().getIsOpenOrder(), "expiryTime");

        // The god list is requested only after user info arrives, and it comes back in
        // onLoadGodsByUserId.
        mPresenter.loadGodsByUserId();
    }

    /**
     * Looks up a static int field by name on an R class, so "vip3" on R.drawable.class yields
     * R.drawable.vip3. For a static field getInt ignores its argument. An unknown name prints the
     * trace and returns -1.
     */
    public static int getResId(String varName, Class<?> c) {
        try {
            Field idField = c.getDeclaredField(varName);
            int resId = idField.getInt(idField);
            return resId;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * The token starts the RPSDK flow, and the ticket id is reported back through identityNotify
     * only on AUDIT_PASS or AUDIT_IN_AUDIT. Each outcome first toasts the raw audit value.
     */
    @Override
    public void onIdentitySuccess(IdentityToken identityToken) {
        String token = identityToken.getToken().getToken();
        String ticketId = identityToken.getToken().getTicketId();
        RPSDK.start(token, getActivity(), (audit1, s, rpResult) -> {
            ToastUtils.showShort("" + String.valueOf(audit1));
            if (audit1 == RPSDK.AUDIT.AUDIT_PASS) {
                //认证通过
                mPresenter.identityNotify(ticketId);
            } else if (audit1 == RPSDK.AUDIT.AUDIT_FAIL) {
                //认证不通过
                ToastUtils.showShort("认证失败，请按照认证系统要求进行操作");
            } else if (audit1 == RPSDK.AUDIT.AUDIT_IN_AUDIT) {
                //认证中，通过异步返回结果
                mPresenter.identityNotify(ticketId);
                ToastUtils.showShort("认证成功，系统处理中，请稍后查看认证结果");
            } else if (audit1 == RPSDK.AUDIT.AUDIT_NOT) {
                //未认证
                ToastUtils.showShort("认证失败");
            } else if (audit1 == RPSDK.AUDIT.AUDIT_EXCEPTION) {
                //系统异常
                ToastUtils.showShort("认证系统遇到些麻烦，请稍后重试");
            }
        });
    }

    @Override
    public void onIdentityFailed(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * The posted tag matches updateUserInfo above, which reloads the profile so the new
     * verification state is shown.
     */
    @Override
    public void onIdentityNotifySuccess() {
        EventBus.getDefault().post("updateUserInfo", "updateUserInfo");
    }

    private void queryUserInfo() {
        mPresenter.queryUserInfo();
    }


    @Override
    public void onLoadGodsByUserId(List<God> gods) {
    }

    /**
     * Draws the game logo as a center-cropped circle, with 16dp converted to pixels for the
     * radius.
     */
    private void displayFirstGod(God god, ImageView iv) {
        mImageLoader.loadImage(getContext(), ImageConfigImpl.builder()
                .url(god.getGameLogopath())
                .imageView(iv)
                .isCircle(true)
                .isCenterCrop(true)
                .imageRadius(ConvertUtils.dp2px(16))
                .build());
    }

    /**
     * Icon choice: verified and isKing shows pwgl. Verified but not isKing shows sqpw, and
     * unverified shows sqpw regardless of isKing.
     */
    private void isCardPass(boolean cardPass, boolean isKing) {
        if (cardPass) {
            isFirstQualificationSuccess(isKing);
        } else {
            mGodGameArrow.setImageDrawable(getResources().getDrawable(R.drawable.sqpw));//申请陪玩
        }
    }

    private void isFirstQualificationSuccess(boolean isKing) {
        if (isKing) {
            mGodGameArrow.setImageDrawable(getResources().getDrawable(R.drawable.pwgl));
        } else {
            mGodGameArrow.setImageDrawable(getResources().getDrawable(R.drawable.sqpw));//申请陪玩
        }
    }

    private void isEditedUserInfo(boolean info) {
        if (!info) {
            ARouter.getInstance().build("/app/EditUserInfoActivity").navigation();
        }
    }


    /**
     * The "0.00" pattern always keeps two decimals, so 0 shows as "0.00" and 12.5 as "12.50".
     */
    @SuppressLint("StringFormatInvalid")
    private void showAllBalance(double amount) {
        DecimalFormat df = new DecimalFormat("0.00");
        mGodAllBalance.setText(String.format("累计收益：%s", df.format(amount)));
    }

    /**
     * Builds three lines: the label, a blank line and the amount. SpanUtils applies the 18sp size
     * to the label line appended just before it.
     */
    private void showUserIncomeForThisMouth(double amount) {
        DecimalFormat df = new DecimalFormat("0.00");
        SpanUtils
                .with(mGodIncomeThisMonth)
                .appendLine("喵喵收入(币)")
                .setFontSize(18, true)
                .appendLine("")
                .appendLine(df.format(amount))
                .create();
    }

    /**
     * An empty or null number shows a bind prompt whose bind phrase is made touchable by
     * generateSp. setMovementMethodDefault comes first so the span can receive touches.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showPhoneNo(String phoneNo) {
        if (StringUtils.isEmpty(phoneNo)) {
            if (mPhoneUser != null) {
                mPhoneUser.setMovementMethodDefault();
                mPhoneUser.setText(generateSp(getString(R.string.have_not_bingd_phone), getString(R.string.to_bind_phone)));
            }
        } else {
            if (mPhoneUser != null)
                mPhoneUser.setText(phoneNo);
        }
    }

    private void showUserName(String userName) {
        if (mNameUser != null)
            mNameUser.setText(userName);
    }

    /**
     * The placeholder drawable stands in until the avatar URL loads, and corners are rounded by
     * 15.
     */
    private void showUserIcon(String imageUrl) {
        mImageLoader.loadImage(getActivity(), ImageConfigImpl
                .builder()
                .url(imageUrl)
                .imageView(mImageUser)
                .placeholder(R.drawable.ic_default_user_pic)
                .imageRadius(15)
                .build());
    }

    /**
     * Puts the label and the count on two lines; 7 gives the label over "7".
     */
    private void showFocusCount(int count) {
        if (mFocusBtn != null) mFocusBtn.setText(String.format("关注\n%s", count));
    }

    private void showFansCount(int count) {
        if (mFansBtn != null) mFansBtn.setText(String.format("粉丝\n%s", count));
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    /**
     * Wraps every occurrence of highlightText in a touchable span. Moving start to the end of each
     * match keeps spans from overlapping: "ab ab" with "ab" gives spans [0,2) and [3,5). The four
     * colors are normal and pressed text, then normal and pressed background.
     */
    private SpannableString generateSp(String text, final String highlightText) {
        SpannableString sp = new SpannableString(text);
        int start = 0;
        while (true) {
            int startIndex = text.indexOf(highlightText, start);
            if (startIndex > -1) {
                int endIndex = startIndex + highlightText.length();
                start = endIndex;
                QMUITouchableSpan span = new QMUITouchableSpan(
                        ContextCompat.getColor(getContext(), R.color.blue),
                        ContextCompat.getColor(getContext(), R.color.qmui_config_color_red),
                        ContextCompat.getColor(getContext(), R.color.white),
                        ContextCompat.getColor(getContext(), R.color.white)) {
                    @Override
                    public void onSpanClick(View widget) {
                        // Tapping the highlighted phrase shows a toast naming it.
                        Toast.makeText(getContext(), String.format("click %s", highlightText), Toast.LENGTH_SHORT).show();
                    }
                };
                // INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins it, text inserted
                // at its end does not.
                sp.setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                break;
            }
        }
        return sp;
    }

    /**
     * Replaces only the cached userInfo. mUser and the views keep the values of the last
     * onUserInfoComplete.
     */
    @Subscriber(tag = "BINDTHRID")
    public void onthrid(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
