/*
 * Screen where a user applies for a skill qualification in one game, then waits for review.
 * initData reads the Game from the intent and asks the presenter for that game's rank data,
 * labels, tab list, voice features and price range. The View callbacks store those results in
 * shared fields (allLabelMap, priceSection, mGodVoice, isTag) that checkParams and
 * getRequestParameters2 read later, so a submit made before a callback arrives uses that field's
 * default. Picker and recorder results come back through onActivityResult as paths and flags.
 * submit validates them, shows a loading dialog and passes everything to qualificationInfo2. On
 * success the form is swapped for the reviewing panel and the step view moves forward.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.google.gson.Gson;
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
import com.selvolix.aipeiwan.core.ArouterUrlConstant;
import com.selvolix.aipeiwan.core.mvp.model.entity.Game;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameDuan;
import com.selvolix.aipeiwan.core.mvp.model.entity.GameTabList;
import com.selvolix.aipeiwan.core.mvp.model.entity.GodVoice;
import com.selvolix.aipeiwan.core.mvp.model.entity.RequstTag;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.util.RequestParameter;
import com.selvolix.aipeiwan.core.util.TimeUtils;
import com.selvolix.aipeiwan.core.widget.LoadingDialog;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.app.MineContains;
import com.selvolix.aipeiwan.mine.di.component.DaggerQualificationInfoComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.QualificationInfoContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.MyGame;
import com.selvolix.aipeiwan.mine.mvp.model.entity.PriceSection;
import com.selvolix.aipeiwan.mine.mvp.presenter.QualificationPresenter;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.TabAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.SpinnerTextFormatter;

@Route(path = ArouterUrlConstant.QUALIFICATIONINFOACTIVITY)

public class QualificationInfoActivity extends BaseAipeiwanActivity<QualificationPresenter> implements QualificationInfoContract.View, IAudioPlayListener {

    @BindView(R.id.step_view_qualification)
    StepView stepView;
    @BindView(R.id.qualification_god_message)
    NestedScrollView mGodQualificationMessage;
    @BindView(R.id.god_reviewing)
    LinearLayout mGodReviewing;
    @BindView(R.id.qualification_voice_play)
    ImageView mQualificationVoicePlay;
    @BindView(R.id.qualification_voice_record)
    ImageView mQualificationVoiceRecord;
    @BindView(R.id.tv_qualification_desc_input)
    EditText mDescInputQualification;
    @BindView(R.id.iv_god_header)
    ImageView mImageGodHeader;
    @BindView(R.id.iv_qualification_duan)
    ImageView mImageQualificationDuan;
    @BindView(R.id.rv_qualification)
    RecyclerView recyclerView;
    @BindView(R.id.tv_btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.spinner_qualification_voice)
    NiceSpinner mSpinnerQualificationVoice;
    @BindView(R.id.qualification_god_reviewing_go_main)
    TextView mGoMain;
    @BindView(R.id.game_label_group)
    TagGroup gameLabelGroup;

    /**
     * ARouter autowiring fills this from the "mGame" extra, but fetchQualificationData overwrites
     * it with the "PARCELABLE_GAME" extra, so that key decides which game the screen uses.
     */
    @Autowired
    public Game mGame;

    ImageLoader mImageLoader;
    /**
     * Copied from mGame in fetchQualificationData and sent as "gameId" with every presenter
     * request and both parameter lists.
     */
    private String gameId;
    private LoadingDialog loadingDialog;
    private List<String> steps = new ArrayList<>();

    /**
     * Set from the non-cropping picker's result; checkParams requires it once a description has
     * been entered.
     */
    private String duanImagePath;
    /**
     * Holds the cropped path from the portrait picker, not the original image path.
     */
    private String godHeaderImagePath;
    /**
     * One fixed file in the app's internal cache: the recorder writes it, playback reads it and
     * submit uploads it, so each new recording replaces the last.
     */
    private String godVoicePath = PathUtils.getInternalAppCachePath() + "/godQuq_Voice.wav";

    /**
     * Starts false, so a file left at godVoicePath from an earlier session is not counted until a
     * recorder result comes back and the file is found.
     */
    private boolean godVoiceRecorded = false;
    /**
     * Changed only by the IAudioPlayListener callbacks; the play button reads it to choose between
     * stopping and starting.
     */
    private boolean godVoicePlaying = false;

    private int duanId = -1;


    /**
     * Maps label name to label id, from onGameLabelSuccess; tags enter gameLabelGroup only from
     * this map's keys, so every checked tag has an entry.
     */
    private Map<String, Integer> allLabelMap;
    /**
     * dictValue of the spinner item the user picked; stays null until a selection is made, and
     * getRequestParameters2 then falls back to the first voice.
     */
    private String voiceId;
    private TabAdapter drawAdapter;
    @BindView(R.id.et_price)
    EditText etPrice;
    /**
     * True when onGetTabListSuccess gets an empty tab list, which lets checkParams skip the tag
     * check; false by default, so tags are required until that callback arrives.
     */
    private boolean isTag;
    /**
     * Null until onGetGamePriceSectionSuccess runs; while null, checkParams accepts any parseable
     * price.
     */
    PriceSection priceSection;

    /**
     * Each key becomes a RequstTag.oneName and its set of values, joined by commas, becomes
     * twoName in the "searchs" parameter; an empty map blocks submit unless isTag is true.
     */
    public Map<String, Set<String>> tagmap = new HashMap<>();

    /**
     * Starts empty so the default-voice fallback does nothing until onGetVoiceFeatureSuccess
     * supplies the list.
     */
    private List<GodVoice> mGodVoice = new ArrayList<>();

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component injects mPresenter into this activity; fetchQualificationData relies on it
        // being set before initData runs.
        DaggerQualificationInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);

        mImageLoader = appComponent.imageLoader();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker or recorder, leaves the stored paths
        // and flags unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://原图

                    // Only the first item is used; both pickers are opened in single-selection
                    // mode with a maximum of one.
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    if (list != null && list.size() > 0) {
                        duanImagePath = list.get(0).getPath();
                        displayDuanImage(duanImagePath);

                        // The image is displayed before this check, so an empty path still goes to
                        // the loader and is only logged.
                        if (TextUtils.isEmpty(duanImagePath)) {
                            Log.w(Tag, "路径为空");
                        }
                    }
                    break;
                // CHOOSE_GOD_HEADER_REQUEST comes from the head-portrait picker, which crops, so the
                // cropped path is used rather than getPath().
                case MineContains.CHOOSE_GOD_HEADER_REQUEST://裁剪

                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias != null && localMedias.size() > 0) {
                        godHeaderImagePath = localMedias.get(0).getCutPath();
                        displayGodHeaderImage(godHeaderImagePath);

                        if (TextUtils.isEmpty(godHeaderImagePath)) {
                            Log.w(Tag, "路径为空");
                        }
                    }
                    break;
                case MineContains.RECORDER_GOD_VOICE_REQUEST:
                    // The flag is recomputed from whether the file exists, so a recorder result
                    // that wrote no file resets it to false.
                    godVoiceRecorded = FileUtils.isFileExists(godVoicePath);
                    break;
            }
        }
    }

    // 显示大神头像
    private void displayGodHeaderImage(String imagePath) {
        // Loads the cropped portrait as a circle; the rank screenshot below is loaded without
        // isCircle.
        mImageLoader.loadImage(getApplicationContext(), ImageConfigImpl
                .builder()
                .url(imagePath)
                .isCircle(true)
                .imageView(mImageGodHeader)
                .build());
    }

    // 显示段位截图
    private void displayDuanImage(String imagePath) {
        mImageLoader.loadImage(getApplicationContext(), ImageConfigImpl
                .builder()
                .url(imagePath)
                .imageView(mImageQualificationDuan)
                .build());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qualification_info_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Labels and spinner formatters are set up before the requests go out. onGetTabListSuccess
        // writes to drawAdapter, which initRecyclerView only creates afterwards, so that result
        // must arrive asynchronously.
        initSetps();
        initLabelGroup();
        initGameVoiceSpinner();
        fetchQualificationData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        // Transparent 8dp dividers act only as spacing between list items.
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getApplicationContext())
                .color(ContextCompat.getColor(getApplicationContext(), R.color.transparent))
                .sizeResId(R.dimen.dimen_8dp)
                .build();

        recyclerView.addItemDecoration(decoration);
        drawAdapter = new TabAdapter(R.layout.item_qualification_layout);
        recyclerView.setAdapter(drawAdapter);
    }

    private void initLabelGroup() {
        gameLabelGroup.setMode(TagGroup.Mode.CHECKABLE);
    }

    private void fetchQualificationData() {

        // Reads a different extra key from the autowired one and replaces whatever autowiring put
        // in mGame.
        mGame = getIntent().getParcelableExtra("PARCELABLE_GAME");

        // Without a game no request is sent and the screen closes after the toast.
        if (mGame == null) {
            ToastUtils.showShort("技能选择错误，请退出后重新选择");
            finish();
        } else {

            gameId = mGame.getGameId();

            //根据gameid查询段位
            mPresenter.getGameDuanByGameId(gameId);

            //游戏标签
            mPresenter.getGameLabelByGameId(gameId);

            mPresenter.getOrderSearch(gameId);

            //获取声音特征
            mPresenter.getVoiceFeature();

            // The returned range sets the price hint and the bounds that checkParams enforces.
            mPresenter.getGamePriceSection(gameId);
        }

    }

    private void initGameVoiceSpinner() {
        // One formatter serves both the dropdown rows and the selected text, showing each
        // GodVoice's dictLabel.
        SpinnerTextFormatter spinnerTextFormatter = new SpinnerTextFormatter<GodVoice>() {
            @Override
            public Spannable format(GodVoice godVoice) {
                return new SpannableString(godVoice.getDictLabel());
            }
        };


        mSpinnerQualificationVoice.setSpinnerTextFormatter(spinnerTextFormatter);
        mSpinnerQualificationVoice.setSelectedTextFormatter(spinnerTextFormatter);

        mSpinnerQualificationVoice.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            GodVoice godVoice = (GodVoice) parent.getItemAtPosition(position);

            voiceId = godVoice.getDictValue();

        });
    }

    /**
     * Two steps; onQualificationSuccess advances one step, from the first to the second.
     */
    private void initSetps() {
        steps.add("技能认证");
        steps.add("客服审核");
        stepView.setSteps(steps);
    }

    @OnClick({R.id.qualification_god_reviewing_go_main})
    public void goMain(View view) {
        // Navigates by the literal route path rather than a constant from ArouterUrlConstant.
        ARouter.getInstance()
                .build("/app/HomeActivity")
                .navigation();
    }

    @OnClick(R.id.tv_btn_submit)
    public void submit(View view) {
        Log.w(Tag, new Gson().toJson(tagmap));
        if (checkParams()) {
            // Validation runs first, so its toasts still show on rapid taps; only the request
            // itself is guarded against a fast repeat click.
            if (TimeUtils.isFastClick()) {
                return;
            }
            // The dialog is dismissed in both onQualificationSuccess and onQualificationFailed.
            showDialog("请稍后", this);
            mPresenter.qualificationInfo2(getRequestParameters2(), duanImagePath, godVoicePath, godHeaderImagePath);
        }
    }

    public void showDialog(String text, Context context) {
        // Created lazily once and reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.showDialog(text);
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    /**
     * Checks run in a fixed order and stop at the first failure, which shows its own toast. For
     * example, with a range of 10 to 100, a price of 150 is rejected, the bounds 10 and 100
     * themselves pass, and "abc" fails parsing with an invalid-price toast.
     */
    private boolean checkParams() {
        if(!isTag) {
            if (tagmap.isEmpty()) {
                ToastUtils.showShort("请选择标签");
                return false;
            }
        }

        if (StringUtils.isEmpty(etPrice.getText().toString())) {
            ToastUtils.showShort("请选择价格");
            return false;
        }

        double price = 0;
        try {
            price = Double.valueOf(etPrice.getText().toString());
        } catch (Exception e) {
            ToastUtils.showShort("价格输入不合法");
            return false;
        }

        if (priceSection != null) {
            if (price < priceSection.minPrice || price > priceSection.maxPrice) {
                ToastUtils.showShort("价格不在范围内");
                return false;
            }
        }

        // The three attachments are checked only after a non-empty description; an empty
        // description fails before them.
        if (mDescInputQualification.getText() != null && mDescInputQualification.getText().length() > 0) {

            if (StringUtils.isEmpty(duanImagePath)) {
                ToastUtils.showShort("请添加段位图片");
                return false;
            }

            if (!godVoiceRecorded) {
                ToastUtils.showShort("请录制大神声音");
                return false;
            }

            if (StringUtils.isEmpty(godHeaderImagePath)) {
                ToastUtils.showShort("请选择大神头像");
                return false;
            }


        } else {
            ToastUtils.showShort("请填写技能描述");
            return false;
        }

        return true;
    }

    /**
     * Builds a flat parameter list: checked tags are mapped through allLabelMap and joined, so
     * tags with ids 3 and 7 give "3,7", in the checked set's iteration order.
     */
    private List<RequestParameter> getRequestParameters() {
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("gameId", String.valueOf(gameId)));

        params.add(new RequestParameter("duanId", String.valueOf(duanId)));

        Set<String> checkedTags = gameLabelGroup.getCheckedTags();

        List<Integer> integerList = new ArrayList<>();
        for (String checkedTag : checkedTags) {
            Integer integer = allLabelMap.get(checkedTag);
            integerList.add(integer);
        }

        String join = TextUtils.join(",", integerList);
        params.add(new RequestParameter("labelIds", join));

        params.add(new RequestParameter("price", etPrice.getText().toString()));

        params.add(new RequestParameter("skillDesc", mDescInputQualification.getText().toString()));

        //确认声音特征
        params.add(new RequestParameter("voice", voiceId));

        return params;
    }

    /**
     * Builds the list sent by submit: tags go as a JSON "searchs" array built from tagmap, not as
     * label ids.
     */
    private List<RequestParameter> getRequestParameters2() {
        List<RequestParameter> params = new ArrayList<>();
        params.add(new RequestParameter("gameId", String.valueOf(gameId)));

        Set<String> checkedTags = gameLabelGroup.getCheckedTags();

        List<Integer> integerList = new ArrayList<>();
        for (String checkedTag : checkedTags) {
            Integer integer = allLabelMap.get(checkedTag);
            integerList.add(integer);
        }

        List<RequstTag> searchs = new ArrayList<>();

        // For example, the key "A" with values {"x","y"} becomes {oneName:"A", twoName:"x,y"},
        // with value order taken from the set's iteration.
        for (Map.Entry<String, Set<String>> entry : tagmap.entrySet()) {
            RequstTag tag = new RequstTag();
            tag.oneName = entry.getKey();
            String join = TextUtils.join(",", entry.getValue());
            tag.twoName = join;
            searchs.add(tag);
        }

        Gson gson = new Gson();
        String js = gson.toJson(searchs);
        params.add(new RequestParameter("searchs", js));

        params.add(new RequestParameter("price", etPrice.getText().toString()));
        params.add(new RequestParameter("skillDesc", mDescInputQualification.getText().toString()));

        //若没选择声音特征则默认为第一个
        if (voiceId == null && !mGodVoice.isEmpty())
            voiceId =  mGodVoice.get(0).getDictValue();
        else if (StringUtils.isEmpty(voiceId) && !mGodVoice.isEmpty())
            voiceId = mGodVoice.get(0).getDictValue();

        params.add(new RequestParameter("voice", voiceId));

        return params;
    }

    @Override
    public void onGetGameByGameIdFailed(String message) {

    }

    @Override
    public void onGetGameByGameIdSuccess(MyGame game) {

    }

    @Override
    public void onGetGameDuanByGameIdSuccess(List<GameDuan> gameDuans) {

    }

    @Override
    public void onGetTabListFailed(String message) {

    }

    @Override
    public void onGetGamePriceSectionFailed(String message) {

    }

    @Override
    public void onGetVoiceFeatureSuccess(List<GodVoice> godVoices) {
        // Kept so getRequestParameters2 can default to the first voice.
        mGodVoice = godVoices;
        mSpinnerQualificationVoice.attachDataSource(godVoices);
    }

    @Override
    public void onGameLabelSuccess(Map<String, Integer> list) {
        // Tags appear in the map's key-set iteration order.
        allLabelMap = list;
        List<String> strings = new ArrayList<>(list.size());
        strings.addAll(list.keySet());
        gameLabelGroup.setTags(strings);
    }

    @Override
    public void onQualificationSuccess() {
        dismissDialog();
        ToastUtils.showShort("申请提交成功");
        // Hides the form and shows the reviewing panel with its go-home button.
        mGodReviewing.setVisibility(View.VISIBLE);
        mGodQualificationMessage.setVisibility(View.GONE);
        stepView.go(stepView.getCurrentStep() + 1, true);
    }

    @Override
    public void onQualificationFailed(String message) {
        // Only the dialog is closed; the failure message is not shown here, and the form stays
        // open for another submit.
        dismissDialog();
    }

    @Override
    public void onGetTabListSuccess(GameTabList list) {
        drawAdapter.setNewData(list.mapList);
        // An empty tab list switches off the tag requirement in checkParams; a non-empty one
        // switches it back on.
        if (list.mapList.size() == 0) {
            isTag = true;
        } else {
            isTag = false;
        }

    }

    @Override
    public void onGetGamePriceSectionSuccess(PriceSection section) {
        priceSection = section;

        // The casts truncate, so a range of 10.5 to 99.9 shows as "10-99", while checkParams
        // compares against the unrounded 10.5 and 99.9.
        etPrice.setHint((int) priceSection.minPrice + "-" + (int) priceSection.maxPrice);

    }


    @Override
    public void onGetOrderSearch2Failed(String msg) {

    }

    @Override
    public void onGetOrderSearch2Success(GameTabList tabList) {

    }

    @OnClick(R.id.qualification_voice_play)
    public void qualificationVoicePlay(View view) {
        checkPermission(this);

        // Without a confirmed recording, the dialog offers to open the recorder instead of
        // playing.
        if (!godVoiceRecorded) {
            EnsureDialog ensureDialog = new EnsureDialog();
            ensureDialog.message("大神声音未录制，是否去录制您的声音？")
                    .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.app_color_blue), (dialog, which, extra) -> {
                        dialog.dismiss();
                        qualificationVoiceRecord(mQualificationVoiceRecord);
                    });
            ensureDialog.showInActivity(QualificationInfoActivity.this);
            return;
        }


        // godVoicePlaying changes only when the player calls onStart, onStop or onComplete, not
        // here.
        if (godVoicePlaying) {
            AudioPlayManager.getInstance().stopPlay();
        } else {
            AudioPlayManager.getInstance().startPlay(getApplicationContext(), UriUtils.file2Uri(new File(godVoicePath)), QualificationInfoActivity.this);
        }

    }

    @OnClick(R.id.qualification_voice_record)
    public void qualificationVoiceRecord(View view) {
        // If RECORD_AUDIO is not yet granted, only the permission request appears and the user
        // must tap again after granting.
        if (checkPermission(this)) {
            // The recorder writes to godVoicePath and returns under RECORDER_GOD_VOICE_REQUEST;
            // with auto-start off, the user starts recording on the recorder screen.
            AndroidAudioRecorder.with(QualificationInfoActivity.this)
                    // Required
                    .setFilePath(godVoicePath)
                    .setColor(ContextCompat.getColor(QualificationInfoActivity.this, R.color.colorPrimary))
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
    }


    /**
     * 权限检查
     */
    public static boolean checkPermission(Activity activity) {
        // Below Android M, permissions are granted at install, so this returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsList = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(TUIKit.getAppContext(), Manifest.permission.RECORD_AUDIO) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);

            }
            // Requests with code 410, which onRequestPermissionsResult handles; returning false
            // tells the caller not to proceed yet.
            if (permissionsList.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissionsList.toArray(new String[1]),
                        410);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, such as after an interrupted request, goes straight to the
        // superclass.
        if (grantResults.length == 0) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        switch (requestCode) {
            case 410:
                // Only the first result is read, matching the single permission that
                // checkPermission requests.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastLongMessage("未全部授权，部分功能可能无法使用！");
                } else {
                    FileUtil.initPath();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @OnClick({R.id.god_header})
    public void onUpdateGodHeaderImage(ImageView v) {
        // The portrait picker crops to a 1:1 ratio with a circular overlay, so its result is read
        // with getCutPath.
        PictureSelector.create(QualificationInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/mmpl")//自定义相机保存文件路径
                .compress(true)
                .isGif(false)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .forResult(MineContains.CHOOSE_GOD_HEADER_REQUEST);
    }

    @OnClick({R.id.qualification_duan_book})
    public void onUpdateDuanImage(ImageView v) {
        // The rank screenshot picker does not crop, so its result is read with getPath.
        PictureSelector.create(QualificationInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)//图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)
                .setOutputCameraPath("/mmpl")//自定义相机保存文件路径
                .compress(true)
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onStart(Uri uri) {
        // The null check guards against a callback arriving when the view is not bound.
        godVoicePlaying = true;
        if (mQualificationVoicePlay != null) {
            mQualificationVoicePlay.setImageResource(R.drawable.ic_blue_pause);
        }
    }

    @Override
    public void onStop(Uri uri) {
        godVoicePlaying = false;
        if (mQualificationVoicePlay != null) {
            mQualificationVoicePlay.setImageResource(R.drawable.ic_blue_play);
        }
    }

    @Override
    public void onComplete(Uri uri) {
        // Completion resets the play state and icon the same way a stop does.
        godVoicePlaying = false;
        if (mQualificationVoicePlay != null) {
            mQualificationVoicePlay.setImageResource(R.drawable.ic_blue_play);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    protected void onDestroy() {
        // Stops playback before teardown so audio does not go on after the screen closes.
        if (godVoicePlaying) {
            AudioPlayManager.getInstance().stopPlay();
        }
        super.onDestroy();
    }

}
