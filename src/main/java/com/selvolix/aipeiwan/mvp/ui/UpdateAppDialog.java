/*
 * Shows a non-cancelable update prompt built from an AppVersionBean and, when its one button is
 * tapped, downloads the APK into the Downloads path while a progress bar replaces the button.
 * Download callbacks feed progress into the bar and close the dialog once 100 percent arrives.
 * Success and failure each start a short thread that waits one second and then posts to the
 * handler, which shows a toast and, on failure, dismisses the dialog. On success the listener
 * receives TAG_UPDATE and a File built from the same directory and app-name-based file name that
 * the download wrote to.
 */
package com.selvolix.aipeiwan.mvp.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvolix.aipeiwan.R;
import com.selvolix.aipeiwan.core.util.DownloadUtils;
import com.selvolix.aipeiwan.core.util.FileUtils;
import com.selvolix.aipeiwan.mine.video.ToastUtil;
import com.selvolix.aipeiwan.mvp.contract.AppVersionBean;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

public class UpdateAppDialog extends Dialog implements View.OnClickListener {
    private TextView tvContent;
    private Button btn_update;
    private FrameLayout flProgress;
    private ProgressBar progressBar;
    private Context context;
    private ClickResultListener listener;
    private AppVersionBean appVersion;
    final int TAG_UPDATE = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog, so the
     * worker threads' messages are handled there. A what of 0 means failure and dismisses the
     * dialog; any other value is treated as success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                //失败
                ToastUtil.show(context, "下载失败");
                UpdateAppDialog.this.dismiss();
            } else {
                //成功
                ToastUtil.show(context, "下载成功");
            }
        }
    };

    public interface ClickResultListener {
        void ClickResult(int tag, File file);
    }

    /**
     * Views are looked up only after setContentView. The window is stretched to full width and
     * centered. setCancelable(false) blocks back and outside taps, so the dialog closes only
     * through the download callbacks.
     */
    public UpdateAppDialog(Context context, AppVersionBean appVersion, ClickResultListener listener) {
        super(context, R.style.loadingDialogStyle);
        this.context = context;
        this.listener = listener;
        this.appVersion = appVersion;
        setContentView(R.layout.dialog_update_version);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER; //设置对话框的位置
        window.setAttributes(lp);
        setCancelable(false);
        tvContent = findViewById(R.id.tvContent);
        btn_update = findViewById(R.id.ok);
        progressBar = findViewById(R.id.progressbar);
        flProgress = findViewById(R.id.flProgress);

        btn_update.setOnClickListener(this);

        // The text is the new version number, then a blank line, then the update description.
        tvContent.setText("发现新版本" + appVersion.newVersion + "是否下载更新？" + "\n\n" + appVersion.updateDescription);
    }

    @Override
    public void onClick(View v) {
        // Only the ok button has this listener, so any click starts the download from apkUrl.
        switch (v.getId()) {
            case R.id.ok:
                downUrl(appVersion.apkUrl);
                break;
        }
    }

    private void downUrl(String url) {
        btn_update.setVisibility(View.GONE);
        flProgress.setVisibility(View.VISIBLE);
        // The directory gets File.separator appended and the file name is app_name plus ".apk".
        // onDownloadSuccess rebuilds the File from these same two parts, so changing one means
        // changing the other.
        DownloadUtils.get().download(url, FileUtils.getLocalFilePath(Environment.DIRECTORY_DOWNLOADS, null) + File.separator, context.getResources().getString(R.string.app_name) + ".apk", new DownloadUtils.DownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // This sends what=1 after one second, so the success toast appears a moment after
                // the listener has already been given the file below.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            handler.sendEmptyMessage(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // The File is built without the trailing separator, which File tolerates. It
                // points at the file the download just wrote.
                File file = new File(FileUtils.getLocalFilePath(Environment.DIRECTORY_DOWNLOADS, null), context.getResources().getString(R.string.app_name) + ".apk");
                listener.ClickResult(TAG_UPDATE, file);
            }

            @Override
            public void onDownloading(ProgressInfo info) {
                // At 100 the dialog is dismissed instead of showing a full bar. Lower values move
                // the bar, so the bar never displays the final step.
                if (info.getPercent() == 100) {
                    dismiss();
                } else {
                    progressBar.setProgress(info.getPercent());
                }
            }

            @Override
            public void onDownloadFailed() {
                // After one second this sends what=0, so the handler shows the failure toast and
                // dismisses the dialog.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            handler.sendEmptyMessage(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

}
