/*
 * Shows a user's profile with a photo banner, header details, a detail list and a sideways strip
 * of recent posts, and links to edit and publish screens. initData and onResume run the same
 * sequence. They read a UserInfo from the intent extra "user_info", draw the header and details
 * from it, and ask the presenter for the user's space photos and post list. The presenter answers
 * through the contract callbacks, which rebuild the banner and the strip and replace mUser with
 * the user returned with the posts. mUser and mUserInfo are the state that every drawing method
 * reads, so they must be set before any of those methods runs.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerSelfUserCenterComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.UserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.Attention;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamic;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserDynamicList;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UserInfoSpaceList;
import com.selvolix.aipeiwan.mine.mvp.presenter.UserCenterPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.UserDynamicSimpleAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 用户的个人中心信息
 */
@Route(path = "/mine/SelfUserCenterActivity")
public class SelfUserCenterActivity extends BaseAipeiwanActivity<UserCenterPresenter> implements UserCenterContract.View
{

    /**
     * Request code for the edit screen, which onActivityResult matches to reload the profile. It
     * must differ from SELF_PUBLIC so that the two kinds of reply stay apart.
     */
    public static final int REQUEST_CODE_FOR_EDIT = 19;
    /**
     * Request code used when the placeholder post item opens the publish screen. An OK reply with
     * this code opens the circle screen for mUser.
     */
    private static final int SELF_PUBLIC = 18;
    /**
     * Declared for ARouter's "mUser" extra. setUserData overwrites it with the user inside
     * "user_info", and onQueryUserDynamicListComplete later replaces it with the server's user.
     */
    @Autowired
    User mUser;

    /**
     * Also overwritten by setUserData from "user_info". It supplies the fan count and the age, and
     * it receives the refreshed user after the post query.
     */
    @Autowired
    UserInfo mUserInfo;

    @BindView(R2.id.user_banner)
    Banner userBanner;

    @BindView(R2.id.tvUserSlogan)
    TextView mTvUserSlogan;

    @BindView(R2.id.userAge)
    TextView mUserAge;

    @BindView(R2.id.idCard)
    TextView mIdCard;

    @BindView(R2.id.tvUserNick)
    TextView mTvUserNick;

    @BindView(R2.id.tvUserLevel)
    TextView mTvUserLevel;

    @BindView(R2.id.ivVipLevel)
    ImageView ivVipLevel;

    @BindView(R2.id.tvEdit)
    TextView tvEdit;

    @BindView(R2.id.tvFans)
    TextView mTvFans;

    @BindView(R2.id.tvAddres)
    TextView tvAddres;

    @BindView(R2.id.userMessageRecyclerView)
    RecyclerView mUserMessageRecyclerView;

    @BindView(R2.id.nick)
    SuperTextView mUserName;

    @BindView(R2.id.userId)
    SuperTextView mUserId;

    @BindView(R2.id.userSlogan)
    SuperTextView mUserEvaluation;

    @BindView(R2.id.userAgeAndConstellation)
    SuperTextView mUserAgeAndConstellation;

    @BindView(R2.id.userInterest)
    SuperTextView mUserInterest;

    @BindView(R2.id.userJob)
    SuperTextView mUserCareer;

    @BindView(R2.id.userAddress)
    SuperTextView mUserCity;


