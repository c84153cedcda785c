/*
 * Shows another user's profile page. initData takes the user from the Intent, sends presenter
 * requests for account status, profile, follow state and a visit record, and then builds three
 * tabbed fragments. Presenter callbacks fill the state the class shares: onUserInfoComplete
 * replaces mUser with the server copy, sets mUserInfo and then requests the media list, and the
 * media callback builds the header banner. onAttentionSuccess stores the follow state that
 * optionAttention toggles. Banner taps open videos in an external player or images in a
 * full-screen dialog, and the chat and order buttons draw on the skills tab's fragment.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;
import com.selvolix.aipeiwan.circles.CircleFragment;
import com.selvolix.aipeiwan.circles.interfaces.IOnBackPressed;
import com.selvolix.aipeiwan.circles.widgets.EmojiPanelView;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.ScreenSizeUtils;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerUserCenterComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Attention;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamicList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserInfoSpaceList;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserCenterPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.TabFragmentPagerAdapter;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.UserDataFragment;
import com.selvolix.aipeiwan.mine.mvp.ui.fragment.UserGodsFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter reports back through the UserCenterContract.View methods below, and mPresenter is
 * set by the component built in setupActivityComponent.
 */
public class UserCenterActivity extends BaseAipeiwanActivity<UserCenterPresenter> implements UserCenterContract.View {

    /**
     * The view fields are package-visible so the view-binding class can assign them by id and
     * clear them on unbind.
     */
    CoordinatorLayout coordinatorLayout;
    TabLayout tabLayout;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ViewPager viewPager;
    ImageWatcher mImageWatcher;
    EmojiPanelView mEmojiPanelView;
    Banner userBanner;
    TextView toChat;
    TextView toOrder;
    TextView btnAttention;
    TextView tvUserSlogan;
    TextView tvuserAge;
    TextView tvidCarde;
    TextView tvUserNick;
    TextView tvUserLevel;
    ImageView ivVipLevel;
    TextView tvFans;
    TextView tvAddres;
    /**
     * Tab pages, built in initFragments in the same order as mTitles: skills, updates, profile.
     */
    private ArrayList<Fragment> mFragments;
    private final String[] mTitles = {
            "技能", "动态", "资料"
    };
    private UserInfo mUserInfo;
    /**
     * Starts as the user from the Intent and is replaced by the server copy in onUserInfoComplete;
     * every request here uses its user id.
     */
    User mUser;

    private UserGodsFragment userGodsFragment;
    private UserDataFragment userDataFragment;

