// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, com.alipay.sdk.app.PayTask):
// payV2 answers as Alipay's cashier does when the user backs out, resultStatus "6001" (cancelled),
// because no payment can be made here. Only test code may turn on paid answers (setPaidForTests).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later payV2 answer "9000" (paid). */
    public static void setPaidForTests(boolean paidForTests) {
        paid = paidForTests;
    }

    /**
     * Takes the signed order string and answers with Alipay's result map: resultStatus, result
     * and memo. An empty order string fails with "4000".
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单信息为空");
        } else if (paid) {
            result.put("resultStatus", "9000");
            result.put("result", "");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
