package com.selvolix.aipeiwan.mine.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A coupon the user has drawn (an element of DrawList): the coupon and when the drawn coupon
 * expires.
 */
public class Draw {

    @SerializedName("coupon")
    private Coupon coupon;

    @SerializedName("invalidDate")
    private String invalidDate;

    public Coupon getCoupon() {
        return coupon;
    }

    public String getInvalidDate() {
        return invalidDate;
    }
}
