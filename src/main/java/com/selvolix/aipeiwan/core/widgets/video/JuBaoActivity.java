/*
 * Runs a report screen: it reads dynamicId, reportType and userId from the launching intent, takes
 * a reason from a spinner and optional text, and lets the user attach images through
 * PictureSelector. Gallery results come back in onActivityResult, which rebuilds imageShowPickers.
 * Deleting in the picker view removes the entry from both imageShowPickers and selectedLocalMedia.
 * The submit menu item checks the input, then sends either an opinion request or a video report
 * through LittleHttpManager, depending on whether dynamicId is present. The screen closes only
 * when the response's success field equals "1".
 */
package com.selvolix.aipeiwan.core.widgets.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.core.mvp.ui.activity.BaseAipeiwanActivity;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageLoader;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerBean;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerListener;
import com.selvolix.aipeiwan.core.widgets.showpicker.ImageShowPickerView;
import com.selvolix.aipeiwan.core.widgets.video.bean.ImageShowPicker;
import com.selvolix.aipeiwan.core.widgets.video.bean.LittleHttpResponse;
import com.selvolix.aipeiwan.core.widgets.video.http.HttpEngine;
import com.selvolix.aipeiwan.core.widgets.video.http.LittleHttpManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JuBaoActivity extends BaseAipeiwanActivity {

    /**
     * Spinner labels; the chosen label text itself, not its index, is sent as the reason, and only
     * the last label makes the text field mandatory.
     */
    String[] spinnerItems = new String[]{"政治反动", "涉及暴力", "低俗色情", "诈骗", "侵权", "其它原因"};
    private Spinner sReason;
    /**
     * Starts at the first label, matching setSelection(0), so a report can be sent without
     * touching the spinner.
     */
    String reason = spinnerItems[0];
    private EditText etContent;

    private ImageShowPickerView imageShowPickerView;
    /**
     * The same list object is handed to imageShowPickerView, and its URLs are the images sent with
     * the report.
     */
    private List<ImageShowPicker> imageShowPickers = new ArrayList<>();
    /**
     * Passed back to the gallery so earlier picks stay checked; it is null until the first gallery
     * result arrives.
     */
    private List<LocalMedia> selectedLocalMedia;
    private String dynamicId;
    private String reportType;
    private String userId;

    @Override
    public boolean isShowBacking() {
        return true;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_jubao;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("举报");
        // When dynamicId is null or empty, submission goes to createOpinion with reportType and
        // userId instead of videoReport.
        dynamicId = getIntent().getStringExtra("dynamicId");
        reportType = getIntent().getStringExtra("reportType");
        userId = getIntent().getStringExtra("userId");

        sReason = findViewById(R.id.sReason);
        imageShowPickerView = findViewById(R.id.it_picker_view);
        etContent = findViewById(R.id.etContent);
        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.item_spinner, spinnerItems);

        sReason.setAdapter(adapter);
        sReason.setSelection(0);
        // Only stores the label; validation happens at submit time.
        sReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                reason = spinnerItems[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Integer resources are set directly, while string paths are loaded through the app
        // component's Glide-based image loader.
        imageShowPickerView.setImageLoaderInterface(new ImageLoader() {

            @Override
            public void displayImage(Context context, Integer res, ImageView imageView) {
                imageView.setImageResource(res);
            }

            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                        .url(url)
                        .imageView(imageView)
                        .build());
            }
        });
        // Registers the shared list before show(), so later edits to imageShowPickers are what the
        // view displays.
        imageShowPickerView.setNewData(imageShowPickers);
        imageShowPickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void picOnClickListener(List<ImageShowPickerBean> imageShowPickerBean, int mposition, int cposition) {
            }

            @Override
            public void addOnClickListener(int dposition) {
                selectImages();
            }

            @Override
            public void delOnClickListener(int mposition, int cposition) {
                // Entries are only ever added in onActivityResult, so selectedLocalMedia is
                // already set here. Each entry came from either the compressed or the original
                // path, so both are compared. For example, a media item with an empty compressed
                // path "" and original path "/a.jpg" matches an entry whose URL is "/a.jpg".
                // Removing it keeps the gallery preselection in step.
                ImageShowPicker remove = imageShowPickers.remove(mposition);
                if (remove != null) {
                    Iterator<LocalMedia> iterator = selectedLocalMedia.iterator();
                    while (iterator.hasNext()) {
                        LocalMedia media = iterator.next();
                        if (remove.getImageShowPickerUrl().equals(media.getCompressPath()) || remove.getImageShowPickerUrl().equals(media.getPath())) {
                            iterator.remove();
                        }
                    }
                }
            }

        });
        imageShowPickerView.show();
    }

    /**
     * The result returns to onActivityResult under CHOOSE_REQUEST; because selectionMedia passes
     * the current picks, the returned list is the whole selection.
     */
    public void selectImages() {
        // 进入相册
        PictureSelector.create(JuBaoActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMedia(selectedLocalMedia)// 是否传入已选图片
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/mmpl")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflates the menu that holds the submit item menu_public handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.jubao_menu, menu);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves both lists unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Substituting an empty list keeps selectedLocalMedia non-null after any successful
            // result.
            if (selectList == null) {
                selectList = new ArrayList<>();
            }
            selectedLocalMedia = selectList;
            // Cleared rather than appended to, because the returned list already holds every
            // selected image.
            imageShowPickers.clear();
            for (LocalMedia localMedia : selectList) {
                // Prefers the compressed file and falls back to the original path when compression
                // left no path.
                if (StringUtils.isEmpty(localMedia.getCompressPath())) {
                    imageShowPickers.add(new ImageShowPicker(localMedia.getPath()));
                } else {
                    imageShowPickers.add(new ImageShowPicker(localMedia.getCompressPath()));

                }
            }
            // Re-sends the list so the view redraws the rebuilt entries.
            imageShowPickerView.setNewData(imageShowPickers);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_public) {
            // Only the last reason requires text; for it, an empty field shows a toast and stops
            // the submit while still consuming the click.
            if (reason.equals("其它原因") && TextUtils.isEmpty(etContent.getText().toString())) {
                ToastUtils.showShort("请输入举报内容");
                return true;
            }
            if (StringUtils.isEmpty(dynamicId)){  // 无动态ID时提交举报意见
                LittleHttpManager.getInstance().createOpinion("2", reportType, userId, reason, etContent.getText().toString(), imageShowPickers, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse>() {
                    @Override
                    public void onResponse(String tag, LittleHttpResponse data) {
                        // Success closes the screen; any other value keeps the screen open with
                        // its input, so the user can retry.
                        if (data.success.equals("1")) {
                            ToastUtils.showShort("举报成功！");
                            finish();
                        } else {
                            ToastUtils.showShort("举报失败！");
                        }
                    }
                });

            }else {// 动态视频的举报
                LittleHttpManager.getInstance().videoReport(reason, etContent.getText().toString(), dynamicId, imageShowPickers, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse>() {
                    @Override
                    public void onResponse(String tag, LittleHttpResponse data) {
                        // Same outcome handling as the opinion request: "1" shows the success
                        // toast and finishes, and anything else shows the failure toast.
                        if (data.success.equals("1")) {
                            ToastUtils.showShort("举报成功！");
                            finish();
                        } else {
                            ToastUtils.showShort("举报失败！");
                        }
                    }
                });

            }
            // Consumed whether or not a request was sent, so the menu item never falls through to
            // the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