    /**
     * Looked up by media file path when the banner binds entries of type "2".
     */
    Map<String, Bitmap> bitmap = new HashMap<>();
    /**
     * Set only when a page is selected, so it stays null until the user changes tabs, and until
     * then back presses go straight to the default handling.
     */
    private Fragment currentFragment;
    private ArrayList<UserInfoSpace> userInfoSpaceList;
    /**
     * The open full-screen image dialog, or null.
     */
    private Dialog dialog;
    private ImageView image;
    /**
     * Current follow state; it is null until judgeIsAttention answers.
     */
    private Attention attention;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity as the contract view; initData needs it.
        DaggerUserCenterComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.activity_user_center_layout;
    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void initData(Bundle bundle) {
        // getUserAndCheck calls finish when no user arrives, but finish does not stop this method,
        // so the null check skips building tabs that dereference mUser.
        getUserAndCheck();
        if (mUser == null) {
            return;
        }
        initFragments();
        initViewPager();
        setupTabLayout();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible page so onBackPressed can offer it the key first.
                currentFragment = mFragments.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private ImageView getImageView(String imageUrl) {
        Log.w("lxl", imageUrl);
        ImageView image = new ImageView(this);
        // Sized to the full screen width and height so the image fills the dialog that uses it as
        // content.
        image.setLayoutParams(new RelativeLayout.LayoutParams(ScreenSizeUtils.getInstance(this).getScreenWidth(),ScreenSizeUtils.getInstance(this).getScreenHeight()));
        Glide.with(this).load(imageUrl).into(image);
        return image;
    }

    private void getUserAndCheck() {
        Intent intent = getIntent();
        if (intent != null) {
            // onCheckAccountSuccess forwards the same user under this key.
            mUser = intent.getParcelableExtra("user_key");
        }
        if (mUser == null) {
            finish();
            return;
        }
        // Results return through onCheckAccountSuccess, onUserInfoComplete and onAttentionSuccess.
        // initFragments runs only after these requests are sent, so onUserInfoComplete relies on
        // the profile arriving after initData has built the fragments.
        mPresenter.checkAccount(String.valueOf(mUser.getUserId()));
        mPresenter.queryUserInfo(mUser.getUserId());
        //查询当前用户是否关注了该人
        mPresenter.judgeIsAttention(mUser.getUserId());
        //增加访问记录
        mPresenter.addVisitRecord(mUser.getUserId());
    }

    private void setUserHeaderBanner() {
        if (userBanner == null) {
            return;
        }

        userBanner.setAutoPlay(true)
                .setIndicatorGravity(6)
                .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void onBannerClick(List list, int position) {
                        // Entries of type "2" play as video/mp4 through an app handling
                        // ACTION_VIEW; every other entry opens the full-screen image dialog.
                        if ("2".equals(userInfoSpaceList.get(position).getType())) {
                            Uri uri = Uri.parse(userInfoSpaceList.get(position).getFilePath());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "video/mp4");
                            startActivity(intent);
                        } else {
                            // Dismisses any dialog still held, so at most one is open.
                            if (dialog != null) {
                                dialog.dismiss();
                                dialog = null;
                            }
                            createDialog(userInfoSpaceList.get(position).getFilePath());
                            dialog.show();
                        }
                    }
                })
                .setPages(userInfoSpaceList, new BannerViewHolder<UserInfoSpace>() {
                    // Each holder keeps the view it created so that onBind draws into that same
                    // view.
                    private ImageView mImageView;

                   @Override
                    public View createView(Context context) {
                       mImageView = new ImageView(context);
                       ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
                       mImageView.setLayoutParams(params);
                       mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                       return mImageView;
                   }

                   @Override
                   public void onBind(Context context, int position, UserInfoSpace data) {
                       if ("2".equals(data.getType())) {
                           // A video entry shows the bitmap stored under its path; a missing key
                           // gives Glide null.
                           Glide.with(context).load(bitmap.get(data.getFilePath())).into(mImageView);
                       } else {
                           Glide.with(context).load(data.getFilePath()).into(mImageView);
                       }
                   }
               }).start();
    }

    private void createDialog(final String imageUrl) {
        dialog = new Dialog(this, R.style.dialog);
        // Takes the activity window's attributes, widens them to MATCH_PARENT and applies them to
        // the dialog window so the image covers the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
        image = getImageView(imageUrl);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field after dismissal lets the next banner click build a fresh
                // dialog.
                dialog.dismiss();
                dialog = null;
            }
        });
        dialog.setContentView(image);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onBackPressed() {
        // The current page consumes the key when it implements IOnBackPressed and returns true;
        // otherwise the activity handles it.
        if (currentFragment instanceof IOnBackPressed && ((IOnBackPressed) currentFragment).onBackPressed()) {

        } else {
            super.onBackPressed();
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();
        // Add order sets the tab order and must match mTitles. The skills and profile fragments
        // are kept for later calls from callbacks and buttons.
        userGodsFragment = UserGodsFragment.getInstance(mUser.getUserId());
        mFragments.add(userGodsFragment);
        // Relies on the image watcher and emoji panel views already being bound.
        mFragments.add(CircleFragment.getInstance(mUser, mImageWatcher, mEmojiPanelView));
        userDataFragment = UserDataFragment.getInstance(mUser);
        mFragments.add(userDataFragment);
    }

    private void initViewPager() {
        // A limit of 4 exceeds the three pages, so every fragment stays alive and the kept
        // references stay usable.
        viewPager.setOffscreenPageLimit(4);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
    }

    private void setupTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onUserInfoComplete(UserInfo userInfo) {
        // A null result leaves the header unchanged and skips the media request.
        if (userInfo == null) {
            return;
        }
        this.mUserInfo = userInfo;
        mUser = userInfo.getUser();
        updateUserHeaderInfo();
        // Requires initFragments to have run first; see getUserAndCheck.
        userDataFragment.updata(mUser);
        // The media list is requested only after mUserInfo is set, so its callback can read the
        // avatar.
        mPresenter.getUserInfoSpaceList(mUser.getUserId() + "");
    }

    private void updateUserHeaderInfo() {

        tvUserSlogan.setText(mUser.getEvaluation());
        // Sex "0" shows 男 (male); anything else shows 女 (female).
        tvuserAge.setText(mUser.getSex().equals("0") ? "男" : "女");
        // For age 25 this reads "25岁 " followed by the constellation.
        tvidCarde.setText(mUser.getAge() + "岁" + " " + mUser.getConstellation());

        tvUserNick.setText(mUser.getUserName());
        // Level 5 renders as "Lv5".
        tvUserLevel.setText(String.format("Lv%s", mUser.getLevel()));
        //VIP等级：1至8级；
        if (mUser.getVipLevel() < 1) {
            // Worked example: level 0 hides the badge, 12 clamps to vip8 and 3 loads vip3.
            ivVipLevel.setVisibility(View.GONE);
        } else if (mUser.getVipLevel() > 8) {
            ivVipLevel.setVisibility(View.VISIBLE);
            ivVipLevel.setImageResource(getResId("vip8", R.drawable.class));
        } else {
            ivVipLevel.setVisibility(View.VISIBLE);
            ivVipLevel.setImageResource(getResId("vip" + mUser.getVipLevel(), R.drawable.class));
        }
        // For a fan count of 42 this reads 粉丝：42.
        tvFans.setText(String.format("粉丝：%1s", mUserInfo.getBCount()));
        tvAddres.setText(mUser.getCity());
    }

    /**
     * Reads a static int field by name from an R class by reflection, e.g. "vip3" on R.drawable.
     * Returns -1 when the lookup or the read throws.
     */
    private int getResId(String name, Class<?> cl) {
        try {
            Field field = cl.getDeclaredField(name);
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    @Override
    public void onAttentionSuccess(Attention attention) {
        this.attention = attention;
        // When isFans is true the button shows 已关注 (following) on the hassel background; otherwise
        // it shows 关注 (follow) on the orange one.
        btnAttention.setText(attention.isFans() ? "已关注" : "关注");
        btnAttention.setBackgroundResource(attention.isFans() ? R.drawable.hassel_round_selector
                : R.drawable.orange_round_selector);
    }

    @Override
    public void onAttentionFailed(String message) {

    }

    @Override
    public void onDeleteAttentionUserSuccess() {
        // Re-queries after a change so the button follows the server's state rather than a local
        // toggle.
        mPresenter.judgeIsAttention(mUser.getUserId());
    }

    @Override
    public void onAttentionUserSuccess() {
        mPresenter.judgeIsAttention(mUser.getUserId());
    }

    @Override
    public void onQueryUserDynamicListComplete(UserDynamicList list) {

    }

    @Override
    public void onQueryUserDynamicListFailed(String errorMessage) {

    }

    @Override
    public void onQueryUserSpaceSueecss(UserInfoSpaceList list) {
        userInfoSpaceList = list.userInfoSpaceList;
        // Fewer than two entries get the avatar put at the front: a list of 0 becomes 1 and a list
        // of 1 becomes 2.
        if (userInfoSpaceList.size() < 2) {
            UserInfoSpace space = new UserInfoSpace();
            // Reads mUserInfo, which onUserInfoComplete sets before requesting this list.
            space.setFilePath(mUserInfo.getUser().getAvatarpath());
            userInfoSpaceList.add(0, space);
        }
        setUserHeaderBanner();
    }

    @Override
    public void onQueryUserSpaceFail(String errormessage) {

    }

    @Override
    public void onCheckAccountSuccess(String accountType) {
        // Account type "3" redirects to NoUserActivity with the same user and closes this screen;
        // other types leave it open.
        if (accountType.equals("3")) {
            ARouter.getInstance().build("/mine/NoUserActivity")
                    .withParcelable("user_key", mUser)
                    .navigation();
            finish();
        }
    }

    public void optionAttention(View view) {
        // Taps before the follow state loads do nothing.
        if (attention == null) {
            return;
        }
        // Followed users are unfollowed and the rest are followed; both success callbacks re-query
        // the state.
        if (attention.isFans()) {
            mPresenter.deleteAttentionUser(mUser.getUserId());
        } else {
            mPresenter.attentionUser(mUser.getUserId());
        }
    }

    public void toChat(View view) {
        // Stays null when userGodsFragment is null, and Gson then writes the JSON literal null for
        // both god extras.
        God god = null;
        if (userGodsFragment != null) {
            god = userGodsFragment.getDefaultGod();
        }
        // Opens chat in a new task with the user's id and name, the same god JSON under both god
        // keys, and the pay-order option enabled.
        ARouter.getInstance().build("/message/ChatActivity")
                .withString("id", mUser.getUserId() + "")
                .withString("chat_name", mUser.getUserName())
                .withString("EXTRA_CHAT_GOD", new Gson().toJson(god))
                .withString("EXTRA_CHAT_GOD_INFO", new Gson().toJson(god))
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .withBoolean("EXTRA_SHOW_PAY_ORDER", true)
                .navigation();
    }

    public void toOrder(View view) {
        if (userGodsFragment != null) {
            // Order creation is delegated to the skills tab; before initFragments runs, a tap does
            // nothing.
            userGodsFragment.toCreateOrder();
        }
    }
}
