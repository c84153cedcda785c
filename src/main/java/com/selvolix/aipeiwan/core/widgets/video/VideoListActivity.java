/*
 * Shows a full-screen swipeable video player fed by a list of user dynamics passed in the
 * launching Intent as JSON, and fetches further pages over HTTP. onCreate sets up the window,
 * permissions, network watchdog and player view before reading the Intent, and initView must run
 * before initIntent because initIntent calls into videoPlayView. Each dynamic becomes a
 * VideoListBean carrying the video id of its first file. The player's refresh and load-more
 * callbacks reset or advance pageNum, rebuild beans from tempList, and either replace the player's
 * list or append to it. STS tokens are pushed into the player on expiry and after a network
 * reconnect, and payment results arrive as EventBus tags that show toasts.
 */
package com.selvolix.aipeiwan.core.widgets.video;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvolix.aipeiwan.core.R;
import com.selvolix.aipeiwan.core.util.NetWorkUtil;
import com.selvolix.aipeiwan.core.widgets.video.bean.LittleHttpResponse;
import com.selvolix.aipeiwan.core.widgets.video.bean.LittleMineVideoInfo;
import com.selvolix.aipeiwan.core.widgets.video.bean.VideoResponse;
import com.selvolix.aipeiwan.core.widgets.video.config.LittleVideoParamConfig;
import com.selvolix.aipeiwan.core.widgets.video.http.HttpEngine;
import com.selvolix.aipeiwan.core.widgets.video.http.LittleHttpManager;
import com.selvolix.aipeiwan.core.widgets.video.sts.StsInfoManager;
import com.selvolix.aipeiwan.core.widgets.video.sts.StsTokenInfo;
import com.selvolix.aipeiwan.core.widgets.video.utils.NetWatchdog;
import com.selvolix.aipeiwan.core.widgets.video.utils.PermissionUtils;
import com.selvolix.aipeiwan.core.widgets.video.utils.ScreenUtils;
import com.selvolix.aipeiwan.core.widgets.video.videolist.AlivcVideoListView;
import com.selvolix.aipeiwan.core.widgets.video.view.AlivcVideoPlayView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 视频列表主页
 */
public class VideoListActivity extends AppCompatActivity {

    private static final String INTENT_PARAM_KEY_ENTRANCE = "entrance";
    private static final String TAG = VideoListActivity.class.getSimpleName();
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private String mComposeFileName = "output_compose_video.mp4";
    /**
     * Built once when the field is initialised, so assigning mComposeFileName later does not
     * change this path.
     */
    private String mComposeOutputPath = LittleVideoParamConfig.DIR_COMPOSE + "/" + mComposeFileName;
    private String mThumbnailPath;
    private String mConfigPath;
    private String mVideoDesc;
    private RelativeLayout mContentView;
    /**
     * Checked in checkPermission; the result arrives in onRequestPermissionsResult under
     * PERMISSION_REQUEST_CODE.
     */
    String[] permission = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    private int mLastVideoId = -1;
    /**
     * Chooses in queryDynamicList between replacing the player's list (false) and appending to it
     * (true).
     */
    private boolean isLoadMoreData = false;

    private AlivcVideoPlayView videoPlayView;
    private NetWatchdog netWatchdog;
    private boolean isHome = true;

    private List<VideoResponse.UserDynamicsEntity> list = new ArrayList<>();
    private List<LittleMineVideoInfo.VideoListBean> playList = new ArrayList<>();
    /**
     * Number of items the player holds; when appending, it is the start index passed to the player
     * before it grows.
     */
    private int size;
    private int position;
    /**
     * Starts from the Intent value, or 1 if absent; it is sent as a string in queryDynamicList.
     */
    private int pageNum = 1;
    /**
     * An empty value removes the refresh listener in initIntent; the value "1" adds a
     * money-dynamic request before the page query.
     */
    private String type;
    /**
     * Collects the results of one load, possibly from two requests, before beans are built; it is
     * cleared at the start of every load.
     */
    private List<VideoResponse.UserDynamicsEntity> tempList = new ArrayList<>();

    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null whenever no instance
     * is alive.
     */
    public static VideoListActivity instance;

