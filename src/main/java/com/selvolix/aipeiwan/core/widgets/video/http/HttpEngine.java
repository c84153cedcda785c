package com.selvolix.aipeiwan.core.widgets.video.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selvolix.aipeiwan.core.widgets.video.bean.LittleHttpResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs OkHttp requests and parses the JSON reply into the given class. The callback runs on the
 * main thread with the reply's success code ("1" = success) and the parsed object; on a failed
 * call or an unreadable reply both are null.
 */
public class HttpEngine {

    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public <T> void request(Request request, final Class<T> cls, final HttpResponseResultCallback<T> callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String success = null;
                T result = null;
                try {
                    if (response.body() != null) {
                        String body = response.body().string();
                        result = mGson.fromJson(body, cls);
                        LittleHttpResponse envelope = mGson.fromJson(body, LittleHttpResponse.class);
                        success = envelope == null ? null : envelope.success;
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    response.close();
                }
                deliver(callback, success, result);
            }
        });
    }

    private <T> void deliver(final HttpResponseResultCallback<T> callback, final String success, final T result) {
        if (callback != null) {
            mHandler.post(() -> callback.onResponse(success, result));
        }
    }

    /**
     * Cancels the queued and running calls whose request carries this tag.
     */
    public void cancel(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public interface HttpResponseResultCallback<T> {
        void onResponse(String success, T data);
    }
}
