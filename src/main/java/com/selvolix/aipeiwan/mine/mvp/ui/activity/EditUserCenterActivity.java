/*
 * Shows the signed-in user's editable profile, sends each change through the presenter, and then
 * refreshes by querying the user info again. Text rows open a separate edit screen whose result
 * comes back to onActivityResult under the row's request code. The birthday uses a date picker and
 * the open-place switch uses the radio group. Only onUserInfoComplete fills mUser, mUserInfo and
 * the space list, rebuilds the views and installs the listeners. The horizontal space list keeps
 * at most one trailing add entry, marked by type "0x110", and it is stripped before the info goes
 * back to the caller on back.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UpdateUserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfoSpace;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.di.component.DaggerEditUserCenterComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.EditUserCenterContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.UploadFileSuccess;
import com.selvolix.aipeiwan.mine.mvp.presenter.EditUserCenterPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.UserInfoSpaceAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditUserCenterActivity extends BaseAipeiwanActivity<EditUserCenterPresenter> implements EditUserCenterContract.View {

    @BindView(R2.id.iv_avator)
    ImageView ivAvator;
    @BindView(R2.id.iv_video)
    ImageView ivVideo;
    @BindView(R2.id.rv_avator_recyclerView)
    RecyclerView rvAvatorRecyclerView;
    @BindView(R2.id.user_name)
    SuperTextView mUserName;
    @BindView(R2.id.user_evaluation)
    SuperTextView mUserEvaluation;
    @BindView(R2.id.user_interest)
    SuperTextView mUserInterest;
    @BindView(R2.id.user_career)
    SuperTextView mUserCareer;
    @BindView(R2.id.user_city)
    SuperTextView mUserCity;

    @BindView(R2.id.user_age)
    SuperTextView userAge;



    /**
     * Replaced by a new adapter each time initRecyclerView runs, which happens once per info load.
     */
    private UserInfoSpaceAdapter userInfoSpaceAdapter;
    @BindView(R2.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R2.id.radio0)
    RadioButton radio0;
    @BindView(R2.id.radio1)
    RadioButton radio1;
    /**
     * Backing list for the space row. It is not null after onUserInfoComplete, and it ends in the
     * add entry whenever it holds fewer than MAX_SHOW_SPACE items.
     */
    private ArrayList<UserInfoSpace> userInfoSpaceList;
    /**
     * Set only by onUserInfoComplete. The edit-result branches change mUser in place, but the
     * reload that follows replaces both objects.
     */
    UserInfo mUserInfo;
    User mUser;
    // 昵称
    public static final int REQUEST_CODE_NICK = 1;
    // 一句话个人介绍
    public static final int REQUEST_CODE_SLOGAN = 2;
    // 兴趣爱好
    public static final int REQUEST_CODE_INTEREST = 3;
    // 职业
    public static final int REQUEST_CODE_JOB = 4;
    // 城市
    public static final int REQUEST_CODE_ADDRESS = 5;
    // 用户空间显示最大值
    public static final int MAX_SHOW_SPACE = 4;

    @OnClick(R2.id.btn_updateImage)
    public void onUpdateImage(ImageView view) {
        // Request code 6 is the avatar path. onActivityResult sends that result to uploadImage,
        // not to the space list.
        selectImages(6);
    }

    @OnClick(R2.id.btn_upload_video)
    public void onUpdateVideo(ImageView view) {
        // Uses the picker's own request code, which onActivityResult treats as a new space item,
        // image or video.
        selectImages(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component is built from the app component and this view, and injection fills
        // mPresenter.
        DaggerEditUserCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_user_center_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile every time the screen comes to the foreground, but only while a
        // token is stored. Without a token the views stay unfilled.
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.queryUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or edit screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Media for the space list: the compressed path is preferred, falling back to the original
        // path when it is empty.
        if (requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String path = null;
            if(selectList.size() > 0){
                path = selectList.get(0).getCompressPath();
                Log.w("lxl",selectList.get(0).getPictureType());
                if (StringUtils.isEmpty(path)){
                    path = selectList.get(0).getPath();
                }
                // A picture type starting with "video" uploads as type "2", anything else as type
                // "1". For example, "video/mp4" gives "2" and "image/png" gives "1".
                boolean isVideo = selectList.get(0).getPictureType().startsWith("video");
                if (isVideo){
                    LocalMedia localMedia = selectList.get(0);
                    String videoPath = TextUtils.isEmpty(localMedia.getCompressPath())?localMedia.getPath():localMedia.getCompressPath();
                    if (!TextUtils.isEmpty(videoPath)){
                        mPresenter.uploadUserInfoSpace(path,"2");
                    }
                }else {
                    mPresenter.uploadUserInfoSpace(path,"1");
                }
            }
            // Returning here keeps the request-code checks below from also running.
            return;
        }
        // Request code 6 must stay distinct from the edit codes 1 to 5. An empty path is only
        // logged, with the media entry as JSON, and nothing is uploaded.
        if (requestCode == 6) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList!=null&&selectList.size()>0){
                LocalMedia localMedia = selectList.get(0);
                String path = TextUtils.isEmpty(localMedia.getCompressPath())?localMedia.getPath():localMedia.getCompressPath();
                if (!TextUtils.isEmpty(path)){
                    mPresenter.uploadImage(path,"1");
                }else {
                    Log.w(Tag,"路径为空"+new Gson().toJson(localMedia));
                }
            }
            return;
        }
        // Edit screens return the new text under "commit_user_info_label". Each branch writes it
        // into mUser and then reloads, and the reloaded info replaces these local changes.
        if (requestCode == REQUEST_CODE_NICK) {
            // mUser is null until the first info load, and in that case the result is dropped.
            if (data == null|| mUser==null) {
                return;
            }
            // 昵称
            mUser.setUserName(data.getStringExtra("commit_user_info_label"));
            mUserInfo.setUser(mUser);
            // Unlike the other branches, this reload does not check for a token.
            mPresenter.queryUserInfo();

        }else if (requestCode == REQUEST_CODE_SLOGAN) {
            if (data == null||mUser==null) {
                return;
            }
            // 一句话个人介绍
            mUser.setEvaluation(data.getStringExtra("commit_user_info_label"));
            mUserInfo.setUser(mUser);
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                mPresenter.queryUserInfo();
            }
        }else if (requestCode == REQUEST_CODE_INTEREST) {
            if (data == null||mUser==null) {
                return;
            }
            // 兴趣爱好
            mUser.setInterest(data.getStringExtra("commit_user_info_label"));
            mUserInfo.setUser(mUser);
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                mPresenter.queryUserInfo();
            }
        }else if (requestCode == REQUEST_CODE_JOB) {
            if (data == null||mUser==null) {
                return;
            }
            // 职业
            mUser.setCareer(data.getStringExtra("commit_user_info_label"));
            mUserInfo.setUser(mUser);
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                mPresenter.queryUserInfo();
            }
        }else if (requestCode == REQUEST_CODE_ADDRESS) {
            if (data == null||mUser==null) {
                return;
            }
            // 城市
            mUser.setCity(data.getStringExtra("commit_user_info_label"));
            mUserInfo.setUser(mUser);
            if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                mPresenter.queryUserInfo();
            }
        }
    }

    @Override
    public void onUpdateUserBasicInfoSuccess(BaseResponse response) {
        // A successful basic-info update, such as the birthday, is shown by reloading rather than
        // by changing the views directly.
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.queryUserInfo();
        }
    }

    @Override
    public void onUserInfoComplete(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        mUser = mUserInfo.getUser();
        userInfoSpaceList = mUserInfo.getUserInfoSpaceList();
        // A null list becomes an empty one so that the add entry can still be appended and the
        // adapter gets a list.
        if(userInfoSpaceList==null){
            userInfoSpaceList = new ArrayList<>();

        }
        appendLastOptionImage();
        showUserAvator();
        // Listeners are installed again on every load, and each replaces the one set before.
        setUserInfoListener();
        updateUserInfo();
        // "1" selects the first button. Any other value, including null, selects the second.
        if("1".equals(mUser.getIsOpenPlace())){
            radioGroup.check(radio0.getId());
        }else {
            radioGroup.check(radio1.getId());
        }
        initRecyclerView();
    }

    @Override
    public void updateIOpenplaceSuccess() {
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.queryUserInfo();
        }
    }

    @Override
    public void uploadCompleted(String tag, UploadFileSuccess result) {
        if(!TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
            mPresenter.queryUserInfo();
        }
    }

    private void appendLastOptionImage() {
        int size = userInfoSpaceList.size();
        // Appends only when the list is empty or does not already end in the add entry, and holds
        // fewer than MAX_SHOW_SPACE items. Example: [a, b] becomes [a, b, +], while [a, b, c, d]
        // and [a, +] stay unchanged.
        boolean needAppend = (size <= 0 || !"0x110".equalsIgnoreCase(userInfoSpaceList.get(size - 1).getType())) && size < MAX_SHOW_SPACE;
        if (needAppend) {
            UserInfoSpace userInfoSpace = new UserInfoSpace();
            userInfoSpace.setType("0x110");
            userInfoSpaceList.add(userInfoSpace);
        }
    }

    private void removeLastOptionImage() {
        // Removes only a trailing add entry. A null or empty list is left alone.
        int size = userInfoSpaceList==null?0:userInfoSpaceList.size();
        if (size > 0 && "0x110".equalsIgnoreCase(userInfoSpaceList.get(size - 1).getType())) {
            userInfoSpaceList.remove(size - 1);
        }
    }

    /**
     * Returns the edited info to the caller under "user_info". Before onUserInfoComplete has run,
     * no result is set.
     */
    @Override
    public void onBackPressed() {
        if (mUserInfo == null) {
            super.onBackPressed();
            return;
        }
        // The add entry is stripped first so that the caller receives only real space items.
        removeLastOptionImage();
        mUserInfo.setUserInfoSpaceList(userInfoSpaceList);
        Intent intent = new Intent();
        intent.putExtra("user_info", mUserInfo);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void showUserAvator() {
        // Loads the avatar URL through the app's image loader, with the default user picture as
        // placeholder.
        ArmsUtils.obtainAppComponentFromContext(this.getApplicationContext())
                .imageLoader()
                .loadImage(this, ImageConfigImpl
                        .builder()
                        .url(mUser.getAvatarpath())
                        .imageView(ivAvator)
                        .placeholder(R.drawable.ic_default_user_pic)
                        .build());
    }

    private void showUserVideo(){

        ArmsUtils.obtainAppComponentFromContext(this.getApplicationContext())
                .imageLoader()
                .loadImage(this, ImageConfigImpl
                        .builder()
                        .url(mUser.getAvatarpath())
                        .imageView(ivVideo)
                        .placeholder(R.drawable.ic_default_user_pic)
                        .build());

    }
    private void initRecyclerView() {
        Context applicationContext = getApplicationContext();
        // Without an application context nothing is set up, and the adapter field keeps its
        // earlier value.
        if (applicationContext == null) {
            return;
        }
        rvAvatorRecyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));

        // 设置adapter
        userInfoSpaceAdapter = new UserInfoSpaceAdapter(R.layout.item_user_space_layout);
        rvAvatorRecyclerView.setAdapter(userInfoSpaceAdapter);
        // 监听删除user space
        userInfoSpaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the add entry opens the media picker. Tapping a real item asks before
            // deleting it.
            if ("0x110".equalsIgnoreCase(userInfoSpaceAdapter.getItem(position).getType())) {
                selectImages(PictureConfig.CHOOSE_REQUEST);
            } else {
                showDeleteDialog(position);
            }
        });

        userInfoSpaceAdapter.setNewData(userInfoSpaceList);
    }

    private void showDeleteDialog(int position) {
        final EnsureDialog ensureDialog = new EnsureDialog();
        // The position is captured now, and the item is read again when the user confirms.
        ensureDialog.message("确认删除该图片么？")
                .cancelBtn("取消", ContextCompat.getColor(getApplicationContext(), R.color.base_333333), (dialog, which, extra) -> dialog.dismiss())
                .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.app_color_blue), (dialog, which, extra) -> {
                    dialog.dismiss();
                    UserInfoSpace userInfoSpace = userInfoSpaceAdapter.getItem(position);
                    // The presenter gets the position back, so onDeleteUserInfoSpaceSuccess can
                    // remove that row.
                    if (userInfoSpace != null) {
                        mPresenter.deleteUserInfoSpace(position, userInfoSpace.getId(), userInfoSpace.getFileInfo(),String.valueOf(userInfoSpace.getUserId()));
                    }
                });
        ensureDialog.showInActivity(this);
    }

    @Override
    public void onUpdateUserBasicInfoFailed(String command) {

    }

    private void setUserInfoListener() {
        // Each text row opens the edit screen with its current text and its own request code, so
        // the result lands in the matching onActivityResult branch.
        mUserName.setOnSuperTextViewClickListener(superTextView -> startCommitUserInfo(superTextView.getCenterString(), REQUEST_CODE_NICK));
        mUserEvaluation.setOnSuperTextViewClickListener(superTextView -> startCommitUserInfo(superTextView.getCenterString(), REQUEST_CODE_SLOGAN));
        mUserInterest.setOnSuperTextViewClickListener(superTextView -> startCommitUserInfo(superTextView.getCenterString(), REQUEST_CODE_INTEREST));
        mUserCareer.setOnSuperTextViewClickListener(superTextView -> startCommitUserInfo(superTextView.getCenterString(), REQUEST_CODE_JOB));
        mUserCity.setOnSuperTextViewClickListener(superTextView -> startCommitUserInfo(superTextView.getCenterString(), REQUEST_CODE_ADDRESS));
        userAge.setOnSuperTextViewClickListener(superTextView -> {
            TimePickerView pvTime = new TimePickerBuilder(EditUserCenterActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date is sent as yyyy-MM-dd, for example 1995-03-08.
                    mPresenter.updateUserBasicInfo("birthday",TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
                }
            }).build();
            // The picker starts at the current date, not at the stored birthday.
            pvTime.setDate(Calendar.getInstance());
            pvTime.show();
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sends true when the first button is checked and false for the second.
                mPresenter.updateIOpenPlace(radio0.getId()==checkedId);
            }
        });
    }

    private void updateUserInfo() {
        mUserName.setCenterString(mUser.getUserName());
        mUserEvaluation.setCenterString(mUser.getEvaluation());
        mUserInterest.setCenterString(mUser.getInterest());
        mUserCareer.setCenterString(mUser.getCareer());
        // A null city shows "无". Otherwise the city is shown after three leading spaces.
        if (mUser.getCity() == null) {
            mUserCity.setCenterString("无");
        } else {
            mUserCity.setCenterString("   " + mUser.getCity());
        }
        // %1s and %2s are minimum widths, not argument indexes. Age 23 and constellation "ABC"
        // give "23岁/ABC", and a one-character constellation is padded to two characters.
        userAge.setCenterString(String.format("%1s岁/%2s",mUserInfo.getAge(),mUser.getConstellation()));

    }

    /**
     * Drops the trailing add entry if there is one, then appends the new item. Example: [a, b, +]
     * becomes [a, b, c, +], and [a, b, c, +] becomes [a, b, c, d] with
     * no add entry.
     */
    private void updateUserPhotoSuccess(UpdateUserInfoSpace data) {
        // 先移除末尾的添加占位项
        removeLastOptionImage();
        // Added while the add entry is removed, so the new item lands ahead of it when
        // appendLastOptionImage runs next.
        userInfoSpaceList.add(data.getUserInfoSpace());
        appendLastOptionImage();
        userInfoSpaceAdapter.setNewData(userInfoSpaceList);
    }

    private void startCommitUserInfo(String nick, int requestCode) {
        Log.w("lxl", nick);
        // The request code is passed as the edit type and as the navigation request code, so the
        // result comes back to onActivityResult under that same code.
        ARouter.getInstance()
                .build("/mine/CommitUserInfoActivity")
                .withString("commit_user_info_label", nick)
                .withInt("commit_user_info_type", requestCode)
                .navigation(this,requestCode);
    }

    public void selectImages(int REQUEST_CODE) {

        // CHOOSE_REQUEST opens all media types without the camera, for the space list. Any other
        // code opens images only, with the camera, and returns under that same code, which is 6
        // for the avatar. Both branches allow exactly one item, compress it, and leave GIFs out.
        if (PictureConfig.CHOOSE_REQUEST == REQUEST_CODE) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(false)
                    .imageFormat(PictureMimeType.PNG)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/mmpl")
                    .compress(true)
                    .isGif(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.SINGLE)
                    .previewImage(true)
                    .previewVideo(false)
                    .enablePreviewAudio(false)
                    .isCamera(true)
                    .imageFormat(PictureMimeType.PNG)
                    .isZoomAnim(true)
                    .sizeMultiplier(0.5f)
                    .setOutputCameraPath("/mmpl")
                    .compress(true)
                    .isGif(false)
                    .forResult(REQUEST_CODE);
        }

    }

    @Override
    public void showErrorMessage(String errorMessage) {

    }

    @Override
    public void onUploadUserInfoSpaceSuccess(UpdateUserInfoSpace data) {
        updateUserPhotoSuccess(data);
    }

    @Override
    public void onUploadUserInfoSpaceFailed(String command) {

    }

    @Override
    public void onDeleteUserInfoSpaceSuccess(int position) {
        // Removes the row by the position captured when the dialog was shown.
        // appendLastOptionImage then restores the add entry if it is missing and space allows, and
        // the full refresh redraws the row.
        userInfoSpaceAdapter.remove(position);
        appendLastOptionImage();
        userInfoSpaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteUserInfoSpaceFailed(String command) {
    }
}
