/*
 * Collects a new user's avatar, nickname, birthday, sex and favourite game, then submits the basic
 * fields through the presenter. The avatar path is: onUpdateImage opens a picker with a square
 * crop, onActivityResult uploads the cropped file, and uploadCompleted marks the upload done and
 * shows the remote image. The game list loads in initData, and each tap on a game is sent to the
 * server at once, separately from the final submit. onComplete validates with checkInput and asks
 * the user to confirm sex and birthday; startAipeiwan then sends the map, and on success an
 * "updateUserInfo" event is posted and the screen finishes. Back triggers a logout instead of a
 * plain close.
 */
package com.selvolix.aipeiwan.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.KeyboardUtil;
import com.selvolix.aipeiwan.di.component.DaggerEditUserInfoComponent;
import com.selvolix.aipeiwan.mvp.contract.EditUserInfoContract;
import com.selvolix.aipeiwan.mvp.model.entity.UploadFileSuccess;
import com.selvolix.aipeiwan.mvp.presenter.EditUserInfoPresenter;
import com.selvolix.aipeiwan.mvp.ui.adapter.LikeGameAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * @Describe 编辑个人信息
 */
public class EditUserInfoActivity extends BaseAipeiwanActivity<EditUserInfoPresenter> implements EditUserInfoContract.View {

