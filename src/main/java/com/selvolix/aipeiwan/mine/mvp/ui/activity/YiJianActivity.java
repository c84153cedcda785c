/*
 * Collects user feedback: a category from five fixed options, free text, and up to three photos,
 * then uploads them as a multipart form. The photo row is backed by userInfoSpaceList, which holds
 * photo entries followed by a trailing "0x110" tile that opens the gallery. appendLastOptionImage
 * and removeLastOptionImage keep that tile last and leave it out once three photos are present.
 * Picker results, deletions and submission all change or read this one list, and the adapter is
 * refreshed after each change.
 */
package com.selvolix.aipeiwan.mine.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.coder.zzq.smartshow.dialog.EnsureDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.selvolix.aipeiwan.core.mvp.model.entity.BaseResponse;
import com.selvolix.aipeiwan.core.mvp.model.entity.UserInfoSpace;
import com.selvolix.aipeiwan.core.util.KeyboardUtil;
import com.selvolix.aipeiwan.core.widgets.MarginLRDecoration;
import com.selvolix.aipeiwan.core.widgets.supertv.SuperTextView;
import com.selvolix.aipeiwan.message.mvp.model.api.service.DataServer;
import com.selvolix.aipeiwan.mine.R;
import com.selvolix.aipeiwan.mine.mvp.ui.adapter.UserInfoSpaceAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YiJianActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView ivback;
    TextView tvCommit;
    EditText et_input;
    SuperTextView tvType;
    RecyclerView rvAvatorRecyclerView;
    LinearLayout llYijian;


    /**
     * A new picker is built each time the category field is tapped.
     */
    private OptionsPickerView pvOptions;
    /**
     * The picker's selected index indexes straight into this list.
     */
    List<String> mOptionsItems = new ArrayList<>();

    /**
     * 用户空间相册
     */
    private UserInfoSpaceAdapter userInfoSpaceAdapter;
    /**
     * Photo entries in pick order, then the add tile when there is room.
     */
    private ArrayList<UserInfoSpace> userInfoSpaceList = new ArrayList<>();
    public static final int MAX_SHOW_SPACE = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yijian);
        ivback = (ImageView) findViewById(R.id.ivBack);
        tvCommit = (TextView) findViewById(R.id.tvCommit);
         tvType = (SuperTextView) findViewById(R.id.tvType);
        et_input = (EditText) findViewById(R.id.et_input);
        rvAvatorRecyclerView = (RecyclerView)findViewById(R.id.rvAvator);
        llYijian = (LinearLayout)findViewById(R.id.llYijian);
        ivback.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvType.setOnClickListener(this);
        rvAvatorRecyclerView.setOnClickListener(this);
        // appendLastOptionImage runs before initRecyclerView, so the adapter starts with the add
        // tile showing.
        initSelect();
        appendLastOptionImage();
        initRecyclerView();

        llYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(YiJianActivity.this,YiJianActivity.this);
            }
        });
    }

    /**
     * 判断相册是否到上限，未到时最后一位显示 一个加号
     */
    private void appendLastOptionImage() {
        int size = userInfoSpaceList.size();
        // This reads as !((last entry is the tile) || size >= 3). Example: two photos give size 2,
        // so a tile is added and size becomes 3. Three photos already give size 3, so no tile is
        // added. A list that already ends in the tile is left unchanged.
        boolean isShowAdd = !(size > 0 && "0x110".equalsIgnoreCase(userInfoSpaceList.get(size - 1).getType()) || size >= MAX_SHOW_SPACE);
        if (isShowAdd) {
            UserInfoSpace userInfoSpace = new UserInfoSpace();
            userInfoSpace.setType("0x110");
            userInfoSpaceList.add(userInfoSpace);
        }
    }
    //    -----------------------------------------选择图片--------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection leaves the list untouched.
                    if (selectList.size() > 0) {
                        // Drops the last entry, which is expected to be the tile, so new photos
                        // land before it; appendLastOptionImage then re-adds the tile if room
                        // remains. Example: one photo plus tile (size 2) with two picked becomes
                        // one entry, then three photos, and no tile.
                        int index = userInfoSpaceList.size() - 1;
                        userInfoSpaceList.remove(index);
                        for (LocalMedia media : selectList) {
                            UserInfoSpace userInfoSpace = new UserInfoSpace();
                            // The compressed file is preferred; the original path is used when
                            // there is no compressed path. setType is not called here, and the
                            // commit loop selects photos by their type.
                            String path = media.getCompressPath();
                            if (StringUtils.isEmpty(path)) {
                                path = media.getPath();
                            }
                            userInfoSpace.setFilePath(path);
                            userInfoSpaceList.add(userInfoSpace);
                        }
                        appendLastOptionImage();
                        userInfoSpaceAdapter.setNewData(userInfoSpaceList);
                    }
                    break;
            }
        }
    }

    private void initRecyclerView() {
        //LinearLayout管理器水平滚动
        rvAvatorRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        //设置分割线
        MarginLRDecoration mMarginLRDecoration = new MarginLRDecoration(
                getApplicationContext(), R.dimen.dimen_4dp);
        rvAvatorRecyclerView.addItemDecoration(mMarginLRDecoration);
        userInfoSpaceAdapter = new UserInfoSpaceAdapter(R.layout.item_user_space_layout);
        //设置适配器
        rvAvatorRecyclerView.setAdapter(userInfoSpaceAdapter);
        // Tapping the tile opens the gallery; tapping a photo asks to delete it.
        userInfoSpaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("0x110".equalsIgnoreCase(userInfoSpaceAdapter.getItem(position).getType())) {
                selectImages();
            } else {
                showDeleteDialog(position);
            }
        });
        userInfoSpaceAdapter.setNewData(userInfoSpaceList);
    }

    private void showDeleteDialog(int position) {
        EnsureDialog dialog = new EnsureDialog();
        dialog.message("确认删除该图片么？")
                .confirmBtn("确定", ContextCompat.getColor(getApplicationContext(), R.color.app_color_blue), (ensureDialog, which, view) -> {
                    ensureDialog.dismiss();
                    // Uses the position captured when the dialog opened. After removal the tile is
                    // re-added, so deleting one of three photos leaves two photos plus the tile.
                    UserInfoSpace userInfoSpace = userInfoSpaceAdapter.getItem(position);
                    if (userInfoSpace != null) {
                        userInfoSpaceList.remove(position);
                        appendLastOptionImage();
                        userInfoSpaceAdapter.notifyDataSetChanged();
                    }
                });
        dialog.showInActivity(this);
    }

    @Override
    public void onBackPressed() {
        // Drops the add tile, then closes the screen.
        removeLastOptionImage();
        super.onBackPressed();
    }

    /**
     * Removes the tile only when it is the last entry; photo entries stay.
     */
    private void removeLastOptionImage() {
        int size = userInfoSpaceList.size();
        boolean isShowAdd = size > 0 && "0x110".equalsIgnoreCase(userInfoSpaceList.get(size - 1).getType());
        if (isShowAdd) {
            userInfoSpaceList.remove(size - 1);
        }
    }


    /**
     * 选择相册
     */
    public void selectImages() {
        // The limit is 3 minus the non-tile entries. Example: one photo plus tile is size 2,
        // giving a limit of 2. This path is reached only through the tile, which exists only while
        // fewer than three photos are held. Chosen images are compressed, and camera shots are
        // saved as .png under the given output path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(MAX_SHOW_SPACE - (userInfoSpaceList.size() - 1))
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(".png")// 拍照保存图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 as Float
                .setOutputCameraPath("/mmpl")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .isGif(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    private void initOptionPicker() {
        //条件选择器
        KeyboardUtil.hideKeyboard(YiJianActivity.this,YiJianActivity.this);
        // Only the first-level index is used: it copies the matching category text into tvType,
        // which submission later reads.
        pvOptions = new OptionsPickerBuilder(YiJianActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvType.setCenterString(mOptionsItems.get(options1));

            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.white))
                .setTitleColor(0xFFCCCCCC)
                .setCancelColor(getResources().getColor(R.color.colorAccent))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setTextColorCenter(0xFFCCCCCC)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .build();
        pvOptions.setPicker(mOptionsItems);
        pvOptions.show();

    }




    /**
     * Runs once from onCreate. Each call appends the five categories again.
     */
    private void initSelect(){
        mOptionsItems.add("新游戏类型");
        mOptionsItems.add("意见反馈");
        mOptionsItems.add("商务合作");
        mOptionsItems.add("投诉客服");
        mOptionsItems.add("其他");

    }



    @Override
    public void onClick(View view) {
        // The three id checks are separate ifs; a view matches at most one of them.
        if (view.getId() == R.id.ivBack){
            finish();
        }

        if (view.getId() == R.id.tvType){
            initOptionPicker();
        }


        if (view.getId() == R.id.tvCommit){
            // An empty category text stops submission with a prompt.
            if (TextUtils.isEmpty(tvType.getCenterString())){
                ToastUtil.toastShortMessage("请选择类型");
                return;
            }

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i=0;i<userInfoSpaceList.size();i++){
                if (!"0x110".equals(userInfoSpaceList.get(i).getType())&&null == userInfoSpaceList.get(i).getType()){
                    File file = new File(userInfoSpaceList.get(i).getFilePath());
                    RequestBody  requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                    builder.addFormDataPart("File", file.getName(), requestFile);
                }
            }
            // Only the first entry is checked. When the list holds just the tile, it has no file
            // path, so submission stops.
            if (StringUtils.isEmpty(userInfoSpaceList.get(0).getFilePath())){
                ToastUtil.toastShortMessage("请选择图片");
                return;
            }

            // Sends the saved token, a fixed 1, two empty strings, the category, the typed text
            // and the collected parts. The request runs on Schedulers.io and the callbacks run on
            // the main thread.
            DataServer.Factory.create().uploadPic(SPUtils.getInstance().getString("token"),1,"","",
                    tvType.getCenterString(),et_input.getText().toString(),builder.build().parts()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribeOn(Schedulers.io()).
                    subscribe(new Observer<BaseResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.toastShortMessage("提交失败，请重试");
                        }

                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The screen closes only on a success response; otherwise the server
                            // message is shown. onError shows a failure message.
                            if (baseResponse.isSuccess()){
                                ToastUtil.toastShortMessage("提交成功!");
                                finish();
                            }else{
                                ToastUtil.toastShortMessage(baseResponse.getMessage());
                            }
                        }
                    });

        }
    }
}
