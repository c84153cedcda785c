/*
 * Turns an error from an Rx request into a log entry and, for the kinds it recognises, a short
 * toast. The checks run in order and the first match picks the text. Any other error type is only
 * logged.
 */
package com.selvolix.aipeiwan.core.app;

import android.content.Context;
import android.net.ParseException;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * 统一处理 Rx 请求的错误: 记录日志, 网络和解析错误给用户一个简短提示
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Logs the whole throwable, stack trace included, at warning level under its own tag,
        // before any matching, so errors that show no toast are still recorded.
        Timber.tag("Catch-Error").w(t);
        String msg = null;
        if (t instanceof UnknownHostException || t instanceof ConnectException) {
            msg = "网络不可用";
        } else if (t instanceof SocketTimeoutException) {
            msg = "请求网络超时";
        } else if (t instanceof HttpException) {
            // Carries the HTTP status, e.g. a 404 reply shows "网络请求失败(404)".
            msg = "网络请求失败(" + ((HttpException) t).code() + ")";
        } else if (t instanceof JsonParseException || t instanceof JsonIOException
                || t instanceof ParseException || t instanceof JSONException) {
            msg = "数据解析错误";
        }
        // msg stays null for unlisted types, which skips the toast.
        if (msg != null) {
            ToastUtils.showShort(msg);
        }
    }
}
