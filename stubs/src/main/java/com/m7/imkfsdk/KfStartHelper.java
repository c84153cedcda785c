// Stand-in for the 7moor customer-service SDK entry (com.m7.imkfsdk.KfStartHelper). The 7moor
// customer-service cloud cannot be reached here, so initSdkChat does what the SDK does when it
// cannot connect: it opens no chat and tells the user so in a toast.
package com.m7.imkfsdk;

import android.app.Activity;

import com.m7.imkfsdk.utils.ToastUtils;

public class KfStartHelper {

    public KfStartHelper(Activity activity) {
    }

    /** Starts a customer-service chat for the user; extra is passed on to the agent (order no.). */
    public void initSdkChat(String accessId, String userName, String userId, String extra) {
        ToastUtils.showShort("客服连接失败，请稍后再试");
    }
}
