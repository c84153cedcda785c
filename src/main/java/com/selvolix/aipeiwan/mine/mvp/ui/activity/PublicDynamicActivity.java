/*
 * Lets a user write a post, counted against a limit of 300 characters, and attach either up to
 * nine images or one trimmed video, then publishes it through the presenter. Picked media arrive
 * in onActivityResult or, for a trimmed video, in call(). Both rebuild imageShowPickers, which
 * feeds the grid, and selectedLocalMedia, which preselects items when the picker reopens, and both
 * set isVideo. toPublic branches on isVideo: images go straight to the presenter, while a video is
 * first uploaded with a cover frame to the VOD service and then published with the returned video
 * id. The loading dialog covers the whole publish and is closed by the presenter's success or
 * failure callback or by an upload failure.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.User;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfo;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageLoader;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerBean;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerListener;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerView;
import com.selvolix.aipeiwan.core.widgets.video.sts.StsInfoManager;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.di.component.DaggerPublicDynamicComponent;
import com.selvolix.aipeiwan.mine.mvp.contract.PublicDynamicContract;
import com.selvolix.aipeiwan.mine.mvp.model.entity.ImageShowPicker;
import com.selvolix.aipeiwan.mine.mvp.presenter.PublicDynamicPresenter;
import com.selvolix.aipeiwan.mine.video.VideoTrimmerActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import iknow.android.utils.BaseUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import nl.bravobit.ffmpeg.FFmpeg;

public class PublicDynamicActivity extends BaseAipeiwanActivity<PublicDynamicPresenter> implements PublicDynamicContract.View {
    /**
     * Set to the newest instance in initView. It is public and static, so code outside this class
     * can reach the live activity, for example to call call().
     */
    public static PublicDynamicActivity instance;
    public static final int MAX_IMAGE_COUNT = 9;
    public static final int MAX_TEXT_COUNT = 300;
    /**
     * Latest text of the detail editor, kept by editTextDetailChange. It is null until the first
     * edit, and toPublic treats that as empty.
     */
    private String publicDetail;
    /**
     * True while the text length is at least MAX_TEXT_COUNT.
     */
    private boolean islMaxCount;
    @BindView(R.id.id_editor_detail_font_count)
    TextView idEditorDetailFontCount;
    @BindView(R.id.it_picker_view)
    ImageShowPickerView imageShowPickerView;
    /**
     * Media chosen in the picker, kept parallel to imageShowPickers: onActivityResult and call()
     * replace both, and a grid deletion removes the matching entries. It is passed back to the
     * picker as its preselection, so reopening the picker shows the current choice.
     */
    private List<LocalMedia> selectedLocalMedia;
    /**
     * Grid items, one per chosen medium, each holding the compressed path when there is one and
     * the original path otherwise. For images this list is what the presenter publishes; for a
     * video its only item supplies the upload path.
     */
    private List<ImageShowPicker> imageShowPickers = new ArrayList<>();
    @BindView(R.id.btn_public)
    TextView btnPublic;
    private KProgressHUD loadingDialog;
    User mUser;
    UserInfo userInfo;

    /**
     * True only when the selection is a single trimmed video from call(). Any new image result or
     * grid deletion sets it back to false, and toPublic chooses its publish path by it.
     */
    private boolean isVideo = false;
    private String TAG = "wk";

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPublicDynamicComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Replaced on every creation of this activity.
        instance = this;
        BaseUtils.init(getApplicationContext());
        FFmpeg fFmpeg = FFmpeg.getInstance(this);
        // An unsupported CPU is only logged; the screen still opens.
        if (!fFmpeg.isSupported()) {
            Log.e("ZApplication", "Android cup arch not supported!");
        }
        return R.layout.activity_public_dynamic_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The stored user JSON gates the whole setup. When it is missing, empty or the empty
        // object "{}", neither the grid listener nor the loading dialog is created.
        String userInfoStr = SPUtils.getInstance().getString("user_info");
        if (!TextUtils.isEmpty(userInfoStr) && !TextUtils.equals(userInfoStr, "{}")) {
            userInfo = GsonUtils.getGson().fromJson(userInfoStr, UserInfo.class);
            mUser = userInfo.getUser();
            initRecyclerView();
            initLoading();
            // Users for whom isCardPass() is false get no media grid, so they can post text only.
            if (mUser.isCardPass()) {
                imageShowPickerView.setVisibility(View.VISIBLE);
            } else {
                imageShowPickerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A missing result is treated as an empty selection. That falls through to the
                    // image branch below and clears the grid.
                    if (selectList == null)
                        selectList = new ArrayList<>();
                    // A positive duration marks an item as video. A video may only be chosen alone.
                    boolean hasVideo = false;
                    for (LocalMedia medium : selectList) {
                        hasVideo |= medium.getDuration() > 0;
                    }
                    // For example, two images plus one video give a size of 3 with hasVideo true,
                    // so the whole result is dropped and the earlier grid stays.
                    if (selectList.size() > 1 && hasVideo) {
                        ToastUtils.showShort("只能选择一个视频");
                        return;
                    }
                    // A single video goes to the trimmer and the grid is left as is. call() is
                    // what later fills it with one item, so a cancelled trimmer changes nothing.
                    if (selectList.size() == 1 && selectList.get(0).getDuration() > 0) {
                        VideoTrimmerActivity.call(this, new Gson().toJson(selectList.get(0)));
                        return;
                    }
                    isVideo = false;
                    // From here the result holds images only. The grid is rebuilt from scratch, so
                    // items that were not chosen again disappear, and each item shows the
                    // compressed file when the picker produced one, else the original.
                    this.selectedLocalMedia = selectList;
                    imageShowPickers.clear();
                    for (LocalMedia medium : selectedLocalMedia) {
                        if (StringUtils.isEmpty(medium.getCompressPath())) {
                            imageShowPickers.add(new ImageShowPicker(medium.getPath()));
                        } else {
                            imageShowPickers.add(new ImageShowPicker(medium.getCompressPath()));
                        }
                    }
                    imageShowPickerView.setNewData(imageShowPickers);

                    break;

            }
        }
    }

    /**
     * Replaces the whole selection with one item, the video that the trimmer hands back.
     */
    public void call(LocalMedia selectList) {
        isVideo = true;
        // A fresh list is built rather than reusing selectedLocalMedia, so earlier images are
        // dropped and the picker's next preselection is just this video.
        List<LocalMedia> localMedias = new ArrayList<>();
        localMedias.add(selectList);
        this.selectedLocalMedia = localMedias;
        imageShowPickers.clear();
        for (LocalMedia medium : selectedLocalMedia) {
            if (StringUtils.isEmpty(medium.getCompressPath())) {
                imageShowPickers.add(new ImageShowPicker(medium.getPath()));
            } else {
                imageShowPickers.add(new ImageShowPicker(medium.getCompressPath()));
            }
        }
        imageShowPickerView.setNewData(imageShowPickers);
    }

    @OnTextChanged(value = R.id.id_editor_detail, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void editTextDetailChange(Editable s) {
        publicDetail = s.toString();
        int curLength = s.length();
        // At 300 characters or more the counter turns crimson and the toast repeats on each
        // further change. Below 300 the counter turns black again.
        if (curLength >= MAX_TEXT_COUNT) {
            islMaxCount = true;
            idEditorDetailFontCount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.crimson));
            ToastUtils.showShort("已经达到输入上限(300字)");
        } else {
            islMaxCount = false;
            idEditorDetailFontCount.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
        }
        // Shows the length over the limit; for example, 42 characters give "42/300". The width of
        // 2 on the second field never pads, because 300 has three digits.
        idEditorDetailFontCount.setText(String.format(Locale.getDefault(), "%1d/%2d", curLength, MAX_TEXT_COUNT));
    }

    @OnClick(R.id.btn_public)
    public void toPublic(View view) {
        // An untouched or cleared editor stops here before the dialog shows. Text made only of
        // spaces has a nonzero length and passes.
        if (StringUtils.isEmpty(publicDetail)) {
            ToastUtils.showShort("请输入动态内容");
            return;
        }
        // Dismissed in onQueryUserDynamicListComplete or onQueryUserDynamicListFailed, when a video
        // cannot be uploaded, or by the user, since the dialog is cancellable.
        loadingDialog.show();
        // A video must be uploaded before the post exists, so its presenter call happens later in
        // onUploadSucceed. Images are sent as the grid list itself.
        if (isVideo) {
            startUpload();
        } else {
            mPresenter.publicUserDynamic(isVideo, publicDetail, imageShowPickers);
        }
    }

    /*
     * 图片压缩方法
     * @param bm  bitmap图片
     * @return 压缩之后的图片文件file
     * */
    public File compressImage(Bitmap bm) {
        // 定义output流   ByteArrayOutputStream存在内存中的图片数据
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // 100代表的是质量压缩的意思  将bitmap丢到output中
        bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
        // 循环判断压缩后的图片是否大于这个值
        int i = 100;
        // Size is tested in whole kilobytes, so 512000 bytes (exactly 500) ends the loop. The
        // first retry uses quality 90, not 100, because i is lowered before the call: a 700 KB
        // result at 100 followed by 450 KB at 90 ends after one retry.
        while (os.toByteArray().length / 1024 > 500) { // 如果压缩后大于500kb，则提高压缩率，重新压缩
            os.reset(); // 重置os即清空os
            bm.compress(Bitmap.CompressFormat.JPEG, i -= 10, os);// 每次都减少10  把压缩后的数据存放到os中
            int size = os.toByteArray().length;
        }
        //=============保存图片======================
        // 获取时间 拿来当文件名字
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = sdf.format(new Date(System.currentTimeMillis()));
        // The file sits at the root of external storage and is named after the current second.
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            // 文件输出流
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //得到output中的数据 写到文件流里面
                fos.write(os.toByteArray());

                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return file;
    }

    /**
     * 获取视频缩略图。
     */
    public static Bitmap getVideoThumbnail(String videoPath, int kind, int outWidth, int outHeight) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        // 如果指定了就生成指定的缩略图大小
        if (outWidth > 0 && outHeight > 0) {
            // OPTIONS_RECYCLE_INPUT recycles the unscaled bitmap, so only the returned one is
            // usable. With 512 by 384, as startUpload asks, the frame is scaled and center-cropped
            // to that size.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, outWidth, outHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    private void startUpload() {

        // 上传预处理
        File file = null;
        try {
            // The cover comes from the first grid item, which for a video is its only item. A
            // thumbnail that fails, or a null one that throws inside compressImage, lands in the
            // catch below.
            Bitmap videoThumbnail = getVideoThumbnail(imageShowPickers.get(0).getImageShowPickerUrl(), 1, 512, 384);
            file = compressImage(videoThumbnail);
        } catch (Exception e) {
            // Without a cover nothing can be uploaded: the user is told and may choose again.
            Log.e("wk", e.toString());
            loadingDialog.dismiss();
            ToastUtils.showShort("视频封面生成失败");
            return;
        }

        // 初始化视频上传Client
        final VODSVideoUploadClient vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        // 配置HTTP
        VodHttpClientConfig vodHttpClientConfig = new VodHttpClientConfig.Builder()
                .setMaxRetryCount(2)
                .setConnectionTimeout(15 * 1000) // 创建连接的最大超时时间
                .setSocketTimeout(15 * 1000) // 网络传输过程中的最大超时时间
                .build();

        SvideoInfo svideoInfo = new SvideoInfo();
        // The title is the current epoch time in milliseconds, as text.
        svideoInfo.setTitle(System.currentTimeMillis() + "");
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
        Log.e("wkwkwk", imageShowPickers.get(0).getImageShowPickerUrl());
        // Credentials are read from StsInfoManager at this moment, with one getStsToken() call per
        // field. Transcoding is requested, and the file is sent in 1 MiB parts (1048576 bytes).
        vodsVideoUploadClient.uploadWithVideoAndImg(new VodSessionCreateInfo.Builder()
                .setImagePath(file.getAbsolutePath())
                .setVideoPath(imageShowPickers.get(0).getImageShowPickerUrl()) // 设置本地需要上传的文件路径
                .setAccessKeyId(StsInfoManager.getInstance().getStsToken().getAccessKeyId()) // 注意 accessKeyId 和 accesskeySecret 和 secrityToken 为 sts 服务提供所得
                .setAccessKeySecret(StsInfoManager.getInstance().getStsToken().getAccessKeySecret())
                .setSecurityToken(StsInfoManager.getInstance().getStsToken().getSecurityToken())
                .setExpriedTime(StsInfoManager.getInstance().getStsToken().getExpiration())
                .setRequestID(StsInfoManager.getInstance().getStsToken().getRequestId())
                .setIsTranscode(true)
                .setSvideoInfo(svideoInfo)
                .setVodHttpClientConfig(vodHttpClientConfig)
                .setPartSize(1 * 1048576L)
                .build(), new VODSVideoUploadCallback() {

            /**
             * 上传成功后回调
             * videoId 是上传成功的视频在点播系统中的 ID
             */
            @Override
            public void onUploadSucceed(final String videoId, final String imageUrl) {
                Log.e("wkwkwk", "onUploadSucceedvideoId:" + videoId + "imageUrl" + imageUrl);
                // The presenter is called on the main thread with the video id instead of the
                // image list. Its complete or failed callback then closes the dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.publicUserDynamic(true, publicDetail, videoId);
                    }
                });

            }

            @Override
            public void onUploadFailed(String code, String message) {
                Log.d(TAG, "onUploadFailedcode" + code + "message" + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog and the toast are handled on the main thread. The selection
                        // stays, so the user can tap publish again.
                        loadingDialog.dismiss();
                        ToastUtils.showShort("视频上传失败");
                    }
                });
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Multiplying before dividing gives the floored whole percentage; for example,
                // 3145728 of 12582912 bytes gives 25. The value is only logged.
                long progress = uploadedSize * 100 / totalSize;
                Log.d(TAG, "onUploadProgress" + progress);
            }

            /**
             * 上传凭证过期时，用当前的 sts 凭证刷新
             */
            @Override
            public void onSTSTokenExpried() {
                Log.d(TAG, "onSTSTokenExpried");
                // Passes the token that StsInfoManager holds at this moment; nothing here requests
                // a new one.
                vodsVideoUploadClient.refreshSTSToken(StsInfoManager.getInstance().getStsToken().getAccessKeyId(),
                        StsInfoManager.getInstance().getStsToken().getAccessKeySecret(),
                        StsInfoManager.getInstance().getStsToken().getSecurityToken(),
                        StsInfoManager.getInstance().getStsToken().getExpiration());
            }

            /**
             * 上传中断后开始上传即回调该通知
             */
            @Override
            public void onUploadRetry(String code, String message) {
                Log.d(TAG, "onUploadRetrycode" + code + "message" + message);
            }

            /**
             * 上传凭证刷新成功后开始（继续）上传即回调该通知
             */
            @Override
            public void onUploadRetryResume() {
                Log.d(TAG, "onUploadRetryResume");
            }
        });
    }

    private void initLoading() {
        // Built once in initData and reused for every publish. Because it is cancellable, a back
        // press can hide it while an upload or request keeps running.
        loadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍后")
                .setDetailsLabel("  正在发布中  ")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    private void initRecyclerView() {
        // Paths load through the app component's image loader, while resource ids are set on the
        // view directly.
        imageShowPickerView.setImageLoaderInterface(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                        .builder()
                        .url(path)
                        .imageView(imageView)
                        .build());
            }

            @Override
            public void displayImage(Context context, Integer resId, ImageView imageView) {
                imageView.setImageResource(resId);
            }
        });
        // Starts the grid with the list as it is, which is empty on first setup.
        imageShowPickerView.setNewData(imageShowPickers);
        imageShowPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int position) {
                selectImages();
            }

            @Override
            public void delOnClickListener(int delPosition, int totalSize) {
                // Removes by position, so grid positions must match the order of imageShowPickers.
                ImageShowPicker deletePicker = imageShowPickers.remove(delPosition);
                // A video is the only item, so after any removal the rest are images.
                isVideo = false;
                if (deletePicker != null) {
                    Iterator<LocalMedia> mediumIterator = selectedLocalMedia.iterator();
                    while (mediumIterator.hasNext()) {
                        LocalMedia next = mediumIterator.next();
                        // Matches on either path because a grid item holds the compressed path
                        // when there is one. Every LocalMedia with that path is removed,
                        // duplicates included.
                        if (deletePicker.getImageShowPickerUrl().equals(next.getCompressPath()) || deletePicker.getImageShowPickerUrl().equals(next.getPath())) {
                            mediumIterator.remove();
                        }
                    }
                }
            }

            // Tapping a picture in the grid does nothing.
            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imageShowPickerBeans, int picId, int totalSize) {
            }
        });
        imageShowPickerView.show();
    }

    public void selectImages() {
        // Only users whose type is exactly "22" may pick videos as well as images; any other type,
        // or an empty one, gets images only. Otherwise both branches share the same limits: 1 to 9
        // items, camera on, compression on, no GIFs, and the current selection preselected.
        if (!TextUtils.isEmpty(mUser.getUserType()) && mUser.getUserType().equals("22")) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofAll())
                    .maxSelectNum(MAX_IMAGE_COUNT)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMedia(selectedLocalMedia)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(false)
                    .isCamera(true)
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
                    .maxSelectNum(MAX_IMAGE_COUNT)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMedia(selectedLocalMedia)
                    .selectionMode(PictureConfig.MULTIPLE)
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
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onQueryUserDynamicListComplete(BaseResponse baseResponse) {
        // Success closes the dialog, returns RESULT_OK to the launching activity and closes this
        // screen.
        loadingDialog.dismiss();
        ToastUtils.showShort("发布成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onQueryUserDynamicListFailed(String error) {
        // On failure the screen stays open with its text and media intact and shows the
        // presenter's error text.
        loadingDialog.dismiss();
        ToastUtils.showShort(error);
    }
}