    /**
     * Recreated by every initRecyclerView call, so each onResume starts with a new adapter that
     * the next post-list reply fills.
     */
    private UserDynamicSimpleAdapter userDynamicSimpleAdapter;
    /**
     * Banner pages from the last space-photo reply, with the avatar added at the front when fewer
     * than two came back. It is null until that reply arrives.
     */
    private ArrayList<UserInfoSpace> userInfoSpaceList;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Injects mPresenter with this activity as the contract view. initData and onResume call
        // mPresenter at once, so this must run before them.
        DaggerSelfUserCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies that are not OK are ignored for both request codes.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == SELF_PUBLIC)
            {
                ARouter.getInstance()
                        .build("/circles/CircleActivity")
                        .withParcelable("user", mUser)
                        .navigation();

            }
            else if (requestCode == REQUEST_CODE_FOR_EDIT)
            {
                // The edit reply must carry a "user_info" parcelable, because setUserData reads
                // the user from it. It is kept in the screen's intent, which onResume reloads.
                if (data != null)
                {
                    getIntent().putExtras(data);
                    setUserData(data);
                    updateUserInfo();
                }
            }
        }
    }

    public void onEdit(View view)
    {
        // Started for a result, so the edited profile comes back to onActivityResult under
        // REQUEST_CODE_FOR_EDIT.
        ARouter.getInstance().build("/mine/EditUserCenterActivity").navigation(this,REQUEST_CODE_FOR_EDIT);
    }



    @Override
    protected void onStart()
    {
        super.onStart();
        setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    }


    @Override
    public boolean isShowBacking()
    {
        return true;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_self_user_center_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // setUserData must come first, because the header, the detail rows and the post query all
        // read mUser and mUserInfo, which it loads.
        setUserData(getIntent());
        initRecyclerView();
        updateUserHeaderInfo();
        updateUserInfo();
        // The user id goes to the presenter as a decimal string. The answer arrives in
        // onQueryUserDynamicListComplete or onQueryUserDynamicListFailed.
        mPresenter.queryUserDynamicList(String.valueOf(mUser.getUserId()));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Repeats initData, so returning to this screen redraws from the intent extras, which
        // onActivityResult may have updated, and queries the server again.
        setUserData(getIntent());
        initRecyclerView();
        updateUserHeaderInfo();
        updateUserInfo();
        mPresenter.queryUserDynamicList(String.valueOf(mUser.getUserId()));
    }

    private void setUserData(Intent intent)
    {
        if (intent != null)
        {
            // Precondition: the intent carries a "user_info" parcelable whose user is non-null. If
            // it does not, mUserInfo or mUser is null and the next lines throw.
            mUserInfo = intent.getParcelableExtra("user_info");
            mUser = mUserInfo.getUser();
            // Starts the space-photo query. Its reply in onQueryUserSpaceSueecss builds the
            // banner.
            mPresenter.getUserInfoSpaceList(mUser.getUserId()+"");
        }
    }

    private void initRecyclerView()
    {
        mUserMessageRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false));
        userDynamicSimpleAdapter = new UserDynamicSimpleAdapter(R.layout.item_user_dynamic_layout);
        mUserMessageRecyclerView.setAdapter(userDynamicSimpleAdapter);
        userDynamicSimpleAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            UserDynamic.FileListBean fileListBean = userDynamicSimpleAdapter.getItem(position);
            // A null item, or the placeholder flagged empty that is built when there are no posts,
            // opens the publish screen for a result. Any real post opens the circle screen with
            // mUser.
            if (fileListBean == null || fileListBean.isEmpty())
            {
                ARouter.getInstance()
                        .build("/mine/PublicDynamicActivity")
                        .navigation(this,SELF_PUBLIC);
            }
            else
            {
                ARouter.getInstance()
                        .build("/circles/CircleActivity")
                        .withParcelable("user", mUser)
                        .navigation();
            }
        });

    }

    private void setUserHeaderBanner()
    {
        // The banner is null once the view bindings are cleared, so a late photo reply is dropped
        // instead of drawn.
        if (userBanner == null)
        {
            return;
        }
        userBanner.setAutoPlay(true)
                .setIndicatorGravity(6)
                .setPages(userInfoSpaceList, new BannerViewHolder<UserInfoSpace>()
                {
                    private ImageView mImageView;

                    @Override
                    public View createView(Context context)
                    {
                        mImageView = new ImageView(context);
                        // Each page fills the banner's width at a fixed height of 300 pixels and
                        // is cropped to fill it.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 300);
                        mImageView.setLayoutParams(params);
                        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return mImageView;
                    }

                    @Override
                    public void onBind(Context context, int position, UserInfoSpace data)
                    {

                        // Type "2" entries show their video cover. Any other type, including the
                        // avatar entry whose type is never set, loads filePath. Writing the test
                        // as "2".equals also covers a null type.
                        if ("2".equals(data.getType()))
                        {
                            Glide
                                    .with(context)
                                    .load(data.getVideoCover())
                                    .into(mImageView);

                        }
                        else
                        {

                            Glide
                                    .with(context)
                                    .load(data.getFilePath())
                                    .into(mImageView);
                        }

                    }
                })
                .start();
    }

    /**
     * 更新头部的用户信息
     */
    private void updateUserHeaderInfo()
    {
        mTvUserSlogan.setText(mUser.getEvaluation());
        // Sex "0" shows 男 and any other value shows 女. A null sex throws here.
        mUserAge.setText(mUser.getSex().equals("0") ? "男" : "女");
        mIdCard.setText(mUser.getAge() + "岁 " + mUser.getConstellation());
        mTvUserNick.setText(mUser.getUserName());
        // For example, level 3 becomes "Lv3".
        mTvUserLevel.setText(String.format("Lv%s", mUser.getLevel()));

        // 设置会员ui
        if (mUser.getVipLevel() < 1)
        {
            ivVipLevel.setVisibility(View.GONE);
        }
        else
        {
            // Levels above 8 all reuse vip8. Levels 1 to 8 are looked up by name, so level 5
            // resolves R.drawable.vip5.
            if (mUser.getVipLevel() > 8)
            {
                ivVipLevel.setVisibility(View.VISIBLE);
                ivVipLevel.setImageResource(getResId("vip8",
                        R.drawable.class));
            }
            else
            {
                ivVipLevel.setVisibility(View.VISIBLE);
                ivVipLevel.setImageResource(getResId("vip" + mUser.getVipLevel(),
                        R.drawable.class));

            }

        }
        // %1s sets only a minimum width of one, so a count of 12 prints as 粉丝：12.
        mTvFans.setText(String.format("粉丝：%1s", mUserInfo.getBCount()));
        tvAddres.setText(mUser.getCity());

        // Interest and career are also set in updateUserInfo, so calling either method keeps these
        // two rows current.
        mUserInterest.setCenterString(mUser.getInterest());
        mUserCareer.setCenterString(mUser.getCareer());
    }

    /**
     * 通过反射的方式获取R文件中的资源id，获取失败时返回-1
     */
    private int getResId(String varName , Class<?> obj)
    {
        Field field;
        int retVal = -1;
        try
        {
            // Looks up the static int field with that name, and getInt ignores its object argument
            // for a static field. A missing name leaves -1, which is then passed to
            // setImageResource.
            field = obj.getDeclaredField(varName);
            // 获取成员值
            retVal = field.getInt(field);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * 更新用户的基本信息
     */
    private void updateUserInfo()
    {
        mUserName.setCenterString(mUser.getUserName());
        // Shows the account number, not the user id that the server queries use.
        mUserId.setCenterString(String.valueOf(mUser.getNumber()));
        mUserEvaluation.setCenterString(mUser.getEvaluation());
        // Age comes from mUserInfo here but from mUser in the header. %2s pads only values shorter
        // than two characters, so age 23 with a three-character constellation gives "23岁/"
        // followed by that name.
        mUserAgeAndConstellation.setCenterString(String.format("%1s岁/%2s", mUserInfo.getAge(), mUser.getConstellation()));
        mUserInterest.setCenterString(mUser.getInterest());
        mUserCareer.setCenterString(mUser.getCareer());
        mUserCity.setCenterString(mUser.getCity());
    }

    @Override
    public void showMessage(@NonNull String message)
    {

    }

    @Override
    public void onBackPressed()
    {
        // Finishes the activity directly without calling the superclass handler.
        finish();
    }



    /**
     * On failure the strip stays as the adapter last held it, and no message is shown.
     */
    @Override
    public void onQueryUserDynamicListFailed(String message)
    {

    }

    @Override
    public void onQueryUserDynamicListComplete(UserDynamicList userDynamicList)
    {
        if (userDynamicList != null)
        {
            Log.w("lxl",new Gson().toJson(userDynamicList));
            UserDynamicList.ResultBean resultBean = userDynamicList.getResult();
            if (resultBean != null)
            {
                List<UserDynamic> userDynamicResultBeans = resultBean.getRows();
                List<UserDynamic.FileListBean> fileListBeans ;
                // A total of zero or less produces a single placeholder marked empty with prompt
                // text. Clicking it opens the publish screen.
                if (resultBean.getTotal() <= 0)
                {
                    //新建item
                    fileListBeans = new ArrayList<>();
                    UserDynamic.FileListBean fileListBean = new UserDynamic.FileListBean();
                    fileListBean.setEmpty(true);
                    fileListBean.setContent("发布你的第一条动态吧～");
                    fileListBeans.add(fileListBean);
                }
                else
                {
                    fileListBeans = new ArrayList<>();

                    // Otherwise each post contributes one item built from its first file only.
                    // Posts with a null or empty file list are skipped, so the strip can be empty
                    // even when total is positive.
                    for (int i = 0; i< userDynamicResultBeans.size();i++)
                    {
                        UserDynamic.FileListBean fileListBean = new UserDynamic.FileListBean();

                        if (userDynamicResultBeans.get(i).getDynamicFileList()!=null){

                            if (userDynamicResultBeans.get(i).getDynamicFileList().size()>0){

                                Log.w("lxl",new Gson().toJson(userDynamicResultBeans.get(i).getDynamicFileList()));

                                // 没有封面时用播放地址代替
                                if (userDynamicResultBeans.get(i).getDynamicFileList().get(0).coverURL==null){
                                    // For example, a file with playURL set and coverURL null uses
                                    // playURL as both its cover and its path.
                                    fileListBean.setCoverURL(userDynamicResultBeans.get(i).getDynamicFileList().get(0).playURL);
                                    fileListBean.setFilePath(userDynamicResultBeans.get(i).getDynamicFileList().get(0).playURL);
                                }else {
                                    fileListBean.setCoverURL(userDynamicResultBeans.get(i).getDynamicFileList().get(0).coverURL);
                                    fileListBean.setFilePath(userDynamicResultBeans.get(i).getDynamicFileList().get(0).coverURL);
                                }



                                fileListBean.setPlayURL(userDynamicResultBeans.get(i).getDynamicFileList().get(0).playURL);
                                fileListBeans.add(fileListBean);
                            }

                        }
                    }
                }

                // setNewData replaces the adapter's whole list.
                userDynamicSimpleAdapter.setNewData(fileListBeans);
                // The response's user replaces mUser and is written into mUserInfo, and then only
                // the header is redrawn. Detail rows other than interest and career keep the
                // values drawn from the intent.
                mUser = userDynamicList.getUser();
                mUserInfo.setUser(mUser);
                updateUserHeaderInfo();
            }
        }
    }

    /**
     * The remaining contract callbacks have empty bodies and change nothing on this screen.
     */
    @Override
    public void onUserInfoComplete(UserInfo otherUserInfo)
    {

    }

    @Override
    public void onAttentionSuccess(Attention attention)
    {

    }

    @Override
    public void onAttentionFailed(String message)
    {

    }

    @Override
    public void onAttentionUserSuccess()
    {

    }

    @Override
    public void onCheckAccountSuccess(String message)
    {

    }

    @Override
    public void onQueryUserSpaceSueecss(UserInfoSpaceList userSpaceList)
    {
        // The list from the reply is used and changed in place.
        userInfoSpaceList = userSpaceList.userInfoSpaceList;
        Log.w("lxl","xxxxxxxxxxxxx"+userInfoSpaceList.size()+"");
        //图片少于两张时，把头像插到最前面
        if (userInfoSpaceList.size()<2){
            UserInfoSpace userInfoSpace = new UserInfoSpace();
            // The avatar entry sets only filePath, so onBind loads it as an image.
            userInfoSpace.setFilePath(mUserInfo.getUser().getAvatarpath());
            userInfoSpaceList.add(0,userInfoSpace);
        }
        setUserHeaderBanner();

    }

    @Override
    public void onQueryUserSpaceFail(String message)
    {

    }

    @Override
    public void onDeleteAttentionUserSuccess()
    {

    }
}
