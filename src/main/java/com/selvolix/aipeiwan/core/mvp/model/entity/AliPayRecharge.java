/*
 * A Gson model that holds one string result from a recharge response.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class AliPayRecharge {
    /**
     * Reads the JSON key "recharge", or "aliResult" when that key is used instead. When both keys
     * appear, Gson keeps the last one it reads, and the value is always written back as
     * "recharge".
     */
    @SerializedName(value = "recharge", alternate = "aliResult")
    private String recharge;

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }
}