    public static VideoListActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        instance = this;
        // Paired with unregister in onDestroy; it delivers the @Subscriber payment methods below.
        EventBus.getDefault().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
        }

        setContentView(R.layout.activity_video_list);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // initView must precede initIntent, which uses videoPlayView and may call refreshVideoList
        // on it.
        checkPermission();
        initNetWatchDog();
        initView();
        initIntent();
    }

    private void initIntent() {
        // The "list" extra is a JSON array of UserDynamicsEntity; size starts as its count so
        // later appends begin after it.
        list = new Gson().fromJson(getIntent().getStringExtra("list"), new TypeToken<List<VideoResponse.UserDynamicsEntity>>() {
        }.getType());
        size = list.size();
        pageNum = getIntent().getIntExtra("pageNum", 1);
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getStringExtra("type");
        // With no type, the refresh listener is removed, so the player cannot trigger onRefresh or
        // onLoadMore and loadPlayList is never reached.
        if (TextUtils.isEmpty(type))
            videoPlayView.setOnRefreshDataListener(null);
        /***判断网络状态**/
        if (NetWorkUtil.isWifiConnected(this)) {
            if (TextUtils.isEmpty(type))
                videoPlayView.setOnRefreshDataListener(null);
            /****给一些默认值***/
            if (list != null && list.size() > 0) {
                for (VideoResponse.UserDynamicsEntity entity : list) {
                    LittleMineVideoInfo.VideoListBean bean = new LittleMineVideoInfo.VideoListBean();
                    // Assumes every dynamic has at least one file; get(0) throws on an empty file
                    // list.
                    bean.setVideoId(entity.getDynamicFileList().get(0).getVideoId());
                    bean.setUser(entity);
                    playList.add(bean);
                }
                // Passes the index from the Intent extra "position", 0 by default, as the item to
                // start from.
                videoPlayView.refreshVideoList(playList, position);
            }
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage("您当前正在使用4G");
            alertDialog.setPositiveButton("继续", (dialog, which) -> {
                if (TextUtils.isEmpty(type))
                    videoPlayView.setOnRefreshDataListener(null);
                /****给一些默认值***/
                if (list != null && list.size() > 0) {
                    for (VideoResponse.UserDynamicsEntity entity : list) {
                        LittleMineVideoInfo.VideoListBean bean = new LittleMineVideoInfo.VideoListBean();
                        bean.setVideoId(entity.getDynamicFileList().get(0).getVideoId());
                        bean.setUser(entity);
                        playList.add(bean);
                    }
                    videoPlayView.refreshVideoList(playList, position);
                }
            });
            alertDialog.setCancelable(true);
            alertDialog.setNegativeButton("关闭", (dialog, which) -> {
                finish();
            });
            // Created once and reused, and shown only if it is not already visible, so repeated
            // calls do not stack dialogs.
            if (null == wifiDialog) {
                wifiDialog = alertDialog.create();
            }
            if (null != wifiDialog) {
                if (!wifiDialog.isShowing()) {
                    wifiDialog.show();
                }
            }
        }
    }

    public void initNetWatchDog() {
        // The listener holds the activity weakly; watching starts in onStart and stops in onStop.
        netWatchdog = new NetWatchdog(this);
        netWatchdog.setNetConnectedListener(new MyNetConnectedListener(this));
    }

    /**
     * 初始化view ，设置listener.
     */
    protected void initView() {
        videoPlayView = findViewById(R.id.video_play);
        videoPlayView.setActivity(this);
        videoPlayView.setOnRefreshDataListener(new MyRefreshDataListener(this));
        // Two refresh paths: onTimeExpired refreshes asynchronously and pushes the token through
        // MyStsResultListener, while refreshSts returns the token directly to the player.
        videoPlayView.setOnStsInfoExpiredListener(new OnStsInfoExpiredListener() {
            @Override
            public void onTimeExpired() {
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(VideoListActivity.this));
            }

            @Override
            public StsTokenInfo refreshSts() {
                StsTokenInfo stsTokenInfo = StsInfoManager.getInstance().refreshStsToken();
                return stsTokenInfo;
            }
        });
        /*
        长屏适配: 屏幕高宽比大于2时, 用屏幕真实高度减去导航栏高度作为播放视图的高度
         */
        float displayWith = ScreenUtils.getWidth(this);
        float displayHeight = ScreenUtils.getRealHeight(this);
        float screenRatio = displayHeight / displayWith;

        if (screenRatio > 2) {
            int navigationHeight = (int) (displayHeight - ScreenUtils.getNavigationHeight(this));
            ViewGroup.LayoutParams layoutParams = videoPlayView.getLayoutParams();
            layoutParams.height = navigationHeight;
            videoPlayView.setLayoutParams(layoutParams);
        }
        mContentView = findViewById(R.id.fl_content);
    }

    private void checkPermission() {
        // Requests only when some permission in the group is missing; a denial leads to
        // showPermissionDialog.
        if (!PermissionUtils.checkPermissionsGroup(this, permission)) {
            PermissionUtils.requestPermissions(this, permission, PERMISSION_REQUEST_CODE);
        }
    }


    /**
     * 加载视频列表
     *
     * @param page
     */
    private void loadPlayList(int page) {
        // Reached only through the refresh listener, which is removed when type is empty, so type
        // is non-empty here. For type "1" the money list is fetched first and the page query runs
        // in its callback, so those items come first in tempList.
        tempList.clear();
        if (type.equals("1")) {
            LittleHttpManager.getInstance().getMoneyDynamicList(new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.DtResponse>() {
                @Override
                public void onResponse(String source, LittleHttpResponse.DtResponse response) {
                    if (response != null && response.data != null && response.data.getUserDynamics() != null) {
                        tempList.addAll(response.data.getUserDynamics());
                    } else {
                        tempList.addAll(new ArrayList<>());
                    }
                    queryDynamicList();
                }
            });
        } else {
            queryDynamicList();
        }
    }

    private void queryDynamicList() {
        LittleHttpManager.getInstance()
                .queryDynamicList(type, "" + pageNum, new HttpEngine.HttpResponseResultCallback<LittleHttpResponse.DtResponse>() {
                    @Override
                    public void onResponse(String source, LittleHttpResponse.DtResponse response) {
                        if (response != null && response.data != null && response.data.getUserDynamics() != null) {
                            tempList.addAll(response.data.getUserDynamics());
                        } else {
                            // A null response or missing data adds nothing, so tempList keeps only
                            // what the earlier request added.
                            tempList.addAll(new ArrayList<>());
                        }
                        // This local list shadows the field of the same name and holds only the
                        // beans of this load.
                        List<LittleMineVideoInfo.VideoListBean> list = new ArrayList<>();
                        for (VideoResponse.UserDynamicsEntity entity : tempList) {
                            LittleMineVideoInfo.VideoListBean bean = new LittleMineVideoInfo.VideoListBean();
                            bean.setVideoId(entity.getDynamicFileList().get(0).getVideoId());
                            bean.setUser(entity);
                            list.add(bean);
                        }
                        // On refresh, size is reset to the new count and the player's list is
                        // replaced.
                        if (isLoadMoreData == false) {
                            size = list.size();
                            videoPlayView.refreshVideoList(list);
                        } else {
                            //加载更多
                            videoPlayView.addMoreData(list);
                            if (list.size() > 0) {
                                // The old size is the start position, then size grows by the
                                // page. For example, size 10 with 5 new items passes 10 and leaves
                                // size at 15.
                                videoPlayView.refreshVideoList(list, size);
                                size = size + list.size();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Any denied result shows the settings dialog; an empty grantResults array, as from a
            // cancelled request, counts as all granted and shows nothing.
            boolean isAllGranted = true;

            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (!isAllGranted) {
                showPermissionDialog();
            }
        }
    }


    AlertDialog openAppDetDialog;
    AlertDialog wifiDialog;

    /**
     * The dialog cannot be dismissed by tapping outside it. The positive button opens this app's
     * details page in system settings as a new task kept out of history and recents, and the
     * negative button only closes the dialog.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("喵喵陪练需要访问 \"外部存储器读写权限\",否则会影响视频下载的功能使用, " +
                "请到 \"应用信息 -> 权限\" 中设置！");
        alertDialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        if (null == openAppDetDialog) {
            openAppDetDialog = alertDialog.create();
        }
        if (null != openAppDetDialog) {
            if (!openAppDetDialog.isShowing()) {
                openAppDetDialog.show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isHome gates whether lifecycle calls are forwarded to the player; onPause checks the
        // same flag.
        if (isHome) {
            videoPlayView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isHome) {
            videoPlayView.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopWatch in onStop, so network changes are observed only while the screen
        // is started.
        netWatchdog.startWatch();

    }

    @Override
    protected void onStop() {
        super.onStop();
        netWatchdog.stopWatch();
    }


    @Override
    protected void onDestroy() {
        /**
         * 销毁播放器
         */
        if (null != videoPlayView) {
            videoPlayView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        instance = null;
        super.onDestroy();
    }


    /**
     * The String payload is ignored; only the tag decides which toast is shown.
     */
    @Subscriber(tag = "wePaySuccess")
    private void wePaySuccess(String info) {
        ToastUtils.showShort("支付成功");
    }

    @Subscriber(tag = "wePayFailed")
    private void wePayFailed(String info) {
        ToastUtils.showShort("支付失败");
    }

    @Subscriber(tag = "wePayCancel")
    private void wePayCancel(String info) {
        ToastUtils.showShort("取消支付");
    }

    /**
     * 防止内存泄漏
     **/
    private static class MyStsResultListener implements OnStsResultListener {
        WeakReference<VideoListActivity> weakReference;

        MyStsResultListener(VideoListActivity videoListActivity) {
            weakReference = new WeakReference<>(videoListActivity);
        }

        @Override
        public void onSuccess(StsTokenInfo info) {
            VideoListActivity videoListActivity = weakReference.get();
            if (videoListActivity != null) {
                videoListActivity.videoPlayView.refreshStsInfo(info);
            }
        }

        @Override
        public void onFail() {
        }
    }

    /**
     * 防止内存泄漏
     **/
    private static class MyRefreshDataListener implements AlivcVideoListView.OnRefreshDataListener {
        WeakReference<VideoListActivity> weakReference;

        MyRefreshDataListener(VideoListActivity videoListActivity) {
            weakReference = new WeakReference<>(videoListActivity);
        }

        @Override
        public void onRefresh() {
            VideoListActivity videoListActivity = weakReference.get();
            if (videoListActivity != null) {
                videoListActivity.isLoadMoreData = false;
                videoListActivity.mLastVideoId = -1;
                videoListActivity.pageNum = 1;
                videoListActivity.loadPlayList(videoListActivity.pageNum);
            }
        }

        @Override
        public void onLoadMore() {
            VideoListActivity videoListActivity = weakReference.get();
            if (videoListActivity != null) {
                videoListActivity.isLoadMoreData = true;
                videoListActivity.pageNum++;
                videoListActivity.loadPlayList(videoListActivity.pageNum);
            }
        }
    }

    private static class MyNetConnectedListener implements NetWatchdog.NetConnectedListener {
        private WeakReference<VideoListActivity> weakReference;

        MyNetConnectedListener(VideoListActivity videoListActivity) {
            weakReference = new WeakReference<>(videoListActivity);
        }

        @Override
        public void onReNetConnected(boolean isReconnect) {
            // Only a reconnect refreshes the token; if the activity has been collected, a null
            // reference is passed and MyStsResultListener then does nothing.
            if (isReconnect) {
                //重新获取STSToken
                StsInfoManager.getInstance().refreshStsToken(new MyStsResultListener(weakReference.get()));
                Log.e("Test", "onReNetConnected......");
            }
        }

        @Override
        public void onNetUnConnected() {
            // Only logs; playback state is left to the player.
            Log.e("Test", "onNetUnConnected......");
        }

    }

}
