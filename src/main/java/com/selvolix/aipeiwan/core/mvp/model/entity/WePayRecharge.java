/*
 * Holds the WeChat pay fields read-only as Gson fills them from the server reply under their
 * @SerializedName keys. There are no setters, so the values come only from parsing.
 */
package com.selvolix.aipeiwan.core.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay parameters for the pay request.
 */
public class WePayRecharge {
    @SerializedName("appid")
    private String appid;
    @SerializedName("partnerid")
    private String partnerid;
    @SerializedName("prepayid")
    private String prepayid;
    @SerializedName("noncestr")
    private String noncestr;
    /**
     * The timestamp is kept as the string the server sent, with no conversion.
     */
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("prepayIdSign")
    private String prepayIdSign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPrepayIdSign() {
        return prepayIdSign;
    }

}
