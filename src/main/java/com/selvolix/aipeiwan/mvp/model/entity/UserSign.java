/*
 * Gson model that reads the urlSig JSON field into urlSign, which is null when the response lacks
 * that key.
 */
package com.selvolix.aipeiwan.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class UserSign {

    @SerializedName("urlSig")
    private String urlSign;

    public String getUrlSign() {
        return urlSign;
    }

    public void setUrlSign(String urlSign) {
        this.urlSign = urlSign;
    }
}
