package com.selvolix.aipeiwan.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One login coupon offered by "user/coupon/loginCouponList". The amounts stay as the server's
 * strings; withAmount is the spending threshold and may be empty (no threshold).
 */
public class Coupon {

    @SerializedName("couponId")
    private String couponId;
    @SerializedName("usedAmount")
    private String usedAmount;
    @SerializedName("withAmount")
    private String withAmount;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }

    public String getWithAmount() {
        return withAmount;
    }

    public void setWithAmount(String withAmount) {
        this.withAmount = withAmount;
    }
}
