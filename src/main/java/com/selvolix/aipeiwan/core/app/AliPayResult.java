package com.selvolix.aipeiwan.core.app;

import java.util.Map;

/**
 * The map PayTask.payV2 returns, read for its "resultStatus": "9000" paid, "8000"/"6004" pending,
 * "4000" failed, "5000" repeated, "6001" cancelled, "6002" network error.
 */
public class AliPayResult {
    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
