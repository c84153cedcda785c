package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon: the amount it takes off (usedAmount), the order amount it needs (withAmount, empty for
 * none) and its validity, a fixed end ("2") or a start and end time.
 */
public class Coupon {

    @SerializedName("usedAmount")
    private String usedAmount;

    @SerializedName("withAmount")
    private String withAmount;

    @SerializedName("validType")
    private String validType;

    @SerializedName("validStartTime")
    private String validStartTime;

    @SerializedName("validEndTime")
    private String validEndTime;

    public String getUsedAmount() {
        return usedAmount;
    }

    public String getWithAmount() {
        return withAmount;
    }

    public String getValidType() {
        return validType;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }
}
