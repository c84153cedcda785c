// Stand-in for Tencent TUIKit v4 (com.tencent.qcloud.tim.uikit.base.IUIKitCallBack): outcome of a
// TUIKit call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