    private LikeGameAdapter mLikeGameAdapter;
    private ImageLoader mImageLoader;
    /**
     * Holds the last picker result and is passed back to the picker as selectionMedia, so the
     * previous choice appears preselected.
     */
    private List<LocalMedia> selectedLocalMedia;
    /**
     * Set only when the server upload succeeds. Picking an image whose upload fails still leaves
     * checkInput rejecting the form.
     */
    private boolean isUploadImage = false;//是否已经上传头像
    /**
     * -1 means no choice yet, 0 male, 1 female. The value is set by initSexViews and sent as a
     * string.
     */
    private int selectedSex = -1;
    @BindView(R.id.btnComplete)
    TextView btnComplete;
    @BindView(R.id.nike)
    EditText nike;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.sex)
    RadioGroup sex;
    @BindView(R.id.rv_like_games)
    RecyclerView likeGamesRecyclerView;
    @BindView(R.id.update_user_image)
    ImageView updateImage;
    @BindView(R.id.llEditInfo)
    LinearLayout llEditInfo;

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEditUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
        // The loader is taken after injection and is used by uploadCompleted to show the uploaded
        // avatar.
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_userinfo_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before queryLikeGames runs, because onGamesComplete calls
        // setNewData on it.
        initLikeGameViews();
        initSexViews();
        mPresenter.queryLikeGames();

        //点击空白区域关闭键盘
        llEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(EditUserInfoActivity.this,EditUserInfoActivity.this);
            }
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. CHOOSE_REQUEST matches the forResult code in
        // onUpdateImage. Only the first item's crop path is uploaded, which works because the
        // picker allows one crop-enabled selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedLocalMedia = PictureSelector.obtainMultipleResult(data);
                    if (selectedLocalMedia != null && selectedLocalMedia.size() > 0) {
                        mPresenter.uploadImage(selectedLocalMedia.get(0).getCutPath());
                    }
                    break;
            }
        }
    }

    /**
     * 游戏列表获取下来了
     * @param games 游戏列表
     */
    @Override
    public void onGamesComplete(List<Game> games) {
        mLikeGameAdapter.setNewData(games);
    }

    @Override
    public void showErrorMessage(String errorMsg) {

    }

    @Override
    public void uploadCompleted(UploadFileSuccess uploadFileSuccess) {
        // The flag is set before the image loads, and the view shows the server's file URL rather
        // than the local file.
        isUploadImage = true;
        mImageLoader.loadImage(this, ImageConfigImpl
                .builder()
                .url(uploadFileSuccess.getFilePath())
                .imageView(updateImage)
                .build());
    }

    @Override
    public void onUpdateUserBasicInfoComplete() {
        // Posts the tagged event so listeners can refresh, then closes the screen.
        EventBus.getDefault().post("updateUserInfo","updateUserInfo");
        finish();
    }

    @Override
    public void onUpdateFavouriteGameComplete() {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open until onLogoutComplete finishes it. If
        // logout fails, onLogoutFailed does nothing and the screen remains.
        Log.w(Tag,"点击了");
        mPresenter.logout();
    }

    @Override
    public void onLogoutComplete() {
        // userId and token in the app component extras are reset to empty strings before
        // "logoutSuccess" is broadcast and the screen closes.
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).extras().put("userId","");
        ArmsUtils.obtainAppComponentFromContext(getApplicationContext()).extras().put("token","");
        EventBus.getDefault().post("logoutSuccess","logoutSuccess");
        finish();
    }

    @Override
    public void onLogoutFailed(String errorMsg) {

    }

    /**
     * Opens a gallery for exactly one image, with camera capture, a 1:1 crop and compression. The
     * result comes back in onActivityResult under CHOOSE_REQUEST.
     */
    public void onUpdateImage(ImageView view){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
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
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .selectionMedia(selectedLocalMedia)
                .previewEggs(false)
                .cropCompressQuality(60)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public void onComplete(TextView view){
        // The confirmation dialog appears only when every check passes. The actual submit happens
        // in that dialog's confirm button.
        if (checkInput()){
            showSexCantEdited();
        }
    }

    private void showBirthdayCantEdited(){
        new EnsureDialog().message("生日确定后不可以再次修改，确认生日么？")
                .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.app_color_blue), (dialog, which, extra) -> {
                    dialog.dismiss();
                    startAipeiwan();
                }).showInActivity(EditUserInfoActivity.this);
    }

    private void showSexCantEdited(){
        // Confirm submits through startAipeiwan. Cancel only dismisses, leaving the inputs open
        // for editing.
        new EnsureDialog().message("性别和生日不可修改，请确认填写为真实信息")
                .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.app_color_blue), (dialog, which, extra) -> {
                    dialog.dismiss();
                    startAipeiwan();
                }).cancelBtn("取消",ContextCompat.getColor(getApplicationContext(),R.color.black),(dialog,which,extra)->{
                    dialog.dismiss();
        }).showInActivity(EditUserInfoActivity.this);
    }

    /**
     * Checks run in order and stop at the first failure with a single toast. For example, with no
     * avatar and an empty nickname, only the avatar message shows.
     */
    private boolean checkInput(){
        if (!isUploadImage){
            ToastUtils.showShort("请选择您的头像");
            return false;
        }
        if (TextUtils.isEmpty(nike.getText())){
            ToastUtils.showShort("请输入您的昵称");
            return false;
        }
        if (TextUtils.isEmpty(birthday.getText())){
            ToastUtils.showShort("请选择您的生日");
            return false;
        }
        if (this.selectedSex == -1){
            ToastUtils.showShort("请选择您的性别");
            return false;
        }
        if (mLikeGameAdapter.getSelecteGame() == null){
            ToastUtils.showShort("请选择您的兴趣领域");
            return false;
        }
        return true;
    }

    private void startAipeiwan(){
        // The map carries only userName, birthday and sex (for example "1" for female). The
        // favourite game reaches the server through updateFavouriteGame in initLikeGameViews.
        Map<String ,String > input = new HashMap<>();
        input.put("userName",nike.getText().toString());
        input.put("birthday",birthday.getText().toString());
        input.put("sex",String.valueOf(selectedSex));
        Game selectedGame = mLikeGameAdapter.getSelecteGame();
        if (selectedGame != null){
            selectedGame.getGameId();
        }
        mPresenter.updateUserBasicInfo(input);
    }

    /**
     * The picker opens on today's date. The chosen date is written as yyyy-MM-dd, for example
     * 2000-03-05, which is the same pattern getBirthdayCalendar parses.
     */
    public void onBirthday(TextView view){
        //点击空白区域关闭键盘
        KeyboardUtil.hideKeyboard(this,this);
        //使用时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (birthday != null){
                    birthday.setText(TimeUtils.date2String(date,new SimpleDateFormat("yyyy-MM-dd")));
                }
            }
        }).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void initSexViews(){
        // Any other checked id leaves selectedSex unchanged.
        sex.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.sex_male){
                selectedSex = 0;
            }else if (checkedId == R.id.sex_female){
                selectedSex = 1;
            }
        });
    }

    private void initLikeGameViews(){
        mLikeGameAdapter = new LikeGameAdapter(R.layout.item_like_game_layout);
        // The games are shown three per row.
        likeGamesRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),3));
        likeGamesRecyclerView.setAdapter(mLikeGameAdapter);
        mLikeGameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The adapter records the tapped position first so that getSelecteGame returns it.
            // Every tap sends its own update request.
            mLikeGameAdapter.selectedGame(position);
            Game selectedGame = mLikeGameAdapter.getSelecteGame();
            if (selectedGame != null){
                mPresenter.updateFavouriteGame(selectedGame.getGameId());
            }
        });
    }

    /**
     * Builds a single-select calendar that starts at the given calendar's year and month, or at
     * 2010 and 1 when the calendar is null. Picking a date writes the picker's date string into
     * birthday and dismisses the passed dialog.
     */
    private DatePicker getDatePicker(Calendar calendar,AlertDialog dia){
        DatePicker dialog = new DatePicker(getApplicationContext());
        dialog.setHolidayDisplay(false);
        dialog.setFestivalDisplay(false);
        // 初始显示的年月
        if (calendar != null){
            dialog.setDate(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH));
        }else {
            dialog.setDate(2010, 1);
        }
        // 单选模式
        dialog.setMode(DPMode.SINGLE);
        dialog.setOnDatePickedListener(date -> {
            if (birthday != null){
                birthday.setText(date);
            }
            dia.dismiss();
        });
        return dialog;
    }

    /**
     * Returns null for empty text, which makes getDatePicker use its default month. Otherwise it
     * parses the text with the yyyy-MM-dd pattern that onBirthday writes.
     */
    private Calendar getBirthdayCalendar(TextView view){
        Calendar calendar = null;
        if (!StringUtils.isEmpty(view.getText())){
            Date date = TimeUtils.string2Date(view.getText().toString(),new SimpleDateFormat("yyyy-MM-dd"));
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        return calendar;
    }


}
