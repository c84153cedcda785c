/*
 * Receives the push SDK's callbacks and writes each result to the info log under the tag of equal
 * signs, taking no other action. Registration, unregistration, tag changes, pass-through messages,
 * notification clicks and notification displays each end in one Log.i call.
 */
package com.selvolix.aipeiwan.message;

import android.content.Context;
import android.util.Log;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * 推送接收器
 */
public class PushReceiver extends XGPushBaseReceiver {

    // 注册结果
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        Log.i("======", result.toString());
    }

    // 解注册结果
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        // The int becomes a String by concatenation with an empty string, because Log.i takes a
        // String message.
        Log.i("======", errorCode + "");
    }

    // 设置标签结果
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        Log.i("======", tagName);
    }

    // 删除标签结果
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        Log.i("======", tagName);
    }

    // 透传消息
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        Log.i("======", message.toString());
    }

    // 通知点击结果
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        Log.i("======", result.toString());
    }

    // 通知显示结果
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        Log.i("======", result.toString());
    }
}
