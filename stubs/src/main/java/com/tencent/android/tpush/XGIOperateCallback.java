// Stand-in for Tencent XG push (com.tencent.android.tpush.XGIOperateCallback): the outcome of a
// push operation such as binding an account; data is the device token.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
