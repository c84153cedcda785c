// Stand-in for Tencent XG push (com.tencent.android.tpush.XGPushRegisterResult): the device token
// and account of a registration.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;
    private final String account;

    public XGPushRegisterResult(String token, String account) {
        this.token = token;
        this.account = account;
    }

    @Override
    public String toString() {
        return "TPushRegisterMessage [token=" + token + ", account=" + account + "]";
    }
}
