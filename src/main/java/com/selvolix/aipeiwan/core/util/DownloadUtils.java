/*
 * Streams a GET response into a file on OkHttp's worker thread and posts every listener callback
 * to the main looper. One lazily created instance reuses one OkHttpClient for all downloads. A
 * failed request, a non-2xx or bodiless reply, and a write error each post onDownloadFailed. A
 * copy that finishes posts onDownloadSuccess. Progress is posted only when the whole percent
 * changes.
 */
package com.selvolix.aipeiwan.core.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder, reporting progress; the listener is called on the main thread.
 */
public class DownloadUtils {

    private static DownloadUtils downloadUtil;
    /**
     * A single client is shared across downloads, so they share its connection pool.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Posting through this handler is how the callbacks leave OkHttp's background thread for the
     * UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DownloadUtils get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtils();
        }
        return downloadUtil;
    }

    /**
     * @param url      address of the file
     * @param saveDir  folder to save into
     * @param fileName name of the saved file (an older file of that name is replaced)
     */
    public void download(final String url, final String saveDir, final String fileName, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // The response is closed here to release the connection, because this path returns
                // before the try block that would close it.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                ProgressInfo info = new ProgressInfo(System.currentTimeMillis());
                long total = body.contentLength();
                info.setContentLength(total);
                byte[] buf = new byte[8192];
                long sum = 0;
                // Starts at -1 so the first read reports progress whenever getPercent gives any
                // other value.
                int lastPercent = -1;
                // try-with-resources closes both streams even when an error occurs.
                // FileOutputStream truncates any existing file of that name before writing.
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        info.setCurrentbytes(sum);
                        // Posting only on a percent change caps the number of main-thread posts. A
                        // 10 MB file read in 8 KB chunks takes 1280 reads but gives at most about
                        // 101 posts.
                        if (info.getPercent() != lastPercent) {
                            lastPercent = info.getPercent();
                            mainHandler.post(() -> listener.onDownloading(info));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                } finally {
                    // This runs on success and also after the return in catch, so the response is
                    // closed on both paths.
                    response.close();
                }
                // This is reached only when the copy loop ended without an IOException.
                mainHandler.post(listener::onDownloadSuccess);
            }
        });
    }

    public interface DownloadListener {
        void onDownloadSuccess();

        void onDownloading(ProgressInfo info);

        void onDownloadFailed();
    }
}
