package com.selvolix.aipeiwan.core.widgets.video.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs OkHttp requests and parses the JSON reply into the given class. The callback runs on the
 * main thread with the raw reply text and the parsed object; on a failed call or an unreadable
 * reply both are null.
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
                String body = null;
                T result = null;
                try {
                    if (response.body() != null) {
                        body = response.body().string();
                        result = mGson.fromJson(body, cls);
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    response.close();
                }
                deliver(callback, body, result);
            }
        });
    }

    private <T> void deliver(final HttpResponseResultCallback<T> callback, final String body, final T result) {
        if (callback != null) {
            mHandler.post(() -> callback.onResponse(body, result));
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
        void onResponse(String source, T data);
    }
}
