/*
 * Edits an existing skill qualification. It reads a God record passed as JSON in the intent,
 * prefills price, description, header and skill images and the saved voice choice, lets the user
 * change them, and submits the result through the presenter. initData asks the presenter for the
 * game's price range, search tabs and voice options, and the matching on...Success callbacks fill
 * the price hint, the tab adapter and the voice list. Picked images and the recorded voice file
 * come back from the picker and recorder through onActivityResult and are held in fields until
 * submit. submit validates with checkParams, shows a loading dialog and calls updateGod2; the
 * success or failure callback dismisses the dialog, and on success the screen also posts an
 * update_god event and closes. Voice playback goes through AudioPlayManager, whose listener
 * callbacks keep godVoicePlaying in step with the play button.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.light.android.taggroup.TagGroup;
import com.lqr.audio.AudioPlayManager;
import com.lqr.audio.IAudioPlayListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuhart.stepview.StepView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.God;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoice;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.RequestParameter;
import com.selvolix.aipeiwan.core.util.TimeUtils;
import com.selvolix.aipeiwan.core.widget.LoadingDialog;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.R2;
import com.selvolix.aipeiwan.mine.app.MineContains;
import com.selvolix.aipeiwan.mine.di.component.DaggerQualificationInfoComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyGame;
import com.selvolix.aipeiwan.mine.mvp.model.entity.PriceSection;
import com.selvolix.aipeiwan.mine.mvp.presenter.QualificationPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.SelectTabAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class QualificationInfoModfiyActivity extends BaseAipeiwanActivity<QualificationPresenter> implements QualificationInfoContract.View, IAudioPlayListener {

    @BindView(R2.id.step_view)
    StepView stepView;
    @BindView(R2.id.m_image_god_header)
    ImageView mImageGodHeader;
    @BindView(R2.id.m_qualification_voice_play)
    ImageView mQualificationVoicePlay;
    @BindView(R2.id.m_qualification_voice_record)
    ImageView mQualificationVoiceRecord;
    @BindView(R2.id.game_label_group)
    TagGroup gameLabelGroup;
    @BindView(R2.id.desc_input_qualification)
    EditText mDescInputQualification;
    @BindView(R2.id.image_qualification_duan)
    ImageView mImageQualificationDuan;
    @BindView(R2.id.god_qualification_message)
    NestedScrollView mGodQualificationMessage;
    @BindView(R2.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R2.id.god_reviewing)
    LinearLayout mGodReviewing;
    @BindView(R2.id.et_price)
    EditText etPrice;
    @BindView(R2.id.rv_voice)
    RecyclerView rvVoice;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.goMain)
    TextView mGoMain;
    private List<String> steps = new ArrayList<>();

    ImageLoader mImageLoader;
    /**
     * Fixed cache file that the recorder writes to. checkParams, getVoicePath and
     * getStringVoicePath treat a new voice as present only when this file exists.
     */
    private String godVoicePath = PathUtils.getInternalAppCachePath() + "/godVoice.mp3";
    /**
     * Set only after the recorder returns RESULT_OK, from whether the file exists.
     * qualificationVoicePlay uses it together with the server voice path to decide whether there
     * is anything to play.
     */
    private boolean godVoiceRecorded = false;

    /**
     * Null until a header is picked and cropped, and passed to updateGod2 as is, so an unchanged
     * header reaches it as null.
     */
    private String godHeaderImagePath;
    private boolean godVoicePlaying = false;

    /**
     * Null until a new skill image is picked, and passed to updateGod2 as is, so an unchanged
     * image reaches it as null.
     */
    private String duanImagePath;
    /**
     * Read only by getRequestParameters, which sends it as the string -1 while it is unchanged.
     */
    private int duanId = -1;
    private String gameId;
    /**
     * Null until the price range response arrives; checkParams skips the range check while it is
     * null.
     */
    PriceSection priceSection;


    /**
     * Maps label name to id, filled by onGameLabelSuccess. getRequestParameters uses it to turn
     * checked tag names back into ids.
     */
    private Map<String, Integer> allLabelMap;
    private LoadingDialog tipDialog;
    private God god;
    /**
     * Starts as the god's saved voice value and is replaced by the dictValue of a clicked voice
     * option. VoiceAdapter also reads it to mark the saved option as checked.
     */
    private String voiceId;
    private VoiceAdapter voiceAdapter;
    private SelectTabAdapter drawAdapter;
    /**
     * Maps a category name to its selected values. This class only reads it, in submit's log and
     * in getRequestParameters2.
     */
    public Map<String, Set<String>> tagmap = new HashMap<>();
    /**
     * Holds the same list object the voice adapter shows, so a click position indexes the matching
     * item.
     */
    private List<GodVoice> mGodVoice = new ArrayList();




    /**
     * Builds the Dagger component from the app component and this view and injects the presenter.
     * It also keeps the app image loader, which displayGodHeaderImage and displayDuanImage use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerQualificationInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The three codes match the forResult/setRequestCode calls in onUpdateDuanImage,
            // onUpdateGodHeaderImage and qualificationVoiceRecord. Only the first picked item is
            // used.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    duanImagePath = selectList.get(0).getPath();
                    displayDuanImage(duanImagePath);
                }
            } else if (requestCode == MineContains.CHOOSE_GOD_HEADER_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    godHeaderImagePath = selectList.get(0).getCutPath();
                    displayGodHeaderImage(godHeaderImagePath);
                }
            } else if (requestCode == MineContains.RECORDER_GOD_VOICE_REQUEST) {
                godVoiceRecorded = FileUtils.isFileExists(godVoicePath);
            }
        }
    }

    /**
     * Loads either a local path or a remote URL into the header view, cropped to a circle.
     */
    private void displayGodHeaderImage(String path) {
        mImageLoader.loadImage(getApplicationContext(), ImageConfigImpl.builder()
                .url(path)
                .isCircle(true)
                .imageView(mImageGodHeader)
                .build());
    }

    private void displayDuanImage(String path) {
        mImageLoader.loadImage(getApplicationContext(), ImageConfigImpl.builder()
                .url(path)
                .imageView(mImageQualificationDuan)
                .build());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_qualification_info_modfiy_layout;
    }

    /**
     * Sets the toolbar title from the game name. It dereferences god, so initData must have parsed
     * it first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(com.selvolix.aipeiwan.core.R.id.toolbar_title)).setText(god.getGameName());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On a fresh start, deletes any recording left from an earlier visit, because a file that
        // exists is taken as a new voice to upload. After a restore the file is kept.
        if (savedInstanceState == null) {
            new File(godVoicePath).delete();
        }
        // The intent must carry a God serialized as JSON under this key, because every later step
        // reads god.
        String json = getIntent().getStringExtra("PARCELABLE_GAME");
        god = new Gson().fromJson(json, new TypeToken<God>() {
        }.getType());
        gameId = god.getGameId();
        voiceId = god.getVoice();
        // The price is truncated to a whole number for display, so 25.9 shows as 25.
        etPrice.setText("" + (int) god.getPrice());

        // Shows the saved skill image URL while duanImagePath stays null, so only a newly picked
        // image is sent.
        Glide.with(this).load(god.getSkillPhotopath()).into(mImageQualificationDuan);
        displayGodHeaderImage(god.getHeadPhotopath());
        mDescInputQualification.setText(god.getSkillDesc());

        ((QualificationPresenter) mPresenter).getGamePriceSection(gameId);
        initLabelGroup();
        initRecyclerViewt();
        // Requests the search tabs and the voice options; their callbacks fill drawAdapter and
        // voiceAdapter.
        fetchQualificationData();
        initRecyclerView();
    }

    /**
     * Sets up the tab list with a transparent 8dp gap between rows. initData calls this after
     * initRecyclerViewt, so this linear layout manager is the one recyclerView keeps.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        HorizontalDividerItemDecoration divider = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();
        recyclerView.addItemDecoration(divider);
        drawAdapter = new SelectTabAdapter(R.layout.item_commontag_layout);
        recyclerView.setAdapter(drawAdapter);
    }

    private void initLabelGroup() {
        gameLabelGroup.setMode(TagGroup.Mode.CHECKABLE);
    }

    private void fetchQualificationData() {
        ((QualificationPresenter) mPresenter).getOrderSearch2(gameId);
        ((QualificationPresenter) mPresenter).getVoiceFeature();
    }

    /**
     * Builds the single-choice voice list. The grid manager set on recyclerView here is replaced
     * later by initRecyclerView.
     */
    private void initRecyclerViewt() {
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));

        rvVoice.setNestedScrollingEnabled(false);
        rvVoice.setLayoutManager(new LinearLayoutManager(this));
        voiceAdapter = new VoiceAdapter(R.layout.item_voice_tag_layout);

        rvVoice.setAdapter(voiceAdapter);

        // Clears every option's checked flag, checks the clicked one and stores its value in
        // voiceId, then redraws all rows so only one stays checked. For example, clicking position
        // 2 leaves only mGodVoice.get(2) checked and sets voiceId to its dictValue.
        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (GodVoice godVoice1 : mGodVoice) {
                    godVoice1.setChecked(false);
                }

                mGodVoice.get(position).setChecked(true);
                voiceId = mGodVoice.get(position).getDictValue();
                voiceAdapter.notifyDataSetChanged();

            }
        });

    }

    private void initSetps() {
        steps.add("技能认证");
        steps.add("客服审核");
        stepView.setSteps(steps);
    }


    /**
     * Binds each voice option to a checkbox labelled with its dictLabel.
     */
    private class VoiceAdapter extends BaseQuickAdapter<GodVoice, BaseViewHolder> {

        public VoiceAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GodVoice item) {
            CheckBox checkBox = helper.getView(R.id.voice_check);
            checkBox.setText(item.getDictLabel());
            if (item.isChecked()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // Also checks the option whose value equals voiceId, so the saved voice shows as
            // chosen before any click even though no item flag is set. This check can only turn a
            // box on, never off.
            if (item.getDictValue().equals(voiceId)){
                checkBox.setChecked(true);
            }

        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean isShowBacking() {
        return true;
    }

    /**
     * Opens the home screen through its ARouter path without finishing this screen.
     */
    public void goMain(View view) {
        ARouter.getInstance().build("/app/HomeActivity").navigation();
    }

    /**
     * Logs the selected tags, then stops on invalid input or a repeated tap; isFastClick only runs
     * once checkParams passes. The loading dialog stays up until onQualificationSuccess or
     * onQualificationFailed dismisses it.
     */
    public void submit(View view) {
        Log.w(Tag, new Gson().toJson(tagmap));
        if (!checkParams() || TimeUtils.isFastClick()) {
            return;
        }
        showDialog("请稍后", this);
        ((QualificationPresenter) mPresenter).updateGod2(getRequestParameters2(), duanImagePath, getStringVoicePath(), godHeaderImagePath);
    }

    /**
     * Checks, in this order, that a price is present, that it is numeric, that it lies within the
     * loaded range, that a description is filled in and that a voice is available. It shows a
     * toast for the first failure and returns false.
     */
    private boolean checkParams() {
        if (StringUtils.isEmpty(etPrice.getText().toString())) {
            ToastUtils.showShort("请选择价格");
            return false;
        }
        double price;
        try {
            price = Double.valueOf(etPrice.getText().toString());
        } catch (Exception e) {
            ToastUtils.showShort("价格输入不合法");
            return false;
        }


        // Both bounds are inclusive: with a range of 10 to 50, a price of 50 passes and 60 fails.
        if (priceSection != null && (price < priceSection.minPrice || price > priceSection.maxPrice)) {
            ToastUtils.showShort("价格不在范围内");
            return false;
        }

        if (mDescInputQualification.getText() == null || mDescInputQualification.getText().length() <= 0) {
            ToastUtils.showShort("请填写技能描述");
            return false;
        } else {
            File f = new File(godVoicePath);
            // A voice counts as available if the god already has a server voice path or a new
            // recording file exists.
            if (StringUtils.isEmpty(god.getSkillVoicepath()) && !f.exists()) {
                ToastUtils.showShort("请上传");
                return false;
            }

        }
        return true;
    }

    /**
     * Builds parameters for the game, the duan, the checked labels (names mapped to ids through
     * allLabelMap and joined with commas), the price, the description and the voice.
     */
    private List<RequestParameter> getRequestParameters() {
        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("gameId", String.valueOf(gameId)));
        requestParameters.add(new RequestParameter("duanId", String.valueOf(duanId)));

        Set<String> selectLabels = gameLabelGroup.getCheckedTags();
        List<Integer> labelIds = new ArrayList<>();

        for (String labelName : selectLabels) {
            labelIds.add(allLabelMap.get(labelName));
        }

        requestParameters.add(new RequestParameter("labelIds", TextUtils.join(",", labelIds)));
        requestParameters.add(new RequestParameter("price", etPrice.getText().toString()));
        requestParameters.add(new RequestParameter("skillDesc", mDescInputQualification.getText().toString()));
        requestParameters.add(new RequestParameter("voice", voiceId));
        return requestParameters;
    }

    /**
     * Builds the update request: godId, the selected tags as JSON under searchs, and the price,
     * description and voice value as entered.
     */
    private List<RequestParameter> getRequestParameters2() {

        List<RequestParameter> requestParameters = new ArrayList<>();
        requestParameters.add(new RequestParameter("godId", String.valueOf(god.getGodId())));
        List<RequstTag> requstTags = new ArrayList<>();
        if (tagmap != null) {
            // Creates one RequstTag per map entry. For example, a key Area with values A and B
            // becomes oneName Area and twoName A,B, in the set's iteration order.
            for (Map.Entry<String, Set<String>> entry : tagmap.entrySet()) {
                RequstTag requstTag = new RequstTag();
                requstTag.oneName = entry.getKey();
                requstTag.twoName = TextUtils.join(",", entry.getValue());
                requstTags.add(requstTag);
            }
        }
        String json2 = new Gson().toJson(requstTags);
        requestParameters.add(new RequestParameter("searchs", json2));
        requestParameters.add(new RequestParameter("price", etPrice.getText().toString()));
        requestParameters.add(new RequestParameter("skillDesc", mDescInputQualification.getText().toString()));
        requestParameters.add(new RequestParameter("voice", voiceId));
        return requestParameters;
    }

    @Override
    public void onGetVoiceFeatureSuccess(List<GodVoice> data) {
        mGodVoice = data;

        voiceAdapter.setNewData(data);
    }

    /**
     * Shows every label name as a checkable tag and keeps the map for turning checked names back
     * into ids.
     */
    @Override
    public void onGameLabelSuccess(Map<String, Integer> allLabels) {
        allLabelMap = allLabels;
        List<String> tags = new ArrayList<>(allLabels.size());
        tags.addAll(allLabels.keySet());
        gameLabelGroup.setTags(tags);
    }

    /**
     * Posts an update_god event under the tag update_god for subscribers registered on that tag,
     * then dismisses the dialog and closes the screen.
     */
    @Override
    public void onQualificationSuccess() {
        ToastUtils.showShort("修改成功");
        EventBus.getDefault().post( "update_god","update_god");
        dismissDialog();
        finish();
    }

    /**
     * Only dismisses the dialog; the screen stays open with the entered values.
     */
    @Override
    public void onQualificationFailed(String msg) {
        dismissDialog();
    }

    @Override
    public void onGetGameDuanByGameIdSuccess(List<GameDuan> data) {

    }

    @Override
    public void onGetGameByGameIdFailed(String msg) {

    }

    @Override
    public void onGetGameByGameIdSuccess(MyGame gameDetail) {

    }

    /**
     * Stores the range for checkParams and shows it as the price hint in the form min-max.
     */
    @Override
    public void onGetGamePriceSectionSuccess(PriceSection data) {
        priceSection = data;
        etPrice.setHint(priceSection.minPrice + "-" + priceSection.maxPrice);
    }

    @Override
    public void onGetGamePriceSectionFailed(String error) {

    }

    /**
     * Fills the tab list with the game's tabs and gives the adapter the god's saved search list.
     */
    @Override
    public void onGetOrderSearch2Success(GameTabList data) {
        drawAdapter.setNewData(data.mapList);
        drawAdapter.setSearcList(god.getSearchList());
    }

    @Override
    public void onGetOrderSearch2Failed(String error) {

    }

    @Override
    public void onGetTabListSuccess(GameTabList data) {

    }

    @Override
    public void onGetTabListFailed(String error) {

    }

    /**
     * Requests microphone permission without waiting for the answer. With neither a server voice
     * nor a recording, it offers to open the recorder; otherwise it toggles playback based on
     * godVoicePlaying, preferring the local recording over the server voice.
     */
    public void qualificationVoicePlay(View view) {
        checkPermission(this);
        if (TextUtils.isEmpty(god.getSkillVoicepath()) && !godVoiceRecorded) {
            EnsureDialog ensureDialog = new EnsureDialog();
            ((EnsureDialog) ensureDialog.message("大神声音未录制，是否去录制您的声音？"))
                    .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.app_color_blue), (dialog, which, data1) -> {
                        dialog.dismiss();
                        qualificationVoiceRecord(mQualificationVoiceRecord);
                    });
            ensureDialog.showInActivity(this);
            return;
        }
        if (godVoicePlaying) {
            AudioPlayManager.getInstance().stopPlay();
        } else {
            AudioPlayManager.getInstance().startPlay(getApplicationContext(), getVoicePath(), this);
        }


    }

    /**
     * On Android 6 and later, requests RECORD_AUDIO under request code 410 and returns false if it
     * is not yet granted; otherwise returns true. The user's answer arrives in
     * onRequestPermissionsResult.
     */
    public static boolean checkPermission(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(context,
                        permissions.toArray(new String[1]),
                        410);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, is passed to the superclass
        // untouched.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        switch (requestCode) {

            case 410:
                // Reads only the first result, which matches the single permission requested.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                } else {
                    FileUtil.initPath();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Returns the local recording as a file URI when it exists, and otherwise falls back to the
     * god's saved voice URL.
     */
    private Uri getVoicePath() {
        File f = new File(godVoicePath);
        if (f.exists()) {
            return UriUtils.file2Uri(f);
        } else {
            return Uri.parse(god.getSkillVoicepath());
        }
    }

    /**
     * Returns the recording path for upload, or an empty string when no new recording exists.
     */
    private String getStringVoicePath() {
        File f = new File(godVoicePath);
        if (f.exists()) {
            return godVoicePath;
        } else {
            return "";
        }
    }

    /**
     * Opens the recorder writing stereo 48 kHz audio from the microphone to godVoicePath, waiting
     * for the user to start. Its result comes back to onActivityResult under
     * RECORDER_GOD_VOICE_REQUEST.
     */
    public void qualificationVoiceRecord(View view) {
        AndroidAudioRecorder.with(this)
                // Required
                .setFilePath(godVoicePath)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRequestCode(MineContains.RECORDER_GOD_VOICE_REQUEST)
                // Optional
                .setSource(AudioSource.MIC)
                .setChannel(AudioChannel.STEREO)
                .setSampleRate(AudioSampleRate.HZ_48000)
                .setAutoStart(false)
                .setKeepDisplayOn(true)
                // Start recording
                .record();
    }

    public void onUpdateGodHeaderImage(ImageView view) {
        // Single image with a 1:1 crop under a circular mask for the round header. The result
        // returns under CHOOSE_GOD_HEADER_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).minSelectNum(1)
                .imageSpanCount(4).selectionMode(1).previewImage(true).previewVideo(false).enablePreviewAudio(false)
                .isCamera(true).imageFormat(".png").isZoomAnim(true).sizeMultiplier(0.5f).setOutputCameraPath("/mmpl")
                .compress(true).isGif(false).enableCrop(true).withAspectRatio(1, 1).circleDimmedLayer(true)
                .forResult(MineContains.CHOOSE_GOD_HEADER_REQUEST);
    }

    public void onUpdateDuanImage(ImageView view) {
        // Same picker without cropping, so onActivityResult reads getPath. The result returns
        // under CHOOSE_REQUEST.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).minSelectNum(1)
                .imageSpanCount(4).selectionMode(1).previewImage(true).previewVideo(false).enablePreviewAudio(false)
                .isCamera(true).imageFormat(".png").isZoomAnim(true).sizeMultiplier(0.5f).setOutputCameraPath("/mmpl")
                .compress(true).isGif(false).forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * onStart, onStop and onComplete keep godVoicePlaying in step with the player and swap the
     * button icon; the null check covers an unbound view.
     */
    @Override
    public void onStart(Uri currentPlayUri) {
        godVoicePlaying = true;
        if (mQualificationVoicePlay != null) {
            mQualificationVoicePlay.setImageResource(R.drawable.ic_blue_pause);
        }
    }

    @Override
    public void onStop(Uri currentPlayUri) {
        godVoicePlaying = false;
        if (mQualificationVoicePlay != null) {
            mQualificationVoicePlay.setImageResource(R.drawable.ic_blue_play);
        }
    }

    @Override
    public void onComplete(Uri currentPlayUri) {
        godVoicePlaying = false;
        if (mQualificationVoicePlay != null) {
            mQualificationVoicePlay.setImageResource(R.drawable.ic_blue_play);
        }
    }

    /**
     * Stops playback that is still running, because this activity was registered as the player's
     * listener.
     */
    @Override
    protected void onDestroy() {
        if (godVoicePlaying) {
            AudioPlayManager.getInstance().stopPlay();
        }
        super.onDestroy();
    }

    /**
     * Creates one LoadingDialog on first use and reuses it for later submits.
     */
    public void showDialog(String des, Context context) {
        if (tipDialog == null) {
            tipDialog = new LoadingDialog(context);
        }
        tipDialog.showDialog(des);
    }

    /**
     * Dismisses only when the dialog exists and is showing, so a failure callback before any
     * submit does nothing.
     */
    public void dismissDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
